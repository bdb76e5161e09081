/*
 * Draws text in bold with a baseline shift computed from the arrow glyph's bounds and the font
 * metrics; neither override calls super, so no superscript shift is applied.
 */
package com.evvotia.common.utils

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.SuperscriptSpan

class ArrowBoldUpBaselineSpan : SuperscriptSpan() {

    val arrow = "\u2192"

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = Typeface.create(tp.typeface, Typeface.BOLD)

        val bounds = Rect()
        tp.getTextBounds(arrow, 0, arrow.length, bounds)

        val curHeight = tp.fontMetrics.descent - tp.fontMetrics.ascent
        val verticalShift = ((bounds.height() - curHeight) / 2 + tp.fontMetrics.descent) *
                (tp.fontMetrics.descent / tp.fontMetrics.ascent)

        tp.baselineShift -= verticalShift.toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        // Measuring with the same bold face and shift keeps the width used for layout equal to the
        // drawn width.
        updateDrawState(tp)
    }
}
