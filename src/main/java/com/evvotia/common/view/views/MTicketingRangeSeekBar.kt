/*
 * Integer range slider that keeps its own bounds and the last accepted selection. Each listener
 * setter wraps the caller's listener in one that, while the bar is enabled, checks the new thumb
 * values and pushes the thumbs back when they break the rule, then forwards the values on.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import com.evvotia.common.view.rangeseekbar.RangeSeekBar

class MTicketingRangeSeekBar : RangeSeekBar<Number> {

    /**
     * Start at 0 and are read only by the two-thumb listener, which clamps the selected values to
     * them.
     */
    var maxValue: Int = 0
    var minValue: Int = 0
    /**
     * Last selection that passed the checks, restored when a move is refused.
     */
    var lastSelectedMax: Int = 0
    var lastSelectedMin: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    override fun setOnRangeSeekBarChangeListener(fragmentListener: OnRangeSeekBarChangeListener<Number>?) {
        super.setOnRangeSeekBarChangeListener(object : OnRangeSeekBarChangeListener<Number> {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>, minValue: Number, maxValue: Number) {
                if ((bar as MTicketingRangeSeekBar).isEnabled) {
                    val newMin = minValue as Int
                    val newMax = maxValue as Int
                    if (bar.minValue > newMin) {
                        bar.setSelectedMinValue(bar.minValue)
                    }
                    if (bar.maxValue < newMax) {
                        bar.setSelectedMaxValue(bar.maxValue)
                    }
                    // A span under one unit, e.g. min 5 and max 5, restores the last accepted
                    // pair. The values must be Int, or the casts above throw.
                    if (newMax - newMin < 1) {
                        bar.setSelectedMinValue(bar.lastSelectedMin)
                        bar.setSelectedMaxValue(bar.lastSelectedMax)
                    } else {
                        bar.lastSelectedMin = newMin
                        bar.lastSelectedMax = newMax
                    }
                }
                // Called even after a revert, with the refused values rather than the restored
                // ones.
                fragmentListener?.onRangeSeekBarValuesChanged(bar, minValue, maxValue)
            }
        })
    }

    fun setOnRangeSeekBarChangeListenerSingleThumb(fragmentListener: OnRangeSeekBarChangeListener<Number>?) {
        super.setOnRangeSeekBarChangeListener(object : OnRangeSeekBarChangeListener<Number> {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>, minValue: Number, maxValue: Number) {
                if ((bar as MTicketingRangeSeekBar).isEnabled) {
                    val newMax = maxValue as Int
                    // A max of zero or less, e.g. dragging to 0, snaps back to the last positive
                    // max.
                    if (newMax > 0) {
                        bar.lastSelectedMax = newMax
                    } else {
                        bar.setSelectedMaxValue(bar.lastSelectedMax)
                    }
                }
                fragmentListener?.onRangeSeekBarValuesChanged(bar, minValue, maxValue)
            }
        })
    }
}
