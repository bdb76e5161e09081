/*
 * Binds a SeatView's seat number, price and background child views to its fields, and clears them
 * on unbind.
 */
package com.evvotia.common.view.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.evvotia.common.R;

public class SeatView_ViewBinding implements Unbinder {
  private SeatView target;

  /**
   * Self-binding form in which the SeatView is also the root to search, so its children must
   * already be in place when this runs.
   */
  public SeatView_ViewBinding(SeatView target) {
    this(target, target);
  }

  public SeatView_ViewBinding(SeatView target, View source) {
    this.target = target;

    target.mSeatNumber = Utils.findRequiredViewAsType(source, R.id.seat_number, "field 'mSeatNumber'", TextView.class);
    target.mSeatPriceView = Utils.findRequiredViewAsType(source, R.id.seat_price, "field 'mSeatPriceView'", TextView.class);
    // Fails with an exception if the view under seat_background is not an SVGImageView.
    target.mSeatBackground = Utils.findRequiredViewAsType(source, R.id.seat_background, "field 'mSeatBackground'", SVGImageView.class);
  }

  @Override
  public void unbind() {
    SeatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeatNumber = null;
    target.mSeatPriceView = null;
    target.mSeatBackground = null;
  }
}
