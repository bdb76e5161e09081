/*
 * Discards any inserted chunk that has characters other than digits and dots; only the characters
 * are checked, not the date's format or length.
 */
package com.evvotia.common.view.views.filters

import android.text.InputFilter
import android.text.Spanned

class DateInputFilter : InputFilter {
    override fun filter(
        cs: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned,
        dStart: Int,
        dEnd: Int,
    ): CharSequence {
        return if (cs != "" && !"^[0-9.]+\$".toRegex().matches(cs)) {
            ""
        } else cs
    }
}
