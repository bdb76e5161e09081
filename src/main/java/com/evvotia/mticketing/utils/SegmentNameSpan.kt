/*
 * Shrinks spanned text to three quarters of its size and colours it gray. It shifts the baseline
 * by (1 - shiftPercentage) times the difference between the old and new ascent, which is half with
 * the default of 0.5.
 */
package com.evvotia.mticketing.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.SuperscriptSpan

class SegmentNameSpan : SuperscriptSpan() {
  var shiftPercentage = .5

  override fun updateDrawState(tp: TextPaint) {
    val ascent = tp.ascent()
    tp.textSize = tp.textSize - tp.textSize / 4
    val fontHeightDelta = tp.fontMetrics.ascent
    tp.baselineShift = tp.baselineShift + (ascent.toDouble() - ascent.toDouble() * shiftPercentage
        - (fontHeightDelta.toDouble() - shiftPercentage * fontHeightDelta.toDouble())).toInt()
    tp.color = Color.GRAY
  }

  override fun updateMeasureState(tp: TextPaint) {
    updateDrawState(tp)
  }
}
