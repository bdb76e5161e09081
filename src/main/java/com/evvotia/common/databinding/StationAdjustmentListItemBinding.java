/*
 * Inflates the station_adjustment_list_item layout and binds its one required child, the
 * station_name text view, under a LinearLayout root. inflate builds the view tree, adds it to a
 * parent if asked, and passes it to bind. bind throws a NullPointerException that names the ID if
 * the child is absent.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.station_adjustment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationAdjustmentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing station_name is reported
      // before a wrong root type.
      return new StationAdjustmentListItemBinding((LinearLayout) rootView, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
