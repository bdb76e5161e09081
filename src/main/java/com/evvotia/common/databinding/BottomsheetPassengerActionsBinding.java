/*
 * Binds the bottomsheet_passenger_actions layout to typed fields for its three buttons and one
 * LinearLayout, with a NestedScrollView as the root. inflate builds the tree and passes it to
 * bind, which looks up the four children by id in a fixed order. bind throws a
 * NullPointerException naming the first one it cannot find and otherwise builds the holder through
 * the private constructor.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.evvotia.common.R;

public final class BottomsheetPassengerActionsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other sheets, this root is a NestedScrollView, so getRoot
   * returns that type and bind casts to it.
   */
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
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only shapes layout params unless attachToParent is true,
   * which then needs a non-null parent for addView.
   */
  @NonNull
  public static BottomsheetPassengerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_passenger_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPassengerActionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run btnDeletePassenger, btnEditPassenger, btnSelectPassenger, llPassengerActions; if
    // both edit and select are absent, only btnEditPassenger is reported because the block exits
    // at the first miss.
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

      // The cast comes last, so a root that is not a NestedScrollView fails with
      // ClassCastException only after all four children were found.
      return new BottomsheetPassengerActionsBinding((NestedScrollView) rootView,
          btnDeletePassenger, btnEditPassenger, btnSelectPassenger, llPassengerActions);
    }
    // Example: with llPassengerActions absent, id ends as R.id.llPassengerActions and the message
    // ends in :id/llPassengerActions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
