/*
 * Binds the train_photo_item layout, whose root is a CardView, to typed fields. inflate builds the
 * tree without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * looks up four required children by id. The root doubles as cvTrainPhoto, so rootView and
 * cvTrainPhoto hold one object. The first missing child aborts bind with an exception naming its
 * id.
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

public final class TrainPhotoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTrainPhoto;

  @NonNull
  public final FrameLayout flTrainPhotoShimmer;

  @NonNull
  public final ImageView ivNoPhoto;

  @NonNull
  public final AppCompatImageView ivTrainPhoto;

  @NonNull
  public final ShimmerFrameLayout promoFiltersShimmer;

  private TrainPhotoItemBinding(@NonNull CardView rootView, @NonNull CardView cvTrainPhoto,
      @NonNull FrameLayout flTrainPhotoShimmer, @NonNull ImageView ivNoPhoto,
      @NonNull AppCompatImageView ivTrainPhoto,
      @NonNull ShimmerFrameLayout promoFiltersShimmer) {
    this.rootView = rootView;
    this.cvTrainPhoto = cvTrainPhoto;
    this.flTrainPhotoShimmer = flTrainPhotoShimmer;
    this.ivNoPhoto = ivNoPhoto;
    this.ivTrainPhoto = ivTrainPhoto;
    this.promoFiltersShimmer = promoFiltersShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a true attachToParent with a null parent
    // fails there; parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.train_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPhotoItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast rather than looked up, and the cast comes first. A non-CardView root
      // therefore fails with ClassCastException before any child is searched, while id is still
      // unassigned.
      CardView cvTrainPhoto = (CardView) rootView;

      id = R.id.flTrainPhotoShimmer;
      FrameLayout flTrainPhotoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flTrainPhotoShimmer == null) {
        break missingId;
      }

      id = R.id.ivNoPhoto;
      ImageView ivNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPhoto == null) {
        break missingId;
      }

      id = R.id.ivTrainPhoto;
      AppCompatImageView ivTrainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainPhoto == null) {
        break missingId;
      }

      id = R.id.promoFiltersShimmer;
      // The declared ShimmerFrameLayout type acts as a cast through the generic lookup, so a view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      ShimmerFrameLayout promoFiltersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (promoFiltersShimmer == null) {
        break missingId;
      }

      return new TrainPhotoItemBinding((CardView) rootView, cvTrainPhoto, flTrainPhotoShimmer,
          ivNoPhoto, ivTrainPhoto, promoFiltersShimmer);
    }
    // Reached only through a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
