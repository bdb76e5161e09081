/*
 * Binds the four text views of a train block layout: a seat title, seat numbers, a train number
 * and a wagon number. It works like the other binding classes: inflate builds the layout and hands
 * its root to bind, which finds each child by ID in a fixed order and fails on the first missing
 * one. The result holds fixed references to the views of that one tree.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderTicketTrainBlockBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketSeatNumbers;

  @NonNull
  public final TextView ticketSeatTitle;

  @NonNull
  public final TextView ticketTrainNumber;

  @NonNull
  public final TextView ticketWagonNumber;

  /**
   * Private, so an instance exists only after bind has found all four text views.
   */
  private OrderTicketTrainBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketSeatNumbers, @NonNull TextView ticketSeatTitle,
      @NonNull TextView ticketTrainNumber, @NonNull TextView ticketWagonNumber) {
    this.rootView = rootView;
    this.ticketSeatNumbers = ticketSeatNumbers;
    this.ticketSeatTitle = ticketSeatTitle;
    this.ticketTrainNumber = ticketTrainNumber;
    this.ticketWagonNumber = ticketWagonNumber;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OrderTicketTrainBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketTrainBlockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the template binding, the parent only supplies layout params; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.order_ticket_train_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTicketTrainBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The block is left early on the first null lookup, leaving id at the ID that failed; for
    // example, a missing ticketTrainNumber stops the search before ticketWagonNumber is tried.
    missingId: {
      id = R.id.ticketSeatNumbers;
      TextView ticketSeatNumbers = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatNumbers == null) {
        break missingId;
      }

      id = R.id.ticketSeatTitle;
      TextView ticketSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatTitle == null) {
        break missingId;
      }

      id = R.id.ticketTrainNumber;
      TextView ticketTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainNumber == null) {
        break missingId;
      }

      id = R.id.ticketWagonNumber;
      TextView ticketWagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketWagonNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though all four children were
      // found.
      return new OrderTicketTrainBlockBinding((LinearLayout) rootView, ticketSeatNumbers,
          ticketSeatTitle, ticketTrainNumber, ticketWagonNumber);
    }
    // Turns the failing integer ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
