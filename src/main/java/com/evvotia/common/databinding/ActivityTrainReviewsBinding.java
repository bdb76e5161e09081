/*
 * Binds the activity_train_reviews layout, a LinearLayout root holding sixteen required children:
 * three FrameLayouts, seven LinearLayouts, two ShimmerFrameLayouts, a RecyclerView, two TextViews
 * and a WagonTypesFiltersView. inflate builds the tree, and bind resolves the children one by one
 * in field order, so a broken layout fails at the first absent id. Every public field is final and
 * non-null once construction succeeds. getRoot exposes the LinearLayout the lookups started from.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;
import com.evvotia.common.view.views.train_wagon_filters.WagonTypesFiltersView;

public final class ActivityTrainReviewsBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llP1;

  /**
   * Bound from R.id.llP1_1, whose name has an underscore that the field name drops. In the same
   * way, llP21 and llP31 come from llP2_1 and llP3_1.
   */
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

  /**
   * Declared with its concrete custom type, so callers can use that type's own methods without
   * casting. bind's typed lookup enforces that type.
   */
  @NonNull
  public final WagonTypesFiltersView wagonTypesFiltersView;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * checked for null before it gets here.
   */
  private ActivityTrainReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFiltersReviewsProgress, @NonNull FrameLayout flReviewsProgress,
      @NonNull FrameLayout flToolbar, @NonNull LinearLayout llErrorView,
      @NonNull LinearLayout llP1, @NonNull LinearLayout llP11, @NonNull LinearLayout llP2,
      @NonNull LinearLayout llP21, @NonNull LinearLayout llP3, @NonNull LinearLayout llP31,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned, with parent used only
    // for layout parameters. It is attached by hand afterwards, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainReviewsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets any of the sixteen checks jump straight to the error code below with
    // break, skipping the constructor call. id is updated before each lookup, so it always names
    // the view being searched for.
    missingId: {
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

      id = R.id.llP1_1;
      LinearLayout llP11 = ViewBindings.findChildViewById(rootView, id);
      if (llP11 == null) {
        break missingId;
      }

      id = R.id.llP2;
      LinearLayout llP2 = ViewBindings.findChildViewById(rootView, id);
      if (llP2 == null) {
        break missingId;
      }

      id = R.id.llP2_1;
      LinearLayout llP21 = ViewBindings.findChildViewById(rootView, id);
      if (llP21 == null) {
        break missingId;
      }

      id = R.id.llP3;
      LinearLayout llP3 = ViewBindings.findChildViewById(rootView, id);
      if (llP3 == null) {
        break missingId;
      }

      id = R.id.llP3_1;
      LinearLayout llP31 = ViewBindings.findChildViewById(rootView, id);
      if (llP31 == null) {
        break missingId;
      }

      id = R.id.promoFiltersShimmer;
      // Uses the same generic helper as the plain layouts. A view with this id that is not a
      // ShimmerFrameLayout makes the assignment throw ClassCastException rather than report a
      // missing id.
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
      WagonTypesFiltersView wagonTypesFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypesFiltersView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as llP1 and llP11, would still compile and bind the
      // wrong views to those fields.
      return new ActivityTrainReviewsBinding((LinearLayout) rootView, flFiltersReviewsProgress,
          flReviewsProgress, flToolbar, llErrorView, llP1, llP11, llP2, llP21, llP3, llP31,
          promoFiltersShimmer, promoShimmer, rvTrainReviews, tvTrainReviewsCaption,
          tvTryAgainLoadReviews, wagonTypesFiltersView);
    }
    // Reached only through a break. For example, a layout without tvTryAgainLoadReviews leaves id
    // set to R.id.tvTryAgainLoadReviews, and getResourceName turns it into a
    // package:id/tvTryAgainLoadReviews string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
