/*
 * Binds train_route_list_item to typed fields. inflate creates the tree, optionally attaches it
 * with addView, and hands it to bind. bind looks up each required child under the root and builds
 * the binding only when all are present. The root ConstraintLayout is exposed both through getRoot
 * and as clRouteFromToStationsBlock. A missing child aborts bind with a NullPointerException
 * naming the first absent id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class TrainRouteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a widget of any type with id ants passes the lookup; the same holds
   * for spacer30dp.
   */
  @NonNull
  public final View ants;

  @NonNull
  public final ConstraintLayout clRouteFromToStationsBlock;

  @NonNull
  public final ImageView dotFrom;

  @NonNull
  public final View spacer30dp;

  @NonNull
  public final TextView tvTrainRouteFromStationCaption;

  @NonNull
  public final TextView tvTrainRouteFromStationCity;

  @NonNull
  public final TextView tvTrainRouteFromStationDate;

  @NonNull
  public final TextView tvTrainRouteFromStationName;

  @NonNull
  public final TextView tvTrainRouteFromStationTime;

  @NonNull
  public final TextView tvTrainRouteToStationCaption;

  /**
   * The six TextView parameters share a type, as do ants and spacer30dp, so an argument swapped in
   * the call from bind would still compile; keep that call aligned with this parameter order.
   */
  private TrainRouteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ants,
      @NonNull ConstraintLayout clRouteFromToStationsBlock, @NonNull ImageView dotFrom,
      @NonNull View spacer30dp, @NonNull TextView tvTrainRouteFromStationCaption,
      @NonNull TextView tvTrainRouteFromStationCity, @NonNull TextView tvTrainRouteFromStationDate,
      @NonNull TextView tvTrainRouteFromStationName, @NonNull TextView tvTrainRouteFromStationTime,
      @NonNull TextView tvTrainRouteToStationCaption) {
    this.rootView = rootView;
    this.ants = ants;
    this.clRouteFromToStationsBlock = clRouteFromToStationsBlock;
    this.dotFrom = dotFrom;
    this.spacer30dp = spacer30dp;
    this.tvTrainRouteFromStationCaption = tvTrainRouteFromStationCaption;
    this.tvTrainRouteFromStationCity = tvTrainRouteFromStationCity;
    this.tvTrainRouteFromStationDate = tvTrainRouteFromStationDate;
    this.tvTrainRouteFromStationName = tvTrainRouteFromStationName;
    this.tvTrainRouteFromStationTime = tvTrainRouteFromStationTime;
    this.tvTrainRouteToStationCaption = tvTrainRouteToStationCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainRouteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainRouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only turns the root's layout_* attributes into
    // LayoutParams, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.train_route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainRouteListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Each break skips the return and lands on the error code after this block, so that code runs
    // only on a failed lookup.
    missingId: {
      // ants is checked before the root cast below, so a layout missing ants reports that id even
      // if the root has the wrong type.
      id = R.id.ants;
      View ants = ViewBindings.findChildViewById(rootView, id);
      if (ants == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout, and id still holds R.id.ants, which no break uses before
      // it is reassigned.
      ConstraintLayout clRouteFromToStationsBlock = (ConstraintLayout) rootView;

      id = R.id.dotFrom;
      ImageView dotFrom = ViewBindings.findChildViewById(rootView, id);
      if (dotFrom == null) {
        break missingId;
      }

      id = R.id.spacer30dp;
      View spacer30dp = ViewBindings.findChildViewById(rootView, id);
      if (spacer30dp == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationCaption;
      TextView tvTrainRouteFromStationCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationCaption == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationCity;
      TextView tvTrainRouteFromStationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationCity == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationDate;
      TextView tvTrainRouteFromStationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationDate == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationName;
      TextView tvTrainRouteFromStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationName == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationTime;
      TextView tvTrainRouteFromStationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationTime == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteToStationCaption;
      TextView tvTrainRouteToStationCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteToStationCaption == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and clRouteFromToStationsBlock
      // return the same view.
      return new TrainRouteListItemBinding((ConstraintLayout) rootView, ants,
          clRouteFromToStationsBlock, dotFrom, spacer30dp, tvTrainRouteFromStationCaption,
          tvTrainRouteFromStationCity, tvTrainRouteFromStationDate, tvTrainRouteFromStationName,
          tvTrainRouteFromStationTime, tvTrainRouteToStationCaption);
    }
    // Names the first failed lookup in package:type/entry form; for example, a missing dotFrom
    // gives a message ending in ":id/dotFrom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
