/*
 * Binds the order_ticket_dot_delimiter layout, a RelativeLayout root with two child views,
 * dot_space and top_space. Both inflate overloads inflate the layout detached and hand its root to
 * bind. Callers holding an already inflated root can call bind directly. bind returns a holder
 * only when both children are found.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class OrderTicketDotDelimiterBinding implements ViewBinding {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, so bind searches and casts the
    // right view; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.order_ticket_dot_delimiter, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTicketDotDelimiterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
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

      return new OrderTicketDotDelimiterBinding((RelativeLayout) rootView, dotSpace, topSpace);
    }
    // Reached only on a failed lookup: if dot_space is found but top_space is not, id still holds
    // R.id.top_space and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
