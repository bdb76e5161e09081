/*
 * Wraps the order_list_item layout: a FrameLayout root with a LinearLayout ticket container and an
 * OrderTicketTemplate. bind looks up the container first and then ticket_first. It returns the
 * binding only when both are found, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.views.OrderTicketTemplate;

public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTicketsContainer;

  /**
   * The lookup goes by ID only; the result is assigned as an OrderTicketTemplate, so a view of
   * another class under ticket_first fails with a ClassCastException.
   */
  @NonNull
  public final OrderTicketTemplate ticketFirst;

  private OrderListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTicketsContainer, @NonNull OrderTicketTemplate ticketFirst) {
    this.rootView = rootView;
    this.llTicketsContainer = llTicketsContainer;
    this.ticketFirst = ticketFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's root rather than parent.
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tickets_container;
      LinearLayout llTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTicketsContainer == null) {
        break missingId;
      }

      id = R.id.ticket_first;
      OrderTicketTemplate ticketFirst = ViewBindings.findChildViewById(rootView, id);
      if (ticketFirst == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new OrderListItemBinding((FrameLayout) rootView, llTicketsContainer, ticketFirst);
    }
    // Example: if ll_tickets_container is found but ticket_first is not, id holds
    // R.id.ticket_first, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
