/*
 * A text span whose drawing step turns on the paint's underline flag when the link text is drawn.
 */
package com.evvotia.common.view.pages.contacts.views

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Underlines the link text and changes nothing else of its look.
 */
class UnderlineOnlySpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
