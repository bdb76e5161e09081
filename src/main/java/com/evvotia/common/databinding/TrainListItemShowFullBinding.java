/*
 * Binds the train_list_item_show_full row, whose LinearLayout root holds one text view, and
 * exposes both through final fields. inflate reads the layout and hands the root to bind, which
 * checks for the single child.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class TrainListItemShowFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowAllTrains;

  @NonNull
  public final TextView tvShowAllTrains;

  private TrainListItemShowFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowAllTrains, @NonNull TextView tvShowAllTrains) {
    this.rootView = rootView;
    this.llShowAllTrains = llShowAllTrains;
    this.tvShowAllTrains = tvShowAllTrains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainListItemShowFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainListItemShowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.train_list_item_show_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainListItemShowFullBinding bind(@NonNull View rootView) {
    // The root itself serves as llShowAllTrains, since findChildViewById searches only below the
    // root; both fields therefore refer to the same LinearLayout, and a root of another type
    // throws ClassCastException here.
    LinearLayout llShowAllTrains = (LinearLayout) rootView;

    int id = R.id.tvShowAllTrains;
    TextView tvShowAllTrains = ViewBindings.findChildViewById(rootView, id);
    // A missing text view stops bind at once with its resource name in the message, and no binding
    // is returned.
    if (tvShowAllTrains == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TrainListItemShowFullBinding((LinearLayout) rootView, llShowAllTrains,
        tvShowAllTrains);
  }
}
