/*
 * Span that draws its text in fake bold with no underline, although it extends UnderlineSpan.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.text.TextPaint
import android.text.style.UnderlineSpan

class LuckySheetDialogUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
