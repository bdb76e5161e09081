/*
 * Binds the train_list_item_show_full layout, whose LinearLayout root is exposed both through
 * getRoot and as llShowAllTrains, plus a tvShowAllTrains text view. Inflate builds the tree and
 * calls bind, which resolves the one child or throws.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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
    // False returns the root itself; addView follows only when attachToParent is set, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.train_list_item_show_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainListItemShowFullBinding bind(@NonNull View rootView) {
    // The root is reused as llShowAllTrains instead of being looked up, because findChildViewById
    // searches only the root's children and would not match the root's own id.
    LinearLayout llShowAllTrains = (LinearLayout) rootView;

    int id = R.id.tvShowAllTrains;
    // With a single lookup, id can only hold tvShowAllTrains when the exception is built.
    missingId: {
      TextView tvShowAllTrains = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllTrains == null) {
        break missingId;
      }

      return new TrainListItemShowFullBinding((LinearLayout) rootView, llShowAllTrains, tvShowAllTrains);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
