/*
 * Wraps the reviews_shimmer_view layout: a FrameLayout root with three LinearLayouts and a shimmer
 * container. inflate builds the tree and hands its root to bind. bind searches for llP1, llP2,
 * llP3 and promoShimmer in that order and creates the binding only when all four are found. The
 * root also fills flReviewsProgress, so that field and rootView are one view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.mticketing.R;

public final class ReviewsShimmerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by bind from the root itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout flReviewsProgress;

  @NonNull
  public final LinearLayout llP1;

  @NonNull
  public final LinearLayout llP2;

  @NonNull
  public final LinearLayout llP3;

  @NonNull
  public final ShimmerFrameLayout promoShimmer;

  private ReviewsShimmerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flReviewsProgress, @NonNull LinearLayout llP1,
      @NonNull LinearLayout llP2, @NonNull LinearLayout llP3,
      @NonNull ShimmerFrameLayout promoShimmer) {
    this.rootView = rootView;
    this.flReviewsProgress = flReviewsProgress;
    this.llP1 = llP1;
    this.llP2 = llP2;
    this.llP3 = llP3;
    this.promoShimmer = promoShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own FrameLayout root, not the parent, so bind's casts see the
    // right view. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.reviews_shimmer_view, parent, false);
    // attachToParent true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsShimmerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    FrameLayout flReviewsProgress = (FrameLayout) rootView;

    int id;
    // id is updated before each search, so the error names the first child missing in the order
    // llP1, llP2, llP3, promoShimmer. For example, with llP2 absent, id stays R.id.llP2 and the
    // last two are not checked.
    missingId: {
      id = R.id.llP1;
      LinearLayout llP1 = ViewBindings.findChildViewById(rootView, id);
      if (llP1 == null) {
        break missingId;
      }

      id = R.id.llP2;
      LinearLayout llP2 = ViewBindings.findChildViewById(rootView, id);
      if (llP2 == null) {
        break missingId;
      }

      id = R.id.llP3;
      LinearLayout llP3 = ViewBindings.findChildViewById(rootView, id);
      if (llP3 == null) {
        break missingId;
      }

      id = R.id.promoShimmer;
      ShimmerFrameLayout promoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoShimmer == null) {
        break missingId;
      }

      // The root fills both rootView and flReviewsProgress; the four found children follow in
      // lookup order.
      return new ReviewsShimmerViewBinding((FrameLayout) rootView, flReviewsProgress, llP1, llP2,
          llP3, promoShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
