/*
 * Formats Dates into Russian-locale display strings, and provides UTC helpers to format with any
 * pattern and to build a date from year, month and day. Every formatter here uses the UTC zone, so
 * a date built by date() formats back to the same day. The formatDate extension only forwards to
 * the companion's format.
 */
package com.evvotia.common.view.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {

    /**
     * Gives the day number and the full month name in the Russian locale, read in UTC.
     */
    fun formatDateForCalendaHintWithDayAndFullMonth(date: Date?): String {
        val loc = Locale("ru")
        val sdfHint = SimpleDateFormat("d MMMM", loc)
        sdfHint.timeZone = TimeZone.getTimeZone("UTC")
        return sdfHint.format(date)
    }

    /**
     * Builds a short month form with any periods removed, then appends a comma and the lowercased
     * short weekday. A null date gives an empty string.
     */
    fun getDateForMainSearch(date: Date?): String {
        date?.apply {
            val locRus = Locale("ru")
            val shortTextDate = SimpleDateFormat("d MMM", locRus)
            shortTextDate.timeZone = TimeZone.getTimeZone("UTC")

            var shortVerstkaDate = shortTextDate.format(date)
            shortVerstkaDate = shortVerstkaDate.replace(".", "")

            val onlyToShowDayOfWeek = SimpleDateFormat(", EE", locRus)
            onlyToShowDayOfWeek.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDayOfWeek = onlyToShowDayOfWeek.format(date).lowercase(Locale.getDefault())
            return shortVerstkaDate + formattedDayOfWeek
        } ?: return ""
    }

    companion object {
        /**
         * Formats in UTC, the zone the app keeps its dates in.
         */
        fun format(date: Date, pattern: String): String {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date)
        }

        /**
         * Midnight UTC of the given day; month runs from 1 to 12.
         */
        fun date(year: Int, month: Int, day: Int): Date {
            // clear() zeroes every field, so the result has no time of day or leftover
            // milliseconds. month - 1 is used because Calendar months start at 0.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.clear()
            calendar.set(year, month - 1, day)
            return calendar.time
        }
    }
}

fun Date.formatDate(format: String): String = DateFormatter.format(this, format)
