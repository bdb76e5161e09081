/*
 * Wraps the seat cell layout with a FrameLayout root, an SVG background and TextViews for the seat
 * number and price. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the three children by id and builds the holder. If a child is missing, bind throws with
 * that child's resource name.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;
import com.evvotia.common.R;

public final class ViewSeatLeftBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * An SVGImageView from the AndroidSVG library; a layout that uses another view class under this
   * id fails with ClassCastException when bound.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  private ViewSeatLeftBinding(FrameLayout rootView,
      SVGImageView seatBackground, TextView seatNumber,
      TextView seatPrice) {
    this.rootView = rootView;
    this.seatBackground = seatBackground;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewSeatLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view is attached afterwards,
    // and only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_seat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatLeftBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order decides what is reported: if seat_number and seat_price are both absent, id is left at
    // R.id.seat_number and the message names seat_number.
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

      // This cast requires a FrameLayout root.
      return new ViewSeatLeftBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice);
    }
    // The name of the failing id is turned into text such as package:id/seat_price for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
