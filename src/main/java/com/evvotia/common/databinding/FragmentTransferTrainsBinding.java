/*
 * Holds typed references to the fragment_transfer_trains layout's views: a FrameLayout root with
 * twelve required children, among them two RecyclerViews, a SwipeRefreshLayout, an ImageButton and
 * a LinearLayout with two TextViews. inflate inflates the layout and passes its root to bind. bind
 * resolves each child by ID in a fixed order, casts it, and calls the private constructor only
 * after every lookup succeeded, so no partly filled instance exists. Any absent child makes bind
 * throw, which keeps every public field non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;

public final class FragmentTransferTrainsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextCaption;

  /**
   * Looked up by its own ID, separately from emptyText and emptyTextCaption, so bind does not
   * depend on those two sitting inside it.
   */
  @NonNull
  public final LinearLayout emptyTextLayout;

  @NonNull
  public final ImageButton ibSort;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final LinearLayout llFromTo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvTransferTrains;

  @NonNull
  public final RecyclerView rvViewDates;

  /**
   * This and both RecyclerViews are each found directly under the root rather than through one
   * another, so their nesting in the layout can change without touching bind.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefreshTrains;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromTo;

  private FragmentTransferTrainsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView emptyTextCaption,
      @NonNull LinearLayout emptyTextLayout, @NonNull ImageButton ibSort,
      @NonNull LinearLayout llAlphaProgress, @NonNull LinearLayout llFromTo,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvTransferTrains,
      @NonNull RecyclerView rvViewDates, @NonNull SwipeRefreshLayout srlRefreshTrains,
      @NonNull TextView tvDate, @NonNull TextView tvFromTo) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyTextCaption = emptyTextCaption;
    this.emptyTextLayout = emptyTextLayout;
    this.ibSort = ibSort;
    this.llAlphaProgress = llAlphaProgress;
    this.llFromTo = llFromTo;
    this.progress = progress;
    this.rvTransferTrains = rvTransferTrains;
    this.rvViewDates = rvViewDates;
    this.srlRefreshTrains = srlRefreshTrains;
    this.tvDate = tvDate;
    this.tvFromTo = tvFromTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout's own FrameLayout; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_trains, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferTrainsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup uses the layout ID empty_text, while the field takes the Java name emptyText;
      // the same holds for empty_text_caption below.
      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_caption;
      TextView emptyTextCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.emptyTextLayout;
      LinearLayout emptyTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayout == null) {
        break missingId;
      }

      id = R.id.ibSort;
      ImageButton ibSort = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibSort == null) {
        break missingId;
      }

      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llFromTo;
      LinearLayout llFromTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFromTo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTransferTrains;
      RecyclerView rvTransferTrains = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransferTrains == null) {
        break missingId;
      }

      id = R.id.rvViewDates;
      RecyclerView rvViewDates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewDates == null) {
        break missingId;
      }

      id = R.id.srlRefreshTrains;
      // The cast throws ClassCastException if this ID names a view that is not a
      // SwipeRefreshLayout; the same rule applies to every typed lookup here.
      SwipeRefreshLayout srlRefreshTrains = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshTrains == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromTo;
      TextView tvFromTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentTransferTrainsBinding((FrameLayout) rootView, emptyText, emptyTextCaption,
          emptyTextLayout, ibSort, llAlphaProgress, llFromTo, progress, rvTransferTrains,
          rvViewDates, srlRefreshTrains, tvDate, tvFromTo);
    }
    // Example: if srlRefreshTrains is missing, the nine earlier lookups succeeded, id holds its ID
    // and the message names it; tvDate and tvFromTo are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
