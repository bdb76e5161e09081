/*
 * Filters each edit to the binding's etSpecBaggageDescription field, keeping only digits, Latin
 * and Cyrillic letters, spaces, dots, commas and hyphens. When the field is empty, an edit whose
 * text starts with a space is rejected whole. If every character passes, returning null accepts
 * the edit unchanged. Otherwise the remaining characters are returned, carrying spans over when
 * the source has any.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.evvotia.common.databinding.DialogBaggageSpecViewBinding
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.util.regex.Pattern

class BaggageSpecViewInputFilter(private val binding: DialogBaggageSpecViewBinding) : InputFilter{

    private fun isCharAllowed(c: Char): Boolean {
        val pattern = "^[ 0-9а-яёА-ЯЁa-zA-Z.,-]+$"
        return Pattern.compile(pattern).matcher(c.toString()).matches()
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (binding.etSpecBaggageDescription.text?.length?.defaultValueIfNull(0) == 0) {
            if (source.isNotEmpty() && source[0] == ' ') {
                return ""
            }
        }
        val output = StringBuilder(end - start)
        var keepOriginal = true
        var p: Int = start
        while (p < end) {
            val c = source[p]
            // Example: pasting "a#b" gives the output "ab" with keepOriginal false, so "ab" is
            // inserted.
            if (isCharAllowed(c)) output.append(c) else keepOriginal = false
            p++
        }
        if (keepOriginal) return null else {
            if (source is Spanned) {
                val sp: Spannable = SpannableString(output)
                TextUtils.copySpansFrom(source, start, output.length, null, sp, 0)
                return sp
            } else {
                return output
            }
        }
    }
}
