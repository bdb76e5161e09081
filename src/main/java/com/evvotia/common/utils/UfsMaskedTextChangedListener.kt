/*
 * Reformats the field after every edit. afterTextChanged keeps only the digits, places them into
 * the mask slots, writes the result back to the field and reports the extracted digits to the
 * listener. The init block parses the format string into slots once. The editing flag keeps the
 * write-back from re-entering the watcher.
 */
package com.evvotia.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of a field in the given digit mask and reports each change. In the mask, "0"
 * inside square brackets is a required digit and "9" an optional one; other characters are shown
 * as they are. For example "[000000]" takes up to six digits.
 */
class UfsMaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    /**
     * The mask as a list of slots: '0' and '9' take a digit, any other char is a literal.
     */
    private val slots: List<Char>
    /**
     * The number of '0' slots. The mask counts as filled once this many digits are extracted, so
     * '9' slots never affect the result.
     */
    private val requiredDigits: Int
    private var editing = false

    init {
        val parsed = ArrayList<Char>()
        var inBrackets = false
        for (c in format) {
            when {
                c == '[' -> inBrackets = true
                c == ']' -> inBrackets = false
                // Inside brackets, any character other than '0' or '9' is dropped, and the
                // brackets themselves are never kept.
                inBrackets && (c == '0' || c == '9') -> parsed.add(c)
                !inBrackets -> parsed.add(c)
            }
        }
        slots = parsed
        requiredDigits = parsed.count { it == '0' }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val digits = s.filter { it.isDigit() }
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var next = 0
        // Example: the format "[00]-[00]" gives the slots 0, 0, '-', 0, 0. Typing "123" formats as
        // "12-3" and extracts "123", so maskFilled is false because 3 < 4. Typing "12" leaves out
        // the dash. Digits beyond the last slot are dropped.
        for (slot in slots) {
            if (slot == '0' || slot == '9') {
                if (next >= digits.length) break
                formatted.append(digits[next])
                extracted.append(digits[next])
                next++
            } else {
                // Literals are written only while digits follow them.
                if (next >= digits.length) break
                formatted.append(slot)
            }
        }
        // The text is written back only when it differs, which keeps the watcher from looping.
        // After a write-back the cursor moves to the end of the field.
        if (formatted.toString() != s.toString()) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
            field.setSelection(field.text?.length ?: 0)
        }
        // Called after every edit that did not come from the write-back, including edits whose
        // text was already formatted.
        valueListener?.onTextChanged(extracted.length >= requiredDigits, extracted.toString())
    }
}
