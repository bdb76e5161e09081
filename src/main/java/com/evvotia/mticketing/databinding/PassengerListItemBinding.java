/*
 * Wraps a passenger list row layout so callers get its container, edit icon, name text and type
 * text as typed fields without repeated lookups. Both inflate overloads build
 * R.layout.passenger_list_item and pass it to bind. bind can also be called directly on a row view
 * that was inflated elsewhere. The root must be a FrameLayout and all four children must be
 * present, or bind throws.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class PassengerListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout passengerContainer;

  @NonNull
  public final IconView passengerEdit;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerType;

  private PassengerListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout passengerContainer, @NonNull IconView passengerEdit,
      @NonNull TextView passengerName, @NonNull TextView passengerType) {
    this.rootView = rootView;
    this.passengerContainer = passengerContainer;
    this.passengerEdit = passengerEdit;
    this.passengerName = passengerName;
    this.passengerType = passengerType;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListItemBinding bind(@NonNull View view) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the ID last tried, so if passenger_edit is absent the message names passenger_edit and
    // passenger_name is never looked up.
    missingId: {
      id = R.id.passenger_container;
      RelativeLayout passengerContainer = ViewBindings.findChildViewById(view, id);
      if (passengerContainer == null) {
        break missingId;
      }

      id = R.id.passenger_edit;
      IconView passengerEdit = ViewBindings.findChildViewById(view, id);
      if (passengerEdit == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(view, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_type;
      TextView passengerType = ViewBindings.findChildViewById(view, id);
      if (passengerType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
      return new PassengerListItemBinding((FrameLayout) view, passengerContainer, passengerEdit,
          passengerName, passengerType);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand afterwards, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.passenger_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
