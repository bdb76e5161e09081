/*
 * Gives typed access to the views of the gallery_fullscreen_item layout: a PhotoView, a progress
 * bar, a ShimmerFrameLayout, a FrameLayout named for it, and a no-photo container. inflate builds
 * the layout and hands its root to bind. bind looks up all five children by ID and throws, naming
 * the first one it cannot find. The root itself must be a FrameLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvotia.common.R;

/**
 * All fields are final and set only through bind, so a layout inflated again needs a new binding.
 */
public final class GalleryFullscreenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFullScreenShimmer;

  @NonNull
  public final FrameLayout flNoPhoto;

  @NonNull
  public final ShimmerFrameLayout fullScreenShimmer;

  @NonNull
  public final PhotoView ivOriginalPhoto;

  @NonNull
  public final ProgressBar progressView;

  private GalleryFullscreenItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFullScreenShimmer, @NonNull FrameLayout flNoPhoto,
      @NonNull ShimmerFrameLayout fullScreenShimmer, @NonNull PhotoView ivOriginalPhoto,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.flFullScreenShimmer = flFullScreenShimmer;
    this.flNoPhoto = flNoPhoto;
    this.fullScreenShimmer = fullScreenShimmer;
    this.ivOriginalPhoto = ivOriginalPhoto;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The five lookups follow field order, so when flNoPhoto and progressView are both missing, the
   * error names flNoPhoto. The search is limited to views under rootView, so the same progressView
   * ID used elsewhere in a window does not interfere.
   */
  @NonNull
  public static GalleryFullscreenItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.flFullScreenShimmer;
      FrameLayout flFullScreenShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenShimmer == null) {
        break missingId;
      }

      id = R.id.flNoPhoto;
      FrameLayout flNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flNoPhoto == null) {
        break missingId;
      }

      id = R.id.fullScreenShimmer;
      ShimmerFrameLayout fullScreenShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShimmer == null) {
        break missingId;
      }

      id = R.id.ivOriginalPhoto;
      PhotoView ivOriginalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalPhoto == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs only
      // after every child check has passed.
      return new GalleryFullscreenItemBinding((FrameLayout) rootView, flFullScreenShimmer,
          flNoPhoto, fullScreenShimmer, ivOriginalPhoto, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalleryFullscreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFullscreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.gallery_fullscreen_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. Because addView runs before bind, a binding failure
      // leaves the view already attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
