/*
 * Although it extends UnderlineSpan, it draws the text without an underline and in fake bold
 * instead.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.text.TextPaint
import android.text.style.UnderlineSpan

class UnderlineLinkSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
