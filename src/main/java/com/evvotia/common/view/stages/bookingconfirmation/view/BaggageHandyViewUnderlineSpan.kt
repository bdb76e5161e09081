/*
 * A text style that, despite its UnderlineSpan base, draws text without an underline and in fake
 * bold.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.text.TextPaint
import android.text.style.UnderlineSpan

class BaggageHandyViewUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
