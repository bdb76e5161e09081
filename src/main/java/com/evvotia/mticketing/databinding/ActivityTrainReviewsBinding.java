/*
 * Binds the activity_train_reviews layout to typed view references. inflate builds the tree and
 * passes its root to bind, which finds sixteen required views by id in a fixed order and passes
 * them to the private constructor. Any missing view stops binding with a NullPointerException
 * naming the first absent id, so a constructed binding never holds a null field. The root must be
 * a LinearLayout and is kept only as the private value returned by getRoot, not as a public field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.train_wagon_filters.WagonTypesFiltersView;

/**
 * Each public field maps to the view with the id of the same name in the layout. All of them are
 * required.
 */
public final class ActivityTrainReviewsBinding implements ViewBinding {
  /**
   * Set from the cast argument of bind, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFiltersReviewsProgress;

  @NonNull
  public final FrameLayout flReviewsProgress;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayout llErrorView;

  /**
   * The six LinearLayout fields from llP1 to llP31 each come from an id of the same name. Removing
   * any one of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llP1;

  @NonNull
  public final LinearLayout llP11;

  @NonNull
  public final LinearLayout llP2;

  @NonNull
  public final LinearLayout llP21;

  @NonNull
  public final LinearLayout llP3;

  @NonNull
  public final LinearLayout llP31;

  /**
   * Both ShimmerFrameLayout views are required. A layout variant that drops one of them cannot be
   * bound by this class.
   */
  @NonNull
  public final ShimmerFrameLayout promoFiltersShimmer;

  @NonNull
  public final ShimmerFrameLayout promoShimmer;

  @NonNull
  public final RecyclerView rvTrainReviews;

  @NonNull
  public final TextView tvTrainReviewsCaption;

  @NonNull
  public final TextView tvTryAgainLoadReviews;

  @NonNull
  public final WagonTypesFiltersView wagonTypesFiltersView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTrainReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFiltersReviewsProgress, @NonNull FrameLayout flReviewsProgress,
      @NonNull FrameLayout flToolbar, @NonNull LinearLayout llErrorView, @NonNull LinearLayout llP1,
      @NonNull LinearLayout llP11, @NonNull LinearLayout llP2, @NonNull LinearLayout llP21,
      @NonNull LinearLayout llP3, @NonNull LinearLayout llP31,
      @NonNull ShimmerFrameLayout promoFiltersShimmer, @NonNull ShimmerFrameLayout promoShimmer,
      @NonNull RecyclerView rvTrainReviews, @NonNull TextView tvTrainReviewsCaption,
      @NonNull TextView tvTryAgainLoadReviews, @NonNull WagonTypesFiltersView wagonTypesFiltersView) {
    this.rootView = rootView;
    this.flFiltersReviewsProgress = flFiltersReviewsProgress;
    this.flReviewsProgress = flReviewsProgress;
    this.flToolbar = flToolbar;
    this.llErrorView = llErrorView;
    this.llP1 = llP1;
    this.llP11 = llP11;
    this.llP2 = llP2;
    this.llP21 = llP21;
    this.llP3 = llP3;
    this.llP31 = llP31;
    this.promoFiltersShimmer = promoFiltersShimmer;
    this.promoShimmer = promoShimmer;
    this.rvTrainReviews = rvTrainReviews;
    this.tvTrainReviewsCaption = tvTrainReviewsCaption;
    this.tvTryAgainLoadReviews = tvTryAgainLoadReviews;
    this.wagonTypesFiltersView = wagonTypesFiltersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a non-null parent only supplies layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_train_reviews, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the view is added before bind runs, a missing view leaves the root attached to
    // parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainReviewsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed. With
      // several views missing, only the first in this order is reported.
      id = R.id.flFiltersReviewsProgress;
      FrameLayout flFiltersReviewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (flFiltersReviewsProgress == null) {
        break missingId;
      }

      id = R.id.flReviewsProgress;
      FrameLayout flReviewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (flReviewsProgress == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.llErrorView;
      LinearLayout llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }

      id = R.id.llP1;
      LinearLayout llP1 = ViewBindings.findChildViewById(rootView, id);
      if (llP1 == null) {
        break missingId;
      }

      id = R.id.llP11;
      LinearLayout llP11 = ViewBindings.findChildViewById(rootView, id);
      if (llP11 == null) {
        break missingId;
      }

      id = R.id.llP2;
      LinearLayout llP2 = ViewBindings.findChildViewById(rootView, id);
      if (llP2 == null) {
        break missingId;
      }

      id = R.id.llP21;
      LinearLayout llP21 = ViewBindings.findChildViewById(rootView, id);
      if (llP21 == null) {
        break missingId;
      }

      id = R.id.llP3;
      LinearLayout llP3 = ViewBindings.findChildViewById(rootView, id);
      if (llP3 == null) {
        break missingId;
      }

      id = R.id.llP31;
      LinearLayout llP31 = ViewBindings.findChildViewById(rootView, id);
      if (llP31 == null) {
        break missingId;
      }

      id = R.id.promoFiltersShimmer;
      ShimmerFrameLayout promoFiltersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoFiltersShimmer == null) {
        break missingId;
      }

      id = R.id.promoShimmer;
      ShimmerFrameLayout promoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoShimmer == null) {
        break missingId;
      }

      id = R.id.rvTrainReviews;
      RecyclerView rvTrainReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainReviews == null) {
        break missingId;
      }

      id = R.id.tvTrainReviewsCaption;
      TextView tvTrainReviewsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainReviewsCaption == null) {
        break missingId;
      }

      id = R.id.tvTryAgainLoadReviews;
      TextView tvTryAgainLoadReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgainLoadReviews == null) {
        break missingId;
      }

      id = R.id.wagonTypesFiltersView;
      // The generic lookup casts at this assignment. A view with this id but of a different class
      // fails with ClassCastException, not with the missing-view error.
      WagonTypesFiltersView wagonTypesFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesFiltersView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityTrainReviewsBinding((LinearLayout) rootView, flFiltersReviewsProgress,
          flReviewsProgress, flToolbar, llErrorView, llP1, llP11, llP2, llP21, llP3, llP31,
          promoFiltersShimmer, promoShimmer, rvTrainReviews, tvTrainReviewsCaption,
          tvTryAgainLoadReviews, wagonTypesFiltersView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking rvTrainReviews ends here with the name of R.id.rvTrainReviews,
    // and the caller receives no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
