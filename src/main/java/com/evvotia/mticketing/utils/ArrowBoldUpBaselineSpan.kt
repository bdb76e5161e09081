/*
 * Draws the spanned text in bold and shifts its baseline by an amount computed from the bounds of
 * a right-arrow glyph.
 */
package com.evvotia.mticketing.utils

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.SuperscriptSpan

class ArrowBoldUpBaselineSpan : SuperscriptSpan() {
    val arrow = "\u2192"
    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = Typeface.create(tp.typeface, Typeface.BOLD)
        val rect = Rect()
        tp.getTextBounds(arrow, 0, arrow.length, rect)
        val fontHeightDelta = (rect.height() - (tp.fontMetrics.descent - tp.fontMetrics.ascent)) / 2
        // Ascent is negative, so descent divided by ascent is a negative ratio. The product is
        // truncated to Int and taken off any shift already on the paint.
        tp.baselineShift -= (((fontHeightDelta + tp.fontMetrics.descent) * (tp.fontMetrics.descent / tp.fontMetrics.ascent))).toInt()

    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
