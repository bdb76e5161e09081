/*
 * Wraps the order_list_item_time_helper layout, a FrameLayout holding one caption TextView.
 * inflate produces the view tree, and bind finds the caption by id, throwing a
 * NullPointerException with the resource name when it is absent. A returned binding therefore
 * always has a non-null tvLocalTimeCaption.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderListItemTimeHelperBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLocalTimeCaption;

  private OrderListItemTimeHelperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLocalTimeCaption) {
    this.rootView = rootView;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemTimeHelperBinding bind(@NonNull View rootView) {
    // With a single lookup, id at the throw can only be R.id.tvLocalTimeCaption.
    int id;
    missingId: {
      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      return new OrderListItemTimeHelperBinding((FrameLayout) rootView, tvLocalTimeCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderListItemTimeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches. The root therefore gets
    // no layout params from a parent, and the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemTimeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_item_time_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
