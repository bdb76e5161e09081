/*
 * Accepts an insert only if it is made of Latin or Cyrillic letters, hyphens and whitespace, and
 * sets or clears an error on the optional layout.
 */
package com.evvotia.mticketing.view.views.filters

import android.text.InputFilter
import android.text.Spanned
import com.google.android.material.textfield.TextInputLayout

class CityInputFilter(private val errorLayout: TextInputLayout? = null)  : InputFilter {

    override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
        var res = cs
        // An empty insert, as on deletion, passes and clears the error; a rejected paste is
        // dropped whole.
        if (cs != "" && !Regex("^[-a-zA-Zа-яА-ЯёЁ\\s]+\$").matches(cs)) {
            errorLayout?.error = "Используйте для ввода латиницу или кириллицу"
            res = ""
        } else {
            errorLayout?.error = null
        }
        return res
    }
}
