/*
 * Shrinks text by a quarter, grays it and moves it up by (1 - shiftPercentage) times the gap
 * between the original and the shrunken ascent.
 */
package com.evvotia.common.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.SuperscriptSpan

class SegmentNameSpan : SuperscriptSpan() {

    var shiftPercentage = 0.5

    override fun updateDrawState(tp: TextPaint) {
        val origAscent = tp.ascent()

        tp.textSize = tp.textSize - tp.textSize / 4

        // With shiftPercentage 0.5 and ascent -20 before and -15 after shrinking, the shift is -10
        // - (-7.5) = -2.5, truncated to -2, so the text rises 2 px.
        val superscriptAscent = tp.fontMetrics.ascent

        // superscript baseline = origAscent - origAscent*shiftPercentage
        // superscript baseline - superscriptAscent = superscriptAscent*shiftPercentage
        tp.baselineShift += (origAscent - origAscent * shiftPercentage -
                (superscriptAscent - superscriptAscent * shiftPercentage)).toInt()

        // set gray color.
        tp.setColor(Color.GRAY)
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
