/*
 * Binds the order_ticket_dot_delimiter layout, a RelativeLayout containing a dot space view and a
 * top space view. inflate creates the views, and bind resolves both by id. bind stops at the first
 * missing view with a NullPointerException that carries its resource name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderTicketDotDelimiterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dotSpace;

  @NonNull
  public final View topSpace;

  private OrderTicketDotDelimiterBinding(@NonNull RelativeLayout rootView,
      @NonNull View dotSpace, @NonNull View topSpace) {
    this.rootView = rootView;
    this.dotSpace = dotSpace;
    this.topSpace = topSpace;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dot_space is checked before top_space, so when both are absent the message names
      // dot_space.
      id = R.id.dot_space;
      View dotSpace = ViewBindings.findChildViewById(rootView, id);
      if (dotSpace == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups pass.
      return new OrderTicketDotDelimiterBinding((RelativeLayout) rootView, dotSpace, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ticket_dot_delimiter, parent, false);
    if (attachToParent) {
      // Adding the view by hand replaces attaching during inflation, and it needs a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
