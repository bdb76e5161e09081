/*
 * Wraps the seat cell layout, a FrameLayout root with an SVGImageView background and three
 * TextViews: seat number, seat price and tvMaleFemale. Callers either inflate the layout through
 * one of the inflate overloads or call bind on an existing root. bind resolves the four children
 * by id, in the order of the fields. The first child that cannot be found ends the search with an
 * exception naming its id.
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

public final class ViewSeatDownBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * seatBackground is an SVGImageView from the AndroidSVG library, not a plain ImageView, so the
   * layout entry must be of that type.
   */
  public final SVGImageView seatBackground;

  public final TextView seatNumber;

  public final TextView seatPrice;

  public final TextView tvMaleFemale;

  private ViewSeatDownBinding(FrameLayout rootView, SVGImageView seatBackground,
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

  public static ViewSeatDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSeatDownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and addView runs
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_seat_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSeatDownBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Suppose seat_background and seat_number are found but seat_price is absent. id then holds
    // R.id.seat_price at the break, and the message is the prefix plus a name of the form
    // package:id/seat_price.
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

      return new ViewSeatDownBinding((FrameLayout) rootView, seatBackground, seatNumber, seatPrice,
          tvMaleFemale);
    }
    // getResourceName returns text of the form package:type/entry. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
