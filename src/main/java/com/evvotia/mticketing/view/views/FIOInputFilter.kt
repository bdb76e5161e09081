/*
 * Input filter for name fields that lets through only Latin and Cyrillic letters, spaces, hyphens
 * and apostrophes. Accepted input clears the error on the optional TextInputLayout and restores
 * the default hint. Rejected input puts an error message in both the error and the hint, strips
 * the offending characters, and schedules a reset on the main thread two seconds later.
 */
package com.evvotia.mticketing.view.views

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned

import com.google.android.material.textfield.TextInputLayout

import kotlin.text.Regex

//фильтр, предотвращающий ввод в поле ФИО или инициалов некорректного формата (необходимо использовать лат или кириллицу)
class FIOInputFilter(private val errorLayout: TextInputLayout? = null, private val defaultHintText: String? = null) :
    InputFilter {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        errorLayout?.error = null
        defaultHintText?.let { errorLayout?.hint = it }
    }
    private fun resetErrorLayout() {
        // Dropping the pending reset first means the 2-second countdown restarts with each bad
        // input instead of firing early.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 2000)
    }
    //кириллица, лат, пробел, дефис, апостроф
    private val pattern = Regex("^[-a-zA-Zа-яёъА-ЯЁЪ' ]+$")

    override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {

        return if (cs == "") {
            //корректный ввод, поэтому убираем ошибку
            errorLayout?.error = null
            defaultHintText?.let { errorLayout?.hint = it }
            cs
        } else if (pattern.matches(cs.toString())) cs.also {
            errorLayout?.error = null
            defaultHintText?.let { errorLayout?.hint = it }
        } else {
            //ошибка ввода
            errorLayout?.error = "Используйте для ввода латиницу или кириллицу"
            defaultHintText?.let { errorLayout?.hint = "Используйте для ввода латиницу или кириллицу" }
            resetErrorLayout()
            // Keeps only the characters that match on their own, e.g. "Ann5" becomes "Ann".
            var cleanString = ""
            for (i in 0 until cs.length) {
                val c = cs[i]
                if (pattern.matches(c.toString())) {
                    cleanString += c
                }
            }
            cleanString
        }
    }
}
