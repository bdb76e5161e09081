/*
 * Binds the passenger_number_picker layout: a LinearLayout root with decrement and increment
 * buttons and a value text. inflate builds the layout and hands its root to bind. bind resolves
 * the three children by ID and either returns the binding or throws naming the first ID it could
 * not find. Nothing here reacts to the buttons or changes the value; callers wire that up through
 * the public fields.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class PassengerNumberPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton decrementButton;

  public final ImageButton incrementButton;

  public final TextView valueText;

  private PassengerNumberPickerBinding(LinearLayout rootView, ImageButton decrementButton,
      ImageButton incrementButton, TextView valueText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PassengerNumberPickerBinding bind(View rootView) {
    int id;
    // The lookups go decrement_button, increment_button, then value_text. If decrement_button
    // exists but increment_button does not, the break leaves id at R.id.increment_button, and the
    // exception names that ID.
    missingId: {
      id = R.id.decrement_button;
      ImageButton decrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton != null) {
        id = R.id.increment_button;
        ImageButton incrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (incrementButton != null) {
          id = R.id.value_text;
          TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (valueText != null) {
            // The root cast runs only after all three children are found. A root that is not a
            // LinearLayout therefore throws ClassCastException rather than the missing-ID error.
            return new PassengerNumberPickerBinding((LinearLayout) rootView, decrementButton,
                incrementButton, valueText);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PassengerNumberPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassengerNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This passes false to the inflater and attaches with addView afterwards. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.passenger_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
