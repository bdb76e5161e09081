/*
 * Binds a train ticket list item whose root is a LinearLayout and keeps references to its fifteen
 * required children. These include text fields for stations, dates and times, an IconView, an
 * ImageView, a nested LinearLayout and a RecyclerView. inflate builds the view tree and hands it
 * to bind. bind looks up each child in a fixed order and aborts with a NullPointerException on the
 * first absent ID. The holder only stores views; it sets no text, adapter or listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;

public final class TicketsListItemTrainBinding implements ViewBinding {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsListItemTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsListItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater choose fitting layout parameters without
    // attaching; attachment is done by hand below. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.tickets_list_item_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsListItemTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, with id naming that view. Checks run
    // from date_from to wagon_title, so if time_from and wagon_owner are both absent, the error
    // names time_from.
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
      // findChildViewById is generic, so the result needs no explicit cast here. If a view of
      // another class carries this ID, the assignment throws ClassCastException rather than
      // reporting a missing view.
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
      // Only the reference is kept; this holder sets no adapter or layout manager on the list.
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new TicketsListItemTrainBinding((LinearLayout) rootView, dateFrom, dateTo, icTrainRoute,
          llAdditionalInfoContainer, pathIcon, rvAdditionalInfo, stationFrom, stationTo, timeFrom,
          timeTo, trainBrand, trainTitle, tripTime, wagonOwner, wagonTitle);
    }
    // The message ends in the resource name of the missing ID, for example id/trip_time when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
