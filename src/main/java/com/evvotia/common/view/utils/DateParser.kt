/*
 * Parses passenger birth dates written as day.month.year with strict field checking.
 */
package com.evvotia.common.view.utils

import java.text.ParseException
import java.util.Date

class DateParser {

    val BIRTH_DATE_FORMAT = "dd.MM.yyyy"

    @Throws(ParseException::class)
    fun parsePassengerBirthDate(birthDateString: String?): Date? {
        // Null or empty input gives null rather than an exception.
        if (birthDateString == null || birthDateString.isEmpty()) return null

        val sdf = UTCDateFormat(BIRTH_DATE_FORMAT)
        // Strict parsing rejects out-of-range fields such as day 32 instead of rolling them over.
        sdf.isLenient = false
        return sdf.parse(birthDateString)
    }
}
