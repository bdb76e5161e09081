/*
 * Binds the order_nearest_trip layout: a clickable FrameLayout and a NearestTripTemplate under a
 * FrameLayout root. inflate builds the views, and bind resolves both children before constructing
 * the holder. bind throws a NullPointerException that names the first missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.NearestTripTemplate;

import androidx.viewbinding.ViewBindings;

public final class OrderNearestTripBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickable;

  @NonNull
  public final NearestTripTemplate ticketFirst;

  private OrderNearestTripBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClickable,
      @NonNull NearestTripTemplate ticketFirst) {
    this.rootView = rootView;
    this.flClickable = flClickable;
    this.ticketFirst = ticketFirst;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNearestTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flClickable;
      FrameLayout flClickable = ViewBindings.findChildViewById(rootView, id);
      if (flClickable == null) {
        break missingId;
      }

      // This lookup uses a literal integer id instead of an R field. If no child carries it, the
      // error message shows whatever resource name that number resolves to, and getResourceName
      // throws Resources.NotFoundException if it resolves to none.
      id = 2131363549;
      NearestTripTemplate ticketFirst = ViewBindings.findChildViewById(rootView, id);
      if (ticketFirst == null) {
        break missingId;
      }

      // Both children are stored as found. The root itself is only cast, so a root that is not a
      // FrameLayout throws ClassCastException.
      return new OrderNearestTripBinding((FrameLayout) rootView, flClickable, ticketFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderNearestTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNearestTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_nearest_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
