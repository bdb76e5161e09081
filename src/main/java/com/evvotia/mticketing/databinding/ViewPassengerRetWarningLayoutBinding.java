/*
 * Binds view_passenger_ret_warning_layout, a LinearLayout root with the passengerWarning TextView
 * inside it. Both inflate overloads end in bind, which resolves that one child and throws with its
 * resource name if it is absent. llPassengerWarningLayout is simply the root.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ViewPassengerRetWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView and as the value getRoot() returns.
   */
  @NonNull
  public final LinearLayout llPassengerWarningLayout;

  @NonNull
  public final TextView passengerWarning;

  private ViewPassengerRetWarningLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassengerWarningLayout, @NonNull TextView passengerWarning) {
    this.rootView = rootView;
    this.llPassengerWarningLayout = llPassengerWarningLayout;
    this.passengerWarning = passengerWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerRetWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerRetWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_passenger_ret_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerRetWarningLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is obtained by casting the root, so it cannot be missing; only passengerWarning can
      // reach the break.
      LinearLayout llPassengerWarningLayout = (LinearLayout) rootView;

      id = R.id.passengerWarning;
      TextView passengerWarning = ViewBindings.findChildViewById(rootView, id);
      if (passengerWarning == null) {
        break missingId;
      }

      return new ViewPassengerRetWarningLayoutBinding((LinearLayout) rootView,
          llPassengerWarningLayout, passengerWarning);
    }
    // id can only be passengerWarning here, since it is the single child that is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
