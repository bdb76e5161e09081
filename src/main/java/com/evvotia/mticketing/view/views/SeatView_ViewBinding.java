/*
 * Looks up the three child views of a SeatView by id and assigns them to its package-visible
 * fields, then clears them on unbind. The one-argument constructor searches the seat view itself.
 */
package com.evvotia.mticketing.view.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.evvotia.mticketing.R;

public class SeatView_ViewBinding implements Unbinder {
    private SeatView target;

    public SeatView_ViewBinding(SeatView target) {
        this(target, target);
    }

    public SeatView_ViewBinding(SeatView target, View source) {
        this.target = target;

        target.mSeatNumber = Utils.findRequiredViewAsType(source, R.id.seat_number, "field 'mSeatNumber'", TextView.class);
        target.mSeatPriceView = Utils.findRequiredViewAsType(source, R.id.seat_price, "field 'mSeatPriceView'", TextView.class);
        target.mSeatBackground = Utils.findRequiredViewAsType(source, R.id.seat_background, "field 'mSeatBackground'", SVGImageView.class);
    }

    @Override
    public void unbind() {
        SeatView target = this.target;
        // A second unbind finds the target null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeatNumber = null;
        target.mSeatPriceView = null;
        target.mSeatBackground = null;
    }
}
