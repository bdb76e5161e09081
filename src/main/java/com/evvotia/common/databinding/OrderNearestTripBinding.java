/*
 * Wraps the order_nearest_trip layout: a FrameLayout root with a LinearLayout ticket container and
 * a NearestTripTemplate. bind looks up the container and then ticketFirst in that order, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first absent ID.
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
import com.evvotia.common.view.views.NearestTripTemplate;

public final class OrderNearestTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTicketsContainer;

  @NonNull
  public final NearestTripTemplate ticketFirst;

  private OrderNearestTripBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTicketsContainer, @NonNull NearestTripTemplate ticketFirst) {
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
  public static OrderNearestTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNearestTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.order_nearest_trip, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNearestTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tickets_container;
      LinearLayout llTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTicketsContainer == null) {
        break missingId;
      }

      // This layout uses the ID ticketFirst, not ticket_first as order_list_item does, and the
      // view must be a NearestTripTemplate or the assignment fails with ClassCastException.
      id = R.id.ticketFirst;
      NearestTripTemplate ticketFirst = ViewBindings.findChildViewById(rootView, id);
      if (ticketFirst == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new OrderNearestTripBinding((FrameLayout) rootView, llTicketsContainer, ticketFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
