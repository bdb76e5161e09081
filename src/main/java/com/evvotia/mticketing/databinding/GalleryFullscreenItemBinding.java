/*
 * Binds the full-screen gallery item layout, which has a FrameLayout root, to its photo view,
 * shimmer placeholder, no-photo container and progress bar. inflate builds the tree and passes it
 * to bind. bind finds each of the five children by id in order and throws a NullPointerException
 * naming the first absent one; otherwise it builds the binding, whose getRoot returns the root.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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

  /**
   * Private constructor reached only from bind, after all five children were found.
   */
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

  @NonNull
  public static GalleryFullscreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFullscreenItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout parameters; the root is attached by hand when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.gallery_fullscreen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFullscreenItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the absent view and the
    // children after it are not searched.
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

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a different root type fails with
      // ClassCastException after all children were found.
      return new GalleryFullscreenItemBinding((FrameLayout) rootView, flFullScreenShimmer,
          flNoPhoto, fullScreenShimmer, ivOriginalPhoto, progressView);
    }
    // For example, if ivOriginalPhoto is absent, the message ends in id/ivOriginalPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
