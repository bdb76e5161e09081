/*
 * Wraps the review_preview_item layout: a CardView root holding a frame, two image views and a
 * shimmer container. inflate builds the tree and passes its root to bind. bind finds the four
 * children in a fixed order and builds the binding only if all are present. The root is kept as
 * rootView and again as cvPromo, so both refer to one CardView.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.mticketing.R;

public final class ReviewPreviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root CardView itself, because bind casts the root into it instead of searching for
   * a child.
   */
  @NonNull
  public final CardView cvPromo;

  @NonNull
  public final FrameLayout flPreviewShimmer;

  @NonNull
  public final ImageView ivNoPhoto;

  @NonNull
  public final AppCompatImageView ivPreview;

  /**
   * ShimmerFrameLayout comes from the shimmer library. The generic lookup casts to it, so a view
   * with this id of another class throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout previewsFiltersShimmer;

  private ReviewPreviewItemBinding(@NonNull CardView rootView, @NonNull CardView cvPromo,
      @NonNull FrameLayout flPreviewShimmer, @NonNull ImageView ivNoPhoto,
      @NonNull AppCompatImageView ivPreview, @NonNull ShimmerFrameLayout previewsFiltersShimmer) {
    this.rootView = rootView;
    this.cvPromo = cvPromo;
    this.flPreviewShimmer = flPreviewShimmer;
    this.ivNoPhoto = ivNoPhoto;
    this.ivPreview = ivPreview;
    this.previewsFiltersShimmer = previewsFiltersShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the CardView root, so bind's casts apply to it.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.review_preview_item, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPreviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    CardView cvPromo = (CardView) rootView;

    int id;
    // Each lookup sets id first, so a break leaves id on the missing child. For example, if
    // flPreviewShimmer and ivNoPhoto are found but ivPreview is not, the error names ivPreview and
    // previewsFiltersShimmer is never looked up.
    missingId: {
      id = R.id.flPreviewShimmer;
      FrameLayout flPreviewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewShimmer == null) {
        break missingId;
      }

      id = R.id.ivNoPhoto;
      ImageView ivNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPhoto == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.previewsFiltersShimmer;
      ShimmerFrameLayout previewsFiltersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (previewsFiltersShimmer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvPromo.
      return new ReviewPreviewItemBinding((CardView) rootView, cvPromo, flPreviewShimmer, ivNoPhoto,
          ivPreview, previewsFiltersShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
