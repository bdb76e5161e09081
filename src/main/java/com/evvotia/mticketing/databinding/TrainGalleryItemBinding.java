/*
 * Binds the train_gallery_item layout, a ConstraintLayout root, to typed fields for an arrow icon,
 * a train type block with title and description, a photo RecyclerView and a
 * ScrollingPagerIndicator. Inflate builds the view tree and passes it to bind, which resolves six
 * children in a fixed order and throws on the first that is absent. Callers then reach every child
 * through these final fields instead of their own lookups.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBindings;

public final class TrainGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTrainType;

  /**
   * Found by bind under page_indicator, the only snake-case id among this layout's lookups; the
   * field name is the camel-case form of that id.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's own ConstraintLayout rather than the parent, so
    // bind can cast it; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.train_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainGalleryItemBinding bind(@NonNull View rootView) {
    int id = R.id.ivArrow;
    // The lookups run ivArrow, llTrainType, page_indicator, rvFullScreenPhotos,
    // tvTrainTypeDescription, tvTrainTypeTitle; id is reassigned before each, so the exception
    // names the first one missing and later ids are not searched.
    missingId: {
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llTrainType;
      LinearLayout llTrainType = ViewBindings.findChildViewById(rootView, id);
      if (llTrainType == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvFullScreenPhotos;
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

      // The root cast happens last, so a root that is not a ConstraintLayout is reported by a
      // ClassCastException only when every child exists.
      return new TrainGalleryItemBinding((ConstraintLayout) rootView, ivArrow, llTrainType, pageIndicator, rvFullScreenPhotos, tvTrainTypeDescription, tvTrainTypeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
