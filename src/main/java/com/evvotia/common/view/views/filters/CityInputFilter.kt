/*
 * Input filter that blocks inserted text containing anything but Latin or Cyrillic letters,
 * hyphens or whitespace, and shows the result on an optional error layout.
 */
package com.evvotia.common.view.views.filters

import android.text.InputFilter
import android.text.Spanned

import com.google.android.material.textfield.TextInputLayout

class CityInputFilter(private val errorLayout: TextInputLayout? = null) : InputFilter {
    override fun filter(
        cs: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned,
        dStart: Int,
        dEnd: Int,
    ): CharSequence {
        // Only the inserted chunk cs is tested, not the whole field text. Returning "" discards
        // the insertion, while returning cs keeps it and clears the error.
        return if (cs != "" && !"^[-a-zA-Zа-яА-ЯёЁ\\s]+\$".toRegex().matches(cs)) {
            errorLayout?.error = "Используйте для ввода латиницу или кириллицу"
            ""
        } else {
            errorLayout?.error = null
            cs
        }
    }
}
