/*
 * Binds the passengers_direction_block layout: a ConstraintLayout root holding eleven text views.
 * They cover departure and arrival city, station, date and time, plus a travel time and two views
 * named textView2 and textView4. inflate builds the layout and passes the root to bind, which
 * resolves all eleven children by ID. The lookups stop at the first missing ID, which is reported
 * by resource name in a NullPointerException. So one missing view hides any others that are
 * missing later in the chain.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class PassengersDirectionBlockBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it typed as
   * ConstraintLayout rather than View.
   */
  private final ConstraintLayout rootView;

  public final TextView arrivalCity;

  public final TextView arrivalDate;

  public final TextView arrivalStation;

  public final TextView arrivalTime;

  public final TextView departureCity;

  public final TextView departureDate;

  public final TextView departureStation;

  public final TextView departureTime;

  public final TextView textView2;

  public final TextView textView4;

  public final TextView travelTime;

  private PassengersDirectionBlockBinding(ConstraintLayout rootView, TextView arrivalCity,
      TextView arrivalDate, TextView arrivalStation, TextView arrivalTime, TextView departureCity,
      TextView departureDate, TextView departureStation, TextView departureTime, TextView textView2,
      TextView textView4, TextView travelTime) {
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

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PassengersDirectionBlockBinding bind(View rootView) {
    int id;
    // Each lookup is nested inside the previous check, so the eleven finds run strictly in order:
    // arrival fields, departure fields, textView2, textView4, then travel_time. For example, if
    // departure_date and travel_time are both missing, the chain stops at departure_date. The
    // exception names only that ID.
    missingId: {
      id = R.id.arrival_city;
      TextView arrivalCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity != null) {
        id = R.id.arrival_date;
        TextView arrivalDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (arrivalDate != null) {
          id = R.id.arrival_station;
          TextView arrivalStation = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (arrivalStation != null) {
            id = R.id.arrival_time;
            TextView arrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime != null) {
              id = R.id.departure_city;
              TextView departureCity = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (departureCity != null) {
                id = R.id.departure_date;
                TextView departureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (departureDate != null) {
                  id = R.id.departure_station;
                  TextView departureStation = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (departureStation != null) {
                    id = R.id.departure_time;
                    TextView departureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (departureTime != null) {
                      id = R.id.textView2;
                      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (textView2 != null) {
                        id = R.id.textView4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                          id = R.id.travel_time;
                          TextView travelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (travelTime != null) {
                            // This is reached only when all eleven lookups are non-null. The cast
                            // throws ClassCastException if the layout's root is not a
                            // ConstraintLayout, even though every child was found.
                            return new PassengersDirectionBlockBinding((ConstraintLayout) rootView,
                                arrivalCity, arrivalDate, arrivalStation, arrivalTime, departureCity,
                                departureDate, departureStation, departureTime, textView2, textView4,
                                travelTime);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // This break is the only way out of the labeled block without returning. It sends control to
      // the exception with id set to the failed lookup.
      break missingId;
    }
    // getResourceName turns the int ID into its package:type/entry name. It throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PassengersDirectionBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassengersDirectionBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added by addView only when asked. Either way, bind
    // receives the new root, not parent.
    View root = inflater.inflate(R.layout.passengers_direction_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
