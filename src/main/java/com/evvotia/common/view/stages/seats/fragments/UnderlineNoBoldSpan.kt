/*
 * Text under this span is drawn without underline and with fake bold instead.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.text.TextPaint
import android.text.style.UnderlineSpan

class UnderlineNoBoldSpan: UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }

}
