/*
 * Binds the views of the passenger_list_item layout to typed fields, so callers can reach the
 * container, edit icon, name and type views without their own lookups. Both inflate overloads
 * build the layout and hand the new root to bind. bind finds each child by ID in a fixed order. It
 * either returns a binding that holds all of them or throws a NullPointerException naming the
 * first ID it could not find. The root must be a FrameLayout, because bind casts it to one.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;

public final class PassengerListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RelativeLayout passengerContainer;

  public final IconView passengerEdit;

  public final TextView passengerName;

  public final TextView passengerType;

  private PassengerListItemBinding(FrameLayout rootView, RelativeLayout passengerContainer,
      IconView passengerEdit, TextView passengerName, TextView passengerType) {
    this.rootView = rootView;
    this.passengerContainer = passengerContainer;
    this.passengerEdit = passengerEdit;
    this.passengerName = passengerName;
    this.passengerType = passengerType;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PassengerListItemBinding bind(View rootView) {
    int id;
    // The return is reached only if every lookup succeeds. Any null falls through to the break
    // with id still holding the ID that failed. For example, a missing passenger_name leaves id at
    // R.id.passenger_name, and the message then names that resource.
    missingId: {
      id = R.id.passenger_container;
      RelativeLayout passengerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (passengerContainer != null) {
        id = R.id.passenger_edit;
        IconView passengerEdit = (IconView) ViewBindings.findChildViewById(rootView, id);
        if (passengerEdit != null) {
          id = R.id.passenger_name;
          TextView passengerName = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (passengerName != null) {
            id = R.id.passenger_type;
            TextView passengerType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passengerType != null) {
              return new PassengerListItemBinding((FrameLayout) rootView, passengerContainer,
                  passengerEdit, passengerName, passengerType);
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PassengerListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassengerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows parent to build layout params, because attachToParent is passed as
    // false. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
