/*
 * Binds a train gallery item whose root is a ConstraintLayout and keeps its six required children.
 * These are a RecyclerView of photos, a ScrollingPagerIndicator, an arrow image, and a title and
 * description inside a type row. bind looks them up in a fixed order and throws a
 * NullPointerException naming the first ID it could not find. The holder only stores the
 * references; it does not connect the indicator to the list or set any content.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class TrainGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTrainType;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final RecyclerView rvFullScreenPhotos;

  @NonNull
  public final TextView tvTrainTypeDescription;

  @NonNull
  public final TextView tvTrainTypeTitle;

  private TrainGalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llTrainType, @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull RecyclerView rvFullScreenPhotos, @NonNull TextView tvTrainTypeDescription,
      @NonNull TextView tvTrainTypeTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTrainType = llTrainType;
    this.pageIndicator = pageIndicator;
    this.rvFullScreenPhotos = rvFullScreenPhotos;
    this.tvTrainTypeDescription = tvTrainTypeDescription;
    this.tvTrainTypeTitle = tvTrainTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only and attached below if asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.train_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup jumps to the throw after this block with id naming the absent view. Checks
    // run from ivArrow to tvTrainTypeTitle, so if pageIndicator and tvTrainTypeTitle are both
    // missing, pageIndicator is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llTrainType;
      LinearLayout llTrainType = ViewBindings.findChildViewById(rootView, id);
      if (llTrainType == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The generic lookup casts to ScrollingPagerIndicator on assignment, so a different view
      // under this ID throws ClassCastException.
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvFullScreenPhotos;
      // Only the reference is stored; no adapter or layout manager is set here.
      RecyclerView rvFullScreenPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvFullScreenPhotos == null) {
        break missingId;
      }

      id = R.id.tvTrainTypeDescription;
      TextView tvTrainTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTypeDescription == null) {
        break missingId;
      }

      id = R.id.tvTrainTypeTitle;
      TextView tvTrainTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTypeTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six children were found.
      return new TrainGalleryItemBinding((ConstraintLayout) rootView, ivArrow, llTrainType,
          pageIndicator, rvFullScreenPhotos, tvTrainTypeDescription, tvTrainTypeTitle);
    }
    // The message carries the resource name of the recorded ID, for example id/rvFullScreenPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
