/*
 * Binds the station_adjustment_title layout, whose root is itself the only bound view, a TextView.
 * bind does no lookups: it checks for null and casts.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class StationAdjustmentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private StationAdjustmentTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StationAdjustmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationAdjustmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.station_adjustment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationAdjustmentTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same TextView, so a change made through either affects one view.
    // A root of any other type throws ClassCastException here.
    TextView title = (TextView) rootView;

    return new StationAdjustmentTitleBinding((TextView) rootView, title);
  }
}
