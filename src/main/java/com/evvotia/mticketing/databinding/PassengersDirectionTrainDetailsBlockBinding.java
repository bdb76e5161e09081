/*
 * Binds a block of four TextViews (seat numbers, a seat title, a train number and a wagon number)
 * under a LinearLayout root. Inflating R.layout.passengers_direction_train_details_block passes
 * through bind, which requires all four children and returns a binding whose fields stay fixed to
 * those views.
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

public final class PassengersDirectionTrainDetailsBlockBinding {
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

  private PassengersDirectionTrainDetailsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketSeatNumbers, @NonNull TextView ticketSeatTitle,
      @NonNull TextView ticketTrainNumber, @NonNull TextView ticketWagonNumber) {
    this.rootView = rootView;
    this.ticketSeatNumbers = ticketSeatNumbers;
    this.ticketSeatTitle = ticketSeatTitle;
    this.ticketTrainNumber = ticketTrainNumber;
    this.ticketWagonNumber = ticketWagonNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersDirectionTrainDetailsBlockBinding bind(@NonNull View view) {
    int id;
    // Checks run in the order seat numbers, seat title, train number, wagon number. id is set
    // before each lookup so the error path knows which one failed; for example, it reports the
    // wagon number when only that view is absent.
    missingId: {
      id = R.id.ticket_seat_numbers;
      TextView ticketSeatNumbers = ViewBindings.findChildViewById(view, id);
      if (ticketSeatNumbers == null) {
        break missingId;
      }

      id = R.id.ticket_seat_title;
      TextView ticketSeatTitle = ViewBindings.findChildViewById(view, id);
      if (ticketSeatTitle == null) {
        break missingId;
      }

      id = R.id.ticket_train_number;
      TextView ticketTrainNumber = ViewBindings.findChildViewById(view, id);
      if (ticketTrainNumber == null) {
        break missingId;
      }

      id = R.id.ticket_wagon_number;
      TextView ticketWagonNumber = ViewBindings.findChildViewById(view, id);
      if (ticketWagonNumber == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the root must also be a LinearLayout
      // or the cast throws ClassCastException.
      return new PassengersDirectionTrainDetailsBlockBinding((LinearLayout) view, ticketSeatNumbers,
          ticketSeatTitle, ticketTrainNumber, ticketWagonNumber);
    }
    // getResourceName converts the int in id into its full resource name, so the
    // NullPointerException message identifies the view rather than showing a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengersDirectionTrainDetailsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersDirectionTrainDetailsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException; with
    // false the root stays detached for the caller to add.
    View root = inflater.inflate(R.layout.passengers_direction_train_details_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
