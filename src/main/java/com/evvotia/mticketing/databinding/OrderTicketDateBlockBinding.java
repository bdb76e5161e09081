/*
 * Gives typed access to the order_ticket_date_block layout, all under a LinearLayout root. It
 * holds departure and arrival city, station, date and time text views, two dots text views, a
 * travel time and a returned-status text, plus the cities and stations LinearLayouts. inflate
 * creates the tree, bind looks up all fourteen children by id, and the constructor just stores
 * them. A binding exists only when every lookup succeeded, so callers can read any field without
 * null checks.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderTicketDateBlockBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalCity;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final LinearLayout cities;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView dots0;

  @NonNull
  public final TextView dots1;

  @NonNull
  public final LinearLayout stations;

  @NonNull
  public final TextView statusReturnedTv;

  @NonNull
  public final TextView travelTime;

  /**
   * Parameters come in the same alphabetical order in which bind finds them. Since many are
   * TextView, swapping two arguments still compiles but points a field at the wrong view.
   */
  private OrderTicketDateBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalCity, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalStation, @NonNull TextView arrivalTime,
      @NonNull LinearLayout cities, @NonNull TextView departureCity,
      @NonNull TextView departureDate, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull TextView dots0, @NonNull TextView dots1,
      @NonNull LinearLayout stations, @NonNull TextView statusReturnedTv,
      @NonNull TextView travelTime) {
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.cities = cities;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.dots0 = dots0;
    this.dots1 = dots1;
    this.stations = stations;
    this.statusReturnedTv = statusReturnedTv;
    this.travelTime = travelTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketDateBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id, so no separate throw is needed after each check.
    missingId: {
      id = R.id.arrivalCity;
      // findChildViewById searches the children of rootView for this id and returns null when none
      // matches. The result is cast to the declared type on assignment.
      TextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalStation;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.cities;
      // cities and stations are bound as LinearLayout. If the layout gives those ids another view
      // type, the assignment throws ClassCastException instead of the missing-view error.
      LinearLayout cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.departureCity;
      TextView departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.dots0;
      TextView dots0 = ViewBindings.findChildViewById(rootView, id);
      if (dots0 == null) {
        break missingId;
      }

      id = R.id.dots1;
      TextView dots1 = ViewBindings.findChildViewById(rootView, id);
      if (dots1 == null) {
        break missingId;
      }

      id = R.id.stations;
      LinearLayout stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      id = R.id.statusReturnedTv;
      TextView statusReturnedTv = ViewBindings.findChildViewById(rootView, id);
      if (statusReturnedTv == null) {
        break missingId;
      }

      // This is the last check, and the constructor is reached only after all fourteen lookups
      // returned non-null. For example, if only travelTime is missing, thirteen views are found
      // and the message ends with the travelTime resource name.
      id = R.id.travelTime;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      return new OrderTicketDateBlockBinding((LinearLayout) rootView, arrivalCity, arrivalDate,
          arrivalStation, arrivalTime, cities, departureCity, departureDate, departureStation,
          departureTime, dots0, dots1, stations, statusReturnedTv, travelTime);
    }
    // getResourceName turns the numeric id into a package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderTicketDateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketDateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply to the root, but attachToRoot stays false so the
    // returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.order_ticket_date_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
