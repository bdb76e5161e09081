/*
 * Compares two dates by calendar day and provides a current Calendar in the UTC zone held by
 * tzMoscow. The public isDateAfter wraps both Dates in default-zone Calendars and delegates to the
 * private overload, which checks year, then month, then day. Time of day never affects the result.
 */
package com.evvotia.common.view.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarHelper {

    private val tzMoscow = TimeZone.getTimeZone("UTC")

    /**
     * Returns a fresh Calendar holding the current instant, with its fields read in tzMoscow.
     */
    fun getCurrentMoscowTime(): Calendar {
        val now = Calendar.getInstance()
        now.timeZone = tzMoscow;
        return now
    }

    /**
     * Returns false if either date is null. Both Calendars use the device's default zone, not
     * tzMoscow.
     */
    fun isDateAfter(testedDate: Date?, referenceDate: Date?): Boolean {
        if (testedDate == null || referenceDate == null) return false
        val testedCalendar = Calendar.getInstance()
        testedCalendar.time = testedDate
        val referenceCalendar = Calendar.getInstance()
        referenceCalendar.time = referenceDate

        return isDateAfter(testedCalendar, referenceCalendar)
    }

    /**
     * The check is strictly after, by day. For example, with the same year and month, day 5
     * against day 4 gives true, while day 4 against day 4 gives false.
     */
    private fun isDateAfter(testedDate: Calendar?, referenceDate: Calendar?): Boolean {
        if (testedDate == null || referenceDate == null) return false

        if (testedDate.get(Calendar.YEAR) > referenceDate.get(Calendar.YEAR)) return true
        if (testedDate.get(Calendar.YEAR) < referenceDate.get(Calendar.YEAR)) return false

        if (testedDate.get(Calendar.MONTH) > referenceDate.get(Calendar.MONTH)) return true
        if (testedDate.get(Calendar.MONTH) < referenceDate.get(Calendar.MONTH)) return false

        if (testedDate.get(Calendar.DATE) > referenceDate.get(Calendar.DATE)) return true
        return false
    }

}
