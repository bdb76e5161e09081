/*
 * Gives typed access to the views of the wagons list layout, built either by inflating that layout
 * or by binding an existing view tree. bind resolves each required child in turn and stops at the
 * first absent one. The toolbar child is wrapped in its own ToolbarBinding, so that binding is
 * created during this bind. The root must be a FrameLayout and is exposed both through getRoot and
 * as wagonsScreen.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.InfoHeaderView;

public final class FragmentWagonsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InfoHeaderView infoHeaderView;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView rvWagons;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the nested binding built from the view found under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRZDInfo;

  /**
   * Same instance as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout wagonsScreen;

  /**
   * Called only from bind after all lookups succeed; the argument order must match the call there.
   */
  private FragmentWagonsListBinding(@NonNull FrameLayout rootView,
      @NonNull InfoHeaderView infoHeaderView, @NonNull LinearLayout llInfoHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressView,
      @NonNull RecyclerView rvWagons, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoData, @NonNull TextView tvRZDInfo,
      @NonNull FrameLayout wagonsScreen) {
    this.rootView = rootView;
    this.infoHeaderView = infoHeaderView;
    this.llInfoHeader = llInfoHeader;
    this.nestedScrollView = nestedScrollView;
    this.progressView = progressView;
    this.rvWagons = rvWagons;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvRZDInfo = tvRZDInfo;
    this.wagonsScreen = wagonsScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWagonsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, XML layout attributes on the root are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWagonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_wagons_list, parent, false);
    // A true flag with a null parent throws NullPointerException; attachment happens before bind,
    // so a failing bind still leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWagonsListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was missing.
      id = R.id.infoHeaderView;
      InfoHeaderView infoHeaderView = (InfoHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderView == null) {
        break missingId;
      }

      id = R.id.llInfoHeader;
      LinearLayout llInfoHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvWagons;
      RecyclerView rvWagons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWagons == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because it is only handed to ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates directly and bypasses the
      // missing-ID message at the end of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break the block; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout wagonsScreen = (FrameLayout) rootView;

      return new FragmentWagonsListBinding((FrameLayout) rootView, infoHeaderView, llInfoHeader,
          nestedScrollView, progressView, rvWagons, swipeRefreshLayout, binding_toolbar, tvNoData,
          tvRZDInfo, wagonsScreen);
    }
    // Reached only through a break, with id holding the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
