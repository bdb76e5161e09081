/*
 * Binds view_passenger_ret_ticket_layout, a LinearLayout holding a CheckBox and two TextViews, to
 * typed fields. Callers either inflate the layout or pass an existing root to bind. bind finds the
 * checkbox and both text views by id, stops at the first one that is missing, and reuses the root
 * itself for llPassengerRefundLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ViewPassengerRetTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckPassenger;

  /**
   * This refers to the root LinearLayout, the same instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llPassengerRefundLayout;

  @NonNull
  public final TextView passengerAgeHint;

  @NonNull
  public final TextView passengerName;

  private ViewPassengerRetTicketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckPassenger, @NonNull LinearLayout llPassengerRefundLayout,
      @NonNull TextView passengerAgeHint, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.cbCheckPassenger = cbCheckPassenger;
    this.llPassengerRefundLayout = llPassengerRefundLayout;
    this.passengerAgeHint = passengerAgeHint;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerRetTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerRetTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when requested, added by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_passenger_ret_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerRetTicketLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cbCheckPassenger, passengerAgeHint, passengerName; the first one
      // missing stops the chain and is the only id reported.
      id = R.id.cbCheckPassenger;
      CheckBox cbCheckPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPassenger == null) {
        break missingId;
      }

      // This is a plain cast of the root with no id check, so a root of another type throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout llPassengerRefundLayout = (LinearLayout) rootView;

      id = R.id.passengerAgeHint;
      TextView passengerAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (passengerAgeHint == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      return new ViewPassengerRetTicketLayoutBinding((LinearLayout) rootView, cbCheckPassenger,
          llPassengerRefundLayout, passengerAgeHint, passengerName);
    }
    // Converts the failing id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
