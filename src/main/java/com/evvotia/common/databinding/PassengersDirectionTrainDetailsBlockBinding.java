/*
 * Binds the passengers_direction_train_details_block layout: a LinearLayout root with five text
 * views for seat numbers, seat title, train number, wagon number, and a view named tvWagon.
 * inflate builds the layout and hands the root to bind. bind resolves the five views by ID in
 * order and either returns the binding or throws naming the first missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class PassengersDirectionTrainDetailsBlockBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView ticketSeatNumbers;

  public final TextView ticketSeatTitle;

  public final TextView ticketTrainNumber;

  public final TextView ticketWagonNumber;

  public final TextView tvWagon;

  private PassengersDirectionTrainDetailsBlockBinding(LinearLayout rootView,
      TextView ticketSeatNumbers, TextView ticketSeatTitle, TextView ticketTrainNumber,
      TextView ticketWagonNumber, TextView tvWagon) {
    this.rootView = rootView;
    this.ticketSeatNumbers = ticketSeatNumbers;
    this.ticketSeatTitle = ticketSeatTitle;
    this.ticketTrainNumber = ticketTrainNumber;
    this.ticketWagonNumber = ticketWagonNumber;
    this.tvWagon = tvWagon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PassengersDirectionTrainDetailsBlockBinding bind(View rootView) {
    int id;
    // The chain checks ticket_seat_numbers, ticket_seat_title, ticket_train_number,
    // ticket_wagon_number, then tvWagon. If ticket_train_number is missing, id is left at
    // R.id.ticket_train_number, and the wagon lookups never run.
    missingId: {
      id = R.id.ticket_seat_numbers;
      TextView ticketSeatNumbers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatNumbers != null) {
        id = R.id.ticket_seat_title;
        TextView ticketSeatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ticketSeatTitle != null) {
          id = R.id.ticket_train_number;
          TextView ticketTrainNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (ticketTrainNumber != null) {
            id = R.id.ticket_wagon_number;
            TextView ticketWagonNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketWagonNumber != null) {
              id = R.id.tvWagon;
              TextView tvWagon = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvWagon != null) {
                // This is reached only when all five views are found. The root cast then throws
                // ClassCastException if the layout root is not a LinearLayout.
                return new PassengersDirectionTrainDetailsBlockBinding((LinearLayout) rootView,
                    ticketSeatNumbers, ticketSeatTitle, ticketTrainNumber, ticketWagonNumber,
                    tvWagon);
              }
            }
          }
        }
      }
      // The break carries the last assigned id to the exception below. No later lookup can
      // overwrite it.
      break missingId;
    }
    // The resource name, in package:type/entry form, makes the failure message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PassengersDirectionTrainDetailsBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates unattached, then calls addView only when attachToParent is true. In that case
   * parent must not be null.
   */
  public static PassengersDirectionTrainDetailsBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passengers_direction_train_details_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
