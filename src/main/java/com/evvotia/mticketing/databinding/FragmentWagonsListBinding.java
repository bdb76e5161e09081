/*
 * Binds the wagon list screen, which has a FrameLayout root, to typed references for its child
 * views. For the included toolbar it stores a nested ToolbarBinding instead of a plain view.
 * Instances come either from inflate, which builds the tree and calls bind, or from bind on an
 * existing tree. bind looks up each child by id in a fixed order, stops at the first one absent
 * and throws with its resource name, and otherwise constructs the binding.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.InfoHeaderView;

import androidx.viewbinding.ViewBindings;

public final class FragmentWagonsListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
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
   * Holds a binding for the included toolbar layout, so the toolbar's inner views are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRZDInfo;

  /**
   * Same object as rootView, assigned from the root in bind without a search.
   */
  @NonNull
  public final FrameLayout wagonsScreen;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWagonsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root is returned. It is added to parent only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wagons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWagonsListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still naming the absent view, so the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.infoHeaderView;
      InfoHeaderView infoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderView == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_wagons;
      RecyclerView rvWagons = ViewBindings.findChildViewById(rootView, id);
      if (rvWagons == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so that the null check reports the toolbar id itself; only
      // then is it wrapped by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // Cast without a lookup, so a root of another type fails here with ClassCastException.
      FrameLayout wagonsScreen = (FrameLayout) rootView;

      return new FragmentWagonsListBinding((FrameLayout) rootView, infoHeaderView, llInfoHeader,
          nestedScrollView, progressView, rvWagons, swipeRefreshLayout, binding_toolbar, tvNoData,
          tvRZDInfo, wagonsScreen);
    }
    // Builds the message from the resource name of the last id tried, for example a name ending in
    // id/tvNoData when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
