/*
 * Binds the reviews_shimmer_view layout, a FrameLayout root with three LinearLayouts and a shimmer
 * container, into typed fields. inflate creates the tree and hands it to bind. bind uses the root
 * as flReviewsProgress, then looks up llP1, llP2, llP3 and promoShimmer by ID in that order. A
 * missing child stops the lookups and raises a NullPointerException carrying its resource name;
 * the private constructor runs only when all four are found.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

public final class ReviewsShimmerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, so this field and getRoot() are interchangeable.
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
    // With no parent, the root gets no container layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsShimmerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup runs if rootView is not a FrameLayout.
      FrameLayout flReviewsProgress = (FrameLayout) rootView;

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

      // The last lookup: reaching the constructor means llP1, llP2 and llP3 were all found first.
      id = R.id.promoShimmer;
      ShimmerFrameLayout promoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoShimmer == null) {
        break missingId;
      }

      return new ReviewsShimmerViewBinding((FrameLayout) rootView, flReviewsProgress, llP1, llP2,
          llP3, promoShimmer);
    }
    // id still holds the ID of the failed lookup. For example, R.id.llP3 yields a message ending
    // in "<package>:id/llP3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
