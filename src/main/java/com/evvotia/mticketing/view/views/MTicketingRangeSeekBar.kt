/*
 * A range seek bar over Number values that adds its own rules before the caller's listener runs.
 * minValue and maxValue act as allowed bounds, and lastSelected* remember the last accepted
 * selection. The two setters wrap a caller's listener: one enforces two-thumb bounds and a minimum
 * gap, the other a positive single-thumb max.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import com.evvotia.mticketing.view.rangeseekbar.RangeSeekBar

class MTicketingRangeSeekBar : RangeSeekBar<Number> {
    /**
     * Bounds used to clamp the selection. Both default to 0.
     */
    var maxValue: Int = 0
    var minValue: Int = 0
    /**
     * Last selection that passed the checks. It is restored when a new one is rejected.
     */
    var lastSelectedMin: Int = 0
    var lastSelectedMax: Int = 0

    override fun setOnRangeSeekBarChangeListener(fragmentListener: OnRangeSeekBarChangeListener<Number>?) {
        super.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>, minValue: Number, maxValue: Number) {
                // While disabled, changes pass straight to the caller without correction. The
                // casts assume values arrive as Int.
                if((bar as MTicketingRangeSeekBar).isEnabled) {
                    val min = minValue as Int
                    val max = maxValue as Int
                    // With a bound of 2, dragging the min thumb to 1 resets the selected min to 2.
                    if (bar.minValue > min) {
                        bar.selectedMinValue = bar.minValue
                    }
                    if (bar.maxValue < max) {
                        bar.selectedMaxValue = bar.maxValue
                    }
                    // A range narrower than 1, e.g. min 4 and max 4, reverts both thumbs. The
                    // check uses the values before clamping.
                    if (max - min < 1) {
                        bar.selectedMinValue = bar.lastSelectedMin
                        bar.selectedMaxValue = bar.lastSelectedMax
                    } else {
                        bar.lastSelectedMin = min
                        bar.lastSelectedMax = max
                    }
                }
                // The caller receives the original values reported by the bar, not the corrected
                // ones.
                fragmentListener?.onRangeSeekBarValuesChanged(bar, minValue, maxValue)
            }

        })
    }

    fun setOnRangeSeekBarChangeListenerSingleThumb(fragmentListener: OnRangeSeekBarChangeListener<Number>?) {
        super.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>, minValue: Number, maxValue: Number) {
                if((bar as MTicketingRangeSeekBar).isEnabled) {
                    val max = maxValue as Int
                    // A max of 0 or less restores the last accepted max, which is 0 until a
                    // positive value is seen.
                    if (max > 0) {
                        bar.lastSelectedMax = max
                    } else{
                        bar.selectedMaxValue = bar.lastSelectedMax
                    }
                }
                fragmentListener?.onRangeSeekBarValuesChanged(bar, minValue, maxValue)
            }
        })
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
