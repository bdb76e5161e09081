/*
 * Holds the seat cell layout with a FrameLayout root and six children: an SVG background plus
 * TextViews for the number, price, tvDot, tvMaleFemale and tvSeatPlace. It resolves the same ids
 * as the newer seat-down binding, from its own layout. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child in a fixed order and throws for the first
 * missing one. A layout lacking tvDot or tvSeatPlace cannot be bound here, even though the older
 * up-seat binding would accept it.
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

public final class ViewSeatUpNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Must be an SVGImageView in the layout; another class under this id fails with
   * ClassCastException during bind.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  public final TextView tvDot;

  public final TextView tvMaleFemale;

  public final TextView tvSeatPlace;

  private ViewSeatUpNewBinding(FrameLayout rootView,
      SVGImageView seatBackground, TextView seatNumber,
      TextView seatPrice, TextView tvDot, TextView tvMaleFemale,
      TextView tvSeatPlace) {
    this.rootView = rootView;
    this.seatBackground = seatBackground;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
    this.tvDot = tvDot;
    this.tvMaleFemale = tvMaleFemale;
    this.tvSeatPlace = tvSeatPlace;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewSeatUpNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatUpNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the explicit addView that
    // follows runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_seat_up_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatUpNewBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // All six lookups run in field order and stop at the first null. If tvDot and tvSeatPlace are
    // both absent, the break happens at tvDot, so only tvDot appears in the message.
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

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvMaleFemale;
      TextView tvMaleFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleFemale == null) {
        break missingId;
      }

      id = R.id.tvSeatPlace;
      TextView tvSeatPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPlace == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after every child has been found.
      return new ViewSeatUpNewBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice, tvDot, tvMaleFemale, tvSeatPlace);
    }
    // Only reachable through a break, so id names the lookup that returned null, as text of the
    // form package:id/tvDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
