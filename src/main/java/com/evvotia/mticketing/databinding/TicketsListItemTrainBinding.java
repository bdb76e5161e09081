/*
 * Exposes the fifteen child views of the tickets_list_item_train layout as final fields, with a
 * LinearLayout as root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind resolves every id in a fixed order and builds the object only
 * when none is missing. Besides text and image views, the fields include a RecyclerView and an
 * IconView. bind accepts them only if the layout declares those exact classes or subclasses.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class TicketsListItemTrainBinding {
  /**
   * Typed LinearLayout to match the cast in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final IconView icTrainRoute;

  @NonNull
  public final LinearLayout llAdditionalInfoContainer;

  @NonNull
  public final ImageView pathIcon;

  /**
   * This class sets no adapter or layout manager on the list, so the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvAdditionalInfo;

  @NonNull
  public final TextView stationFrom;

  @NonNull
  public final TextView stationTo;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView trainBrand;

  @NonNull
  public final TextView trainTitle;

  @NonNull
  public final TextView tripTime;

  @NonNull
  public final TextView wagonOwner;

  @NonNull
  public final TextView wagonTitle;

  /**
   * Private, and bind is its only caller, passing views it has already checked for null.
   */
  private TicketsListItemTrainBinding(@NonNull LinearLayout rootView, @NonNull TextView dateFrom,
      @NonNull TextView dateTo, @NonNull IconView icTrainRoute,
      @NonNull LinearLayout llAdditionalInfoContainer, @NonNull ImageView pathIcon,
      @NonNull RecyclerView rvAdditionalInfo, @NonNull TextView stationFrom,
      @NonNull TextView stationTo, @NonNull TextView timeFrom, @NonNull TextView timeTo,
      @NonNull TextView trainBrand, @NonNull TextView trainTitle, @NonNull TextView tripTime,
      @NonNull TextView wagonOwner, @NonNull TextView wagonTitle) {
    this.rootView = rootView;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.icTrainRoute = icTrainRoute;
    this.llAdditionalInfoContainer = llAdditionalInfoContainer;
    this.pathIcon = pathIcon;
    this.rvAdditionalInfo = rvAdditionalInfo;
    this.stationFrom = stationFrom;
    this.stationTo = stationTo;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.trainBrand = trainBrand;
    this.trainTitle = trainTitle;
    this.tripTime = tripTime;
    this.wagonOwner = wagonOwner;
    this.wagonTitle = wagonTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsListItemTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. When
   * false, parent may be null and only affects the layout parameters the inflater assigns.
   */
  @NonNull
  public static TicketsListItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts to
    // LinearLayout. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.tickets_list_item_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared variable, then breaks out of the labeled block
   * if the view is absent. The code after the block therefore reports exactly the first missing
   * id. Example: with date_from, date_to and ic_train_route present but llAdditionalInfoContainer
   * absent, the fourth check breaks and the exception names that id, and later ids are never
   * examined.
   */
  @NonNull
  public static TicketsListItemTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_from;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.ic_train_route;
      // The result is assigned to IconView, so a view with this id of another class fails here
      // with ClassCastException instead of the missing-view error.
      IconView icTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (icTrainRoute == null) {
        break missingId;
      }

      id = R.id.llAdditionalInfoContainer;
      LinearLayout llAdditionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.path_icon;
      ImageView pathIcon = ViewBindings.findChildViewById(rootView, id);
      if (pathIcon == null) {
        break missingId;
      }

      id = R.id.rv_additionalInfo;
      RecyclerView rvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.station_from;
      TextView stationFrom = ViewBindings.findChildViewById(rootView, id);
      if (stationFrom == null) {
        break missingId;
      }

      id = R.id.station_to;
      TextView stationTo = ViewBindings.findChildViewById(rootView, id);
      if (stationTo == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_to;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.train_brand;
      TextView trainBrand = ViewBindings.findChildViewById(rootView, id);
      if (trainBrand == null) {
        break missingId;
      }

      id = R.id.train_title;
      TextView trainTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTitle == null) {
        break missingId;
      }

      id = R.id.trip_time;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      id = R.id.wagon_owner;
      TextView wagonOwner = ViewBindings.findChildViewById(rootView, id);
      if (wagonOwner == null) {
        break missingId;
      }

      id = R.id.wagon_title;
      TextView wagonTitle = ViewBindings.findChildViewById(rootView, id);
      if (wagonTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new TicketsListItemTrainBinding((LinearLayout) rootView, dateFrom, dateTo,
          icTrainRoute, llAdditionalInfoContainer, pathIcon, rvAdditionalInfo, stationFrom,
          stationTo, timeFrom, timeTo, trainBrand, trainTitle, tripTime, wagonOwner, wagonTitle);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
