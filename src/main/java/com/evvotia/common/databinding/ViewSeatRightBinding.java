/*
 * Wraps the seat cell layout with a FrameLayout root, an SVG background, and number and price
 * TextViews. These are the same three ids as the left-seat binding, but inflated from a different
 * layout resource. The inflate overloads create the view and delegate to bind. bind resolves the
 * children and throws, naming the first id that is absent.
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

public final class ViewSeatRightBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * An AndroidSVG SVGImageView; the layout must declare this class, or a subclass, under
   * seat_background.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  private ViewSeatRightBinding(FrameLayout rootView,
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

  public static ViewSeatRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; addView below attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_seat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatRightBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The checks run background, number, then price. If the background alone is absent, nothing
    // else is looked up and the message names seat_background.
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

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewSeatRightBinding((FrameLayout) rootView, seatBackground, seatNumber,
          seatPrice);
    }
    // The reported text takes the form package:id/entry, for example ending in id/seat_price when
    // the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
