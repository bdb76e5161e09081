/*
 * Holds the seat cell layout with a FrameLayout root, an SVG background, and TextViews for the
 * number, the price and tvMaleFemale. It uses the same four ids as the seat-down binding, with its
 * own layout resource. Inflation goes through the inflate overloads into bind, which resolves the
 * children by id. A child that cannot be found ends binding with an exception naming it.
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

public final class ViewSeatUpBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Declared as SVGImageView, so the layout view with this id must be one for the typed lookup to
   * succeed.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  public final TextView tvMaleFemale;

  private ViewSeatUpBinding(FrameLayout rootView, SVGImageView seatBackground,
      TextView seatNumber, TextView seatPrice,
      TextView tvMaleFemale) {
    this.rootView = rootView;
    this.seatBackground = seatBackground;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
    this.tvMaleFemale = tvMaleFemale;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewSeatUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so it takes layout params from parent, then attached only when
    // attachToParent is true; that path calls addView on parent, so parent cannot be null there.
    View root = inflater.inflate(R.layout.view_seat_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatUpBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks with id still set to that lookup's id. If seat_price is absent,
    // seat_background and seat_number have already been found, and the message names seat_price.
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

      id = R.id.tvMaleFemale;
      TextView tvMaleFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleFemale == null) {
        break missingId;
      }

      // This step requires a FrameLayout root and is reached only when all four views were found.
      return new ViewSeatUpBinding((FrameLayout) rootView, seatBackground, seatNumber, seatPrice,
          tvMaleFemale);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
