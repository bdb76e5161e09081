/*
 * Wraps the gallery_preview_item layout, whose FrameLayout root holds a preview image, a no-photo
 * image, a ShimmerFrameLayout and a FrameLayout named for it. bind resolves these four children by
 * ID in field order and returns an instance only when all are present. inflate builds the layout,
 * attaches it to a parent by addView if asked, and then calls bind.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

/**
 * Fields are final and public, so callers read the views directly; nothing here changes after
 * construction.
 */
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If both ivNoPhoto and ivPreview are missing, the error names ivNoPhoto, since it is checked
   * first. Children are searched below rootView only, at any depth.
   */
  @NonNull
  public static GalleryPreviewItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new GalleryPreviewItemBinding((FrameLayout) rootView, flPreviewShimmer, ivNoPhoto,
          ivPreview, previewsFiltersShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved, so the caller must set
   * LayoutParams before adding the view anywhere.
   */
  @NonNull
  public static GalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's own root for bind, and parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.gallery_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
