/*
 * Collects the eleven TextViews of a journey block layout (departure and arrival city, date,
 * station and time, a travel time and two further text views) beneath a ConstraintLayout root.
 * Inflating R.layout.passengers_direction_block runs bind, which looks up the children one at a
 * time and builds the instance only when all eleven are found. Callers then write into the public
 * fields directly; the binding itself sets no content.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengersDirectionBlockBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the private constructor, so a binding keeps
   * pointing at the views of the layout it was built from.
   */
  @NonNull
  public final TextView arrivalCity;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView travelTime;

  private PassengersDirectionBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalCity, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalStation, @NonNull TextView arrivalTime,
      @NonNull TextView departureCity, @NonNull TextView departureDate,
      @NonNull TextView departureStation, @NonNull TextView departureTime,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView travelTime) {
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.travelTime = travelTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersDirectionBlockBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order arrival fields, departure fields, then textView2, textView4 and
    // travelTime. id is overwritten before each one, so a layout lacking both arrivalDate and
    // travelTime reports only arrivalDate.
    missingId: {
      id = R.id.arrivalCity;
      TextView arrivalCity = ViewBindings.findChildViewById(view, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(view, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalStation;
      TextView arrivalStation = ViewBindings.findChildViewById(view, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(view, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureCity;
      TextView departureCity = ViewBindings.findChildViewById(view, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(view, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(view, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(view, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.travelTime;
      TextView travelTime = ViewBindings.findChildViewById(view, id);
      if (travelTime == null) {
        break missingId;
      }

      // Every argument here was null-checked above, so the @NonNull fields hold real views; only
      // the root cast to ConstraintLayout can still fail, with ClassCastException.
      return new PassengersDirectionBlockBinding((ConstraintLayout) view, arrivalCity, arrivalDate,
          arrivalStation, arrivalTime, departureCity, departureDate, departureStation,
          departureTime, textView2, textView4, travelTime);
    }
    // getResourceName resolves the int held in id to its full name, so the NullPointerException
    // names the absent view in the layout rather than giving a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengersDirectionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached block with no parent; it is equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersDirectionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. When attachToParent is true, addView appends the root as
    // the parent's last child, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.passengers_direction_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
