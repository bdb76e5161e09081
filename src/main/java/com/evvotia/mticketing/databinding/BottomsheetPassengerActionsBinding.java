/*
 * Binds the passenger-actions bottom sheet layout to typed fields. inflate turns the layout
 * resource into a view tree and hands it to bind. bind looks up each required child by ID and
 * builds the binding only when all four are found. Callers reach the scrolling root through
 * getRoot, and reach the three buttons and their container through public final fields.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class BottomsheetPassengerActionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDeletePassenger;

  @NonNull
  public final Button btnEditPassenger;

  @NonNull
  public final Button btnSelectPassenger;

  @NonNull
  public final LinearLayout llPassengerActions;

  private BottomsheetPassengerActionsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnDeletePassenger, @NonNull Button btnEditPassenger,
      @NonNull Button btnSelectPassenger, @NonNull LinearLayout llPassengerActions) {
    this.rootView = rootView;
    this.btnDeletePassenger = btnDeletePassenger;
    this.btnEditPassenger = btnEditPassenger;
    this.btnSelectPassenger = btnSelectPassenger;
    this.llPassengerActions = llPassengerActions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPassengerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPassengerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params without adding it. The add happens below only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_passenger_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPassengerActionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. Views are checked in
    // the order listed, so only the first missing one is reported.
    missingId: {
      id = R.id.btnDeletePassenger;
      Button btnDeletePassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePassenger == null) {
        break missingId;
      }

      id = R.id.btnEditPassenger;
      Button btnEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPassenger == null) {
        break missingId;
      }

      id = R.id.btnSelectPassenger;
      Button btnSelectPassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPassenger == null) {
        break missingId;
      }

      id = R.id.llPassengerActions;
      LinearLayout llPassengerActions = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerActions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with ClassCastException.
      return new BottomsheetPassengerActionsBinding((NestedScrollView) rootView, btnDeletePassenger,
          btnEditPassenger, btnSelectPassenger, llPassengerActions);
    }
    // If both edit and delete buttons are found but btnSelectPassenger is not, id still holds that
    // ID and the message ends in id/btnSelectPassenger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
