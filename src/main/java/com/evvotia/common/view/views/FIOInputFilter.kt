/*
 * Limits a text field to Latin and Cyrillic letters, hyphens, apostrophes and spaces. It shows a
 * message on an optional TextInputLayout when other characters arrive. The error, and the hint if
 * one was given, are cleared right away when valid or empty text comes in. After rejected input
 * they are cleared 2000 ms later on the main thread.
 */
package com.evvotia.common.view.views

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned

import com.google.android.material.textfield.TextInputLayout

class FIOInputFilter(private val errorLayout: TextInputLayout? = null, private val defaultHintText: String? = null) : InputFilter {
    private val handler = Handler(Looper.getMainLooper())

    private val runnable = Runnable {
        errorLayout?.error = null
        defaultHintText?.let { errorLayout?.hint = it }
    }

    /**
     * Removing the pending runnable first restarts the 2-second timer on each bad input instead of
     * queuing several resets.
     */
    private fun resetErrorLayout() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 2000)
    }

    override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
        var filtered = ""

        // Returning the source unchanged accepts the change as typed.
        if (cs == "") {
            // сброс при удалении всех символов
            errorLayout?.error = null
            defaultHintText?.let { errorLayout?.hint = it }

            return cs
        }

        val reg = Regex("^[-a-zA-Zа-яёъА-ЯЁЪ' ]+\$")
        // The pattern is checked against the whole source text, so one bad character sends the
        // input down the error path.
        if (cs.toString().matches(reg)) {
            // сброс если текущий текст соответствует паттерну
            errorLayout?.error = null
            defaultHintText?.let { errorLayout?.hint = it }

            return cs
        }

        // установка ошибки
        errorLayout?.error = "Используйте для ввода латиницу или кириллицу"
        defaultHintText?.let { errorLayout?.hint = "Используйте для ввода латиницу или кириллицу" }

        // сброс
        resetErrorLayout()

        // формирование нового текста
        for (i in 0 until cs.length) {
            val chr = cs[i].toString()
            if (chr.matches(reg)) filtered += cs[i]
        }
        return filtered
    }
}
