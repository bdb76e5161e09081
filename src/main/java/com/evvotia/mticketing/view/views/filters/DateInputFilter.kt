package com.evvotia.mticketing.view.views.filters

import android.text.InputFilter
import android.text.Spanned

/**
 * <b>DateInputFilter</b> limits symbols that can be inserted to the input field.
 * Used to insert dates.
 * */
class DateInputFilter : InputFilter {

    /**
     * @param cs charSequense that is inserted into input field.
     * Validates charSequense by regex (allowed only numerical and dot symbols).
     * @return empty string if symb will be incorrect.
     */
    override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
        // Only digits and dots pass; a deletion arrives as an empty string and is accepted. The
        // date format itself is not checked, so "1..2" gets through.
        return if(cs != "" && !Regex("^[0-9.]+\$").matches(cs)) {
            ""
        }
        else
            cs
    }
}
