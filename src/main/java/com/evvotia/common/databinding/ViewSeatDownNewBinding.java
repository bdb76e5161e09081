/*
 * Holds the seat cell layout with six children under a FrameLayout root: an SVG background and
 * five TextViews, including tvDot and tvSeatPlace, beyond the number, price and tvMaleFemale
 * views. Both inflate overloads create the layout and delegate to bind. bind resolves each child
 * by id in a fixed order, and a failed lookup jumps out of the labelled block to the throw. This
 * class resolves the same ids as the seat-down binding, plus tvDot and tvSeatPlace, so a layout
 * lacking either of those fails here even if the seat-down binding would accept it.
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

public final class ViewSeatDownNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as SVGImageView, so the layout element with this id must be that class or a subclass.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  public final TextView tvDot;

  public final TextView tvMaleFemale;

  public final TextView tvSeatPlace;

  private ViewSeatDownNewBinding(FrameLayout rootView,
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

  public static ViewSeatDownNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatDownNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout params come from parent without adding the view yet;
    // the explicit addView below then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_seat_down_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatDownNewBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first miss. With every child present except tvSeatPlace, the five
    // earlier lookups succeed and the message names tvSeatPlace. With several absent, only the
    // earliest in this order is reported.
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

      // The root cast throws ClassCastException when the layout root is not a FrameLayout. It runs
      // only after all six lookups succeed.
      return new ViewSeatDownNewBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice, tvDot, tvMaleFemale, tvSeatPlace);
    }
    // Reached only through a break, so id always holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
