/*
 * Gives typed access to the order_list_item layout: a clickable FrameLayout, a LinearLayout for
 * tickets and the first OrderTicketTemplate. inflate builds the tree, and bind resolves the three
 * children by id in a fixed order. bind throws NullPointerException with the resource name of the
 * first child that is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.OrderTicketTemplate;

import androidx.viewbinding.ViewBindings;

public final class OrderListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickable;

  @NonNull
  public final LinearLayout llTicketsContainer;

  @NonNull
  public final OrderTicketTemplate ticketFirst;

  private OrderListItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClickable,
      @NonNull LinearLayout llTicketsContainer, @NonNull OrderTicketTemplate ticketFirst) {
    this.rootView = rootView;
    this.flClickable = flClickable;
    this.llTicketsContainer = llTicketsContainer;
    this.ticketFirst = ticketFirst;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flClickable;
      FrameLayout flClickable = ViewBindings.findChildViewById(rootView, id);
      if (flClickable == null) {
        break missingId;
      }

      id = R.id.ll_tickets_container;
      LinearLayout llTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTicketsContainer == null) {
        break missingId;
      }

      id = R.id.ticket_first;
      // The result is cast on assignment. If the view with this id is not an OrderTicketTemplate,
      // this throws ClassCastException rather than reporting a missing view.
      OrderTicketTemplate ticketFirst = ViewBindings.findChildViewById(rootView, id);
      if (ticketFirst == null) {
        break missingId;
      }

      return new OrderListItemBinding((FrameLayout) rootView, flClickable, llTicketsContainer,
          ticketFirst);
    }
    // Reached only through a break, so id holds the failing lookup. For example, it holds
    // ll_tickets_container when flClickable was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
