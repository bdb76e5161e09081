/*
 * Binds the station_adjustment_list_item layout, a LinearLayout root with one TextView found by
 * the station_name id. inflate produces the root and passes it to bind, which either finds the
 * text view or throws with its id's name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class StationAdjustmentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stationName;

  private StationAdjustmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stationName) {
    this.rootView = rootView;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationAdjustmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationAdjustmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params; when
    // attachToParent is true, the row is then added to parent directly.
    View root = inflater.inflate(R.layout.station_adjustment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationAdjustmentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With a single lookup, any failure reports station_name. The root cast that follows throws
    // ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      return new StationAdjustmentListItemBinding((LinearLayout) rootView, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
