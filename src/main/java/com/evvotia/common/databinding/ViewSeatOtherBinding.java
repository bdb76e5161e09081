/*
 * Holds the seat cell layout with a FrameLayout root, an SVG background, and TextViews for the
 * seat number, seat price and tvMaleFemale. Each inflate overload inflates the layout and passes
 * its root to bind. bind checks the four children in field order and either returns the holder or
 * throws for the first one that is absent. bind also works on a root inflated elsewhere, as long
 * as it has these ids.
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

public final class ViewSeatOtherBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Must be an SVGImageView in the layout, or the typed lookup fails with ClassCastException.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  public final TextView tvMaleFemale;

  private ViewSeatOtherBinding(FrameLayout rootView,
      SVGImageView seatBackground, TextView seatNumber,
      TextView seatPrice, TextView tvMaleFemale) {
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

  public static ViewSeatOtherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatOtherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it receives parent's layout params; attaching
    // happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_seat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatOtherBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: with seat_background, seat_number and seat_price found but tvMaleFemale absent, the
    // fourth check breaks with id equal to R.id.tvMaleFemale, and the exception names that id.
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

      // The cast to FrameLayout runs after all lookups, so a wrong root type surfaces only once
      // every child is found.
      return new ViewSeatOtherBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice, tvMaleFemale);
    }
    // getResourceName throws Resources.NotFoundException for an id that these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
