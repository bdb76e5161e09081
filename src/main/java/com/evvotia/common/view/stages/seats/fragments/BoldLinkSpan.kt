package com.evvotia.common.view.stages.seats.fragments

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Переопределяем стиль ссылки - жирным шрифтом, без подчеркивания.
 */
class BoldLinkSpan : UnderlineSpan() {
    /**
     * Переопределение стиля.
     *
     * @param ds - параметры текста.
     */
    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so UnderlineSpan never draws its underline.
        ds.isUnderlineText = false
        // Synthetic bold, so no bold typeface is needed.
        ds.isFakeBoldText = true
    }
}
