package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Span без подчёркивания, с жирным начертанием для ссылок в тексте.
 */
class BookingConfirmationUnderlineSpan : UnderlineSpan() {
    /**
     * Link text is drawn bold instead of underlined; its colour is left unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
