/*
 * Decides whether the current date falls in a winter window, from 15 December until 10 January. It
 * uses that result to pick a snowy or plain background for a search button.
 */
package com.evvotia.mticketing.utils

import android.os.Build
import android.widget.Button

import com.evvotia.mticketing.R

import java.util.Calendar

object EasterEggHelper {

    /**
     * Both bounds are built from the current time, so the window spanning the new year is the one
     * around today. With the default argument, the result is false on devices below Android M.
     */
    fun isEasterEggDay(isRestrictedApiBelowM: Boolean = true): Boolean {
        val from = Calendar.getInstance().apply {
            val isBeforeJanuary = get(Calendar.MONTH) == Calendar.JANUARY
            // если сейчас январь, то отсчёт печки начат в декабре прошлого года
            if (isBeforeJanuary) roll(Calendar.YEAR, -1)
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 15)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val to = Calendar.getInstance().apply {
            val isDecember = get(Calendar.MONTH) == Calendar.DECEMBER
            // если сейчас декабрь, то отсчёт печки заканчивается в январе следующего года
            if (isDecember) roll(Calendar.YEAR, 1)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 10)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val today = Calendar.getInstance()

        // On 5 January, from is 15 December of the previous year and to is 10 January, so the
        // result is true. In June, from lies ahead and the first branch gives false.
        return when {
            today < from -> false // until 15 December
            today >= to -> false // from 10 January

            // optionally disabled below Android M
            isRestrictedApiBelowM && Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> false

            else -> true
        }
    }

    fun setSnowStyle(button: Button?) {
        button?.setBackgroundResource(
            if (isEasterEggDay()) R.drawable.search_button_style_snow
            else R.drawable.search_button_style
        )
    }
}
