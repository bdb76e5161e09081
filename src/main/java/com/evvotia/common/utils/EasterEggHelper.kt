/*
 * Decides whether the current moment falls in a seasonal window and picks the snow-styled search
 * button background while it does.
 */
package com.evvotia.common.utils

import android.annotation.SuppressLint
import android.widget.Button

import com.evvotia.common.R

import java.util.Calendar

object EasterEggHelper {

    fun isEasterEggDay(isRestrictedApiBelowM: Boolean = true): Boolean {
        val seasonStart = Calendar.getInstance()
        // In January the start moves back a year, so a window begun the previous December still
        // covers today.
        if (seasonStart[Calendar.MONTH] == Calendar.JANUARY) {
            seasonStart.roll(Calendar.YEAR, -1)
        }
        seasonStart[Calendar.MONTH] = Calendar.DECEMBER
        seasonStart[Calendar.DAY_OF_MONTH] = 15
        seasonStart[Calendar.HOUR_OF_DAY] = 0
        seasonStart[Calendar.MINUTE] = 0
        seasonStart[Calendar.SECOND] = 0

        val seasonEnd = Calendar.getInstance()
        // In December the end moves forward a year for the same reason.
        if (seasonEnd[Calendar.MONTH] == Calendar.DECEMBER) {
            seasonEnd.roll(Calendar.YEAR, 1)
        }
        seasonEnd[Calendar.MONTH] = Calendar.JANUARY
        seasonEnd[Calendar.DAY_OF_MONTH] = 10
        seasonEnd[Calendar.HOUR_OF_DAY] = 0
        seasonEnd[Calendar.MINUTE] = 0
        seasonEnd[Calendar.SECOND] = 0

        val calendar = Calendar.getInstance()

        // From February to November the start (December 15) lies after the end (January 10) of the
        // same year, so this is false.
        return calendar >= seasonStart && calendar < seasonEnd
    }

    @SuppressLint("RestrictedApi")
    fun setSnowStyle(button: Button?) {
        button?.setBackgroundResource(if (isEasterEggDay()) R.drawable.search_button_style_snow else R.drawable.search_button_style)
    }
}
