/*
 * Wraps the order_ticket_date_block layout: a LinearLayout root with departure and arrival
 * TextViews for date, time, station and terminal, a travel time, two dot TextViews and two
 * ConstraintLayout groups. bind searches for the thirteen children in a fixed order: the arrival
 * views, cities, the departure views, the dots, stations and travel_time. It builds the binding
 * only when every lookup succeeds. The first absent ID stops the search with a
 * NullPointerException naming it, and the later IDs are not checked.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class OrderTicketDateBlockBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed-in view to LinearLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTerminal;

  @NonNull
  public final TextView arrivalTime;

  /**
   * cities and stations are assigned as ConstraintLayout, so a container of a different class
   * under either ID fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout cities;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTerminal;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView dots0;

  @NonNull
  public final TextView dots1;

  @NonNull
  public final ConstraintLayout stations;

  @NonNull
  public final TextView travelTime;

  /**
   * Eleven of the parameters are TextViews, so the argument order in bind must match this list
   * exactly; a swapped pair still compiles but fills the wrong fields.
   */
  private OrderTicketDateBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalStation,
      @NonNull TextView arrivalTerminal, @NonNull TextView arrivalTime,
      @NonNull ConstraintLayout cities, @NonNull TextView departureDate,
      @NonNull TextView departureStation, @NonNull TextView departureTerminal,
      @NonNull TextView departureTime, @NonNull TextView dots0, @NonNull TextView dots1,
      @NonNull ConstraintLayout stations, @NonNull TextView travelTime) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTerminal = arrivalTerminal;
    this.arrivalTime = arrivalTime;
    this.cities = cities;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTerminal = departureTerminal;
    this.departureTime = departureTime;
    this.dots0 = dots0;
    this.dots1 = dots1;
    this.stations = stations;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketDateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketDateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this block's root rather than parent.
    View root = inflater.inflate(R.layout.order_ticket_date_block, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTicketDateBlockBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break the error reports the exact view that was
    // absent.
    int id;
    missingId: {
      id = R.id.arrival_date;
      // findChildViewById searches only below the root and returns null when the root is not a
      // ViewGroup, so such a root fails on arrival_date.
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_station;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrival_terminal;
      TextView arrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.cities;
      ConstraintLayout cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_station;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.departure_terminal;
      TextView departureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (departureTerminal == null) {
        break missingId;
      }

      id = R.id.departure_time;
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
      ConstraintLayout stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      id = R.id.travel_time;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // The argument order mirrors the constructor, not the lookup order: cities comes before the
      // departure views here as well, and stations comes before travelTime.
      return new OrderTicketDateBlockBinding((LinearLayout) rootView, arrivalDate, arrivalStation,
          arrivalTerminal, arrivalTime, cities, departureDate, departureStation, departureTerminal,
          departureTime, dots0, dots1, stations, travelTime);
    }
    // Example: if the four arrival views and cities are found but departure_date is not, id equals
    // R.id.departure_date, the message names it, and departure_station through travel_time are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
