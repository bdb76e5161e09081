/*
 * Binds the adapter_item_direction_history row layout: a LinearLayout root with required TextViews
 * text and tvDistance. The root doubles as directionItemContainer. bind checks text first and
 * fills the holder only after both TextViews are found.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class AdapterItemDirectionHistoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child, taken from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout directionItemContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvDistance;

  private AdapterItemDirectionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directionItemContainer, @NonNull TextView text,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.directionItemContainer = directionItemContainer;
    this.text = text;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be resolved against it;
    // attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.adapter_item_direction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout directionItemContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when text was found. If tvDistance is missing, id still equals
      // R.id.tvDistance at the break, so the message names that view.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new AdapterItemDirectionHistoryBinding((LinearLayout) rootView,
          directionItemContainer, text, tvDistance);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
