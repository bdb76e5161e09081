/*
 * Binds the view_seat_right layout: a FrameLayout root with an SVGImageView background and
 * TextViews showing the seat number and price. inflate creates the root and forwards it to bind,
 * which resolves the three children by id and constructs the binding only when every lookup
 * succeeds. Otherwise it throws with the first missing id. The child ids match those of the other
 * seat bindings, so only the inflated layout differs.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVGImageView;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSeatRightBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView seatBackground;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatPrice;

  /**
   * Private, so callers get instances from bind or inflate, never with missing views.
   */
  private ViewSeatRightBinding(@NonNull FrameLayout rootView, @NonNull SVGImageView seatBackground,
      @NonNull TextView seatNumber, @NonNull TextView seatPrice) {
    this.rootView = rootView;
    this.seatBackground = seatBackground;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeatRightBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent here only provides layout params. Attaching happens below, and a true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_seat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeatRightBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the message after a break names the right view. The
    // checks stop at the first null, so only one missing id is ever reported even if several are
    // absent.
    missingId: {
      id = R.id.seat_background;
      SVGImageView seatBackground = ViewBindings.findChildViewById(rootView, id);
      if (seatBackground == null) {
        break missingId;
      }

      id = R.id.seat_number;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seat_price;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout throws ClassCastException.
      return new ViewSeatRightBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice);
    }
    // Only reached through a break. getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
