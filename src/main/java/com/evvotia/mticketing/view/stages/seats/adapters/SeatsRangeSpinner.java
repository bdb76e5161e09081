/*
 * A BaseDynamicSpinner whose only own behavior is its title text, read from the diapason title
 * string resource. All six constructors forward unchanged to the matching base constructor. It can
 * therefore be created from code, with a spinner mode, or inflated from XML with attributes, style
 * and popup theme.
 */
package com.evvotia.mticketing.view.stages.seats.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseDynamicSpinner;

public class SeatsRangeSpinner extends BaseDynamicSpinner {

    public SeatsRangeSpinner(Context context) {
        super(context);
    }

    public SeatsRangeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsRangeSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsRangeSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SeatsRangeSpinner(Context context, int mode) {
        super(context, mode);
    }

    public SeatsRangeSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
    }

    /**
     * Unlike the seats adapters, reads the string straight from the Context instead of going
     * through getResources. The string returned is the same resource either way.
     */
    @Override
    public String getUpperText() {
        return getContext().getString(R.string.seats_params_spinner_diapason_title);
    }
}
