/*
 * Inflates the fragment_station_adjustment_dialog layout, or wraps a tree inflated elsewhere, and
 * exposes a close button, a button container and a recycler view as final fields. Both inflate
 * overloads end in bind, which checks the three ids in order and throws a NullPointerException
 * naming the first one missing, so a returned binding holds no nulls.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStationAdjustmentDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by bind with the root itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout stationAdjustmentMainScreen;

  private FragmentStationAdjustmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayout buttons, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout stationAdjustmentMainScreen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttons = buttons;
    this.recyclerView = recyclerView;
    this.stationAdjustmentMainScreen = stationAdjustmentMainScreen;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationAdjustmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationAdjustmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here even when asked, and addView below does it, so the binding
    // wraps the inflated root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_station_adjustment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationAdjustmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout stationAdjustmentMainScreen = (LinearLayout) rootView;
      LinearLayout stationAdjustmentMainScreen1 = stationAdjustmentMainScreen;

      return new FragmentStationAdjustmentDialogBinding((LinearLayout) rootView, btnClose, buttons,
          recyclerView, stationAdjustmentMainScreen1);
    }
    // The message names the missing resource, for example "com.evvotia.mticketing:id/btnClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
