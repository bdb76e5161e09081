package com.evvotia.common.utils

import android.annotation.SuppressLint
import android.widget.Button

import com.evvotia.common.R

import java.util.Calendar

object EasterEggHelper {

    /**
     * True from 15 December 00:00 inclusive up to 10 January 00:00 exclusive of the season that
     * contains today.
     */
    fun isEasterEggDay(isRestrictedApiBelowM: Boolean = true): Boolean {
        val cal1 = Calendar.getInstance()
        // In January the window began the previous December, so the start moves back a year.
        if (cal1[Calendar.MONTH] == Calendar.JANUARY) {
            cal1.roll(Calendar.YEAR, -1)
        }
        cal1[Calendar.MONTH] = Calendar.DECEMBER
        cal1[Calendar.DAY_OF_MONTH] = 15
        cal1[Calendar.HOUR_OF_DAY] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0

        val cal2 = Calendar.getInstance()
        // In December the window ends next January, so the end moves forward a year.
        if (cal2[Calendar.MONTH] == Calendar.DECEMBER) {
            cal2.roll(Calendar.YEAR, 1)
        }
        cal2[Calendar.MONTH] = Calendar.JANUARY
        cal2[Calendar.DAY_OF_MONTH] = 10
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2[Calendar.MINUTE] = 0
        cal2[Calendar.SECOND] = 0

        val calendar = Calendar.getInstance()

        return calendar >= cal1 && calendar < cal2
    }

    @SuppressLint("RestrictedApi")
    fun setSnowStyle(button: Button?) {
        button?.setBackgroundResource(if (isEasterEggDay()) R.drawable.search_button_style_snow else R.drawable.search_button_style)
    }
}
