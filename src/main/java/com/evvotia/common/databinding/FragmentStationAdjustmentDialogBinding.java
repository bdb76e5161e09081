/*
 * Binds the station adjustment dialog layout, whose LinearLayout root also serves as one of its
 * named views. Both inflate methods lead to bind, which looks up three children by id and throws,
 * naming the first one absent. The fourth reference is the root itself, so it needs no lookup.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentStationAdjustmentDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnClose;

  public final LinearLayout buttons;

  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root.
   */
  public final LinearLayout stationAdjustmentMainScreen;

  private FragmentStationAdjustmentDialogBinding(LinearLayout rootView,
      Button btnClose, LinearLayout buttons, RecyclerView recyclerView,
      LinearLayout stationAdjustmentMainScreen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttons = buttons;
    this.recyclerView = recyclerView;
    this.stationAdjustmentMainScreen = stationAdjustmentMainScreen;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStationAdjustmentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflation.
   */
  public static FragmentStationAdjustmentDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_station_adjustment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStationAdjustmentDialogBinding bind(View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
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

      // The layout id uses an underscore (recycler_view), while the field is recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException at this line, after the three child checks have
      // passed.
      LinearLayout stationAdjustmentMainScreen = (LinearLayout) rootView;

      return new FragmentStationAdjustmentDialogBinding((LinearLayout) rootView, btnClose, buttons,
          recyclerView, stationAdjustmentMainScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
