/*
 * Binds the review_preview_item layout, a CardView with image views and shimmer containers, into
 * six typed fields. inflate creates the tree and passes it to bind. bind casts the root, then
 * resolves four children by ID in order: flPreviewShimmer, ivNoPhoto, ivPreview and
 * previewsFiltersShimmer. The first missing child ends the lookups and produces a
 * NullPointerException naming its resource; otherwise the private constructor sets every field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

public final class ReviewPreviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, not a child, so getRoot() returns this same object.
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
   * The view with this ID must be a ShimmerFrameLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout previewsFiltersShimmer;

  private ReviewPreviewItemBinding(@NonNull CardView rootView, @NonNull CardView cvPromo,
      @NonNull FrameLayout flPreviewShimmer, @NonNull ImageView ivNoPhoto,
      @NonNull AppCompatImageView ivPreview,
      @NonNull ShimmerFrameLayout previewsFiltersShimmer) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.review_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPreviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the view handed to bind is not a CardView.
      CardView cvPromo = (CardView) rootView;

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

      // Example: if ivPreview is missing, flPreviewShimmer and ivNoPhoto were found but are
      // discarded, id holds R.id.ivPreview, and the exception names that ID.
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

      // Reached only when all four lookups returned non-null views, which keeps every field
      // non-null.
      return new ReviewPreviewItemBinding((CardView) rootView, cvPromo, flPreviewShimmer, ivNoPhoto,
          ivPreview, previewsFiltersShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
