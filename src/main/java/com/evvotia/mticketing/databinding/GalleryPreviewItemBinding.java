/*
 * Binds the gallery preview item layout, which has a FrameLayout root, to a preview image, a
 * no-photo image, a shimmer placeholder and its frame. The inflate overloads build the tree and
 * defer to bind. bind resolves each of the four children by id in a fixed order and throws a
 * NullPointerException with the resource name of the first absent one; otherwise it passes them to
 * the private constructor.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class GalleryPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreviewShimmer;

  @NonNull
  public final ImageView ivNoPhoto;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final ShimmerFrameLayout previewsFiltersShimmer;

  private GalleryPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreviewShimmer, @NonNull ImageView ivNoPhoto,
      @NonNull AppCompatImageView ivPreview, @NonNull ShimmerFrameLayout previewsFiltersShimmer) {
    this.rootView = rootView;
    this.flPreviewShimmer = flPreviewShimmer;
    this.ivNoPhoto = ivNoPhoto;
    this.ivPreview = ivPreview;
    this.previewsFiltersShimmer = previewsFiltersShimmer;
  }

  /**
   * Returns the root kept from construction, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; the root joins parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null result leaves this block with id still holding that view's id, so later views
    // are not searched and the message names that view.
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

      // Reached only after all four lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new GalleryPreviewItemBinding((FrameLayout) rootView, flPreviewShimmer, ivNoPhoto,
          ivPreview, previewsFiltersShimmer);
    }
    // Converts the id into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
