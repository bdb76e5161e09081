/*
 * Binds a number picker layout: decrement and increment image buttons and a value text under a
 * LinearLayout root. The inflate overloads build R.layout.passenger_number_picker and pass it to
 * bind, which checks each child in the order decrement, increment, value and stops at the first
 * one that is missing.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerNumberPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView valueText;

  private PassengerNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton decrementButton, @NonNull ImageButton incrementButton,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerNumberPickerBinding bind(@NonNull View view) {
    int id;
    // If increment_button is absent, the search stops there with id set to it, so value_text is
    // never checked and the exception reports increment_button.
    missingId: {
      id = R.id.decrement_button;
      ImageButton decrementButton = ViewBindings.findChildViewById(view, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.increment_button;
      ImageButton incrementButton = ViewBindings.findChildViewById(view, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      // Both buttons must be ImageButtons and the root a LinearLayout; a view of another class
      // throws ClassCastException rather than the missing-view error.
      return new PassengerNumberPickerBinding((LinearLayout) view, decrementButton, incrementButton,
          valueText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
