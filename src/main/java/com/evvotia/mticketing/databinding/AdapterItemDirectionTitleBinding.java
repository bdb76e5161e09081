/*
 * Binds the adapter_item_direction_title layout: a LinearLayout root holding a LinearLayout
 * llClearBtn and two TextViews, message and tvClearBtn. None of the three fields is the root
 * itself; each one is looked up by id. inflate creates the views and passes the root to bind,
 * which checks llClearBtn, message and tvClearBtn in that order.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemDirectionTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClearBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvClearBtn;

  private AdapterItemDirectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClearBtn, @NonNull TextView message, @NonNull TextView tvClearBtn) {
    this.rootView = rootView;
    this.llClearBtn = llClearBtn;
    this.message = message;
    this.tvClearBtn = tvClearBtn;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given, so bind
    // always receives the layout root. Any attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.adapter_item_direction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llClearBtn;
      // findChildViewById searches the root's children for the id and returns null when none
      // matches, which sends control to the error path.
      LinearLayout llClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (llClearBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvClearBtn;
      TextView tvClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvClearBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root type; any other root makes this throw
      // ClassCastException after all three lookups have succeeded.
      return new AdapterItemDirectionTitleBinding((LinearLayout) rootView, llClearBtn, message,
          tvClearBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
