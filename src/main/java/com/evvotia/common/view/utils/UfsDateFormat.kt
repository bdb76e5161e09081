/*
 * Builds Russian-locale date formatters that fall back to the "dd.MM.yyyy" pattern when the given
 * pattern is null or empty.
 */
package com.evvotia.common.view.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class UfsDateFormat : SimpleDateFormat {
    constructor(pattern: String?) : super(
        if (pattern == null || pattern.isEmpty())
            "dd.MM.yyyy"
        else
            pattern, Locale("ru")) {
        // Formats and parses in the server zone, a fixed UTC offset.
        setServerTimeZone()
    }

    constructor(pattern: String?, timeOffsetForShow: String?) : super(
            if (TextUtils.isEmpty(pattern))
                "dd.MM.yyyy"
            else
                pattern, Locale("ru")) {
        // A null offset keeps the zone SimpleDateFormat chose by default, and an unrecognised id
        // yields GMT.
        if (timeOffsetForShow != null)
            timeZone = TimeZone.getTimeZone(timeOffsetForShow)
    }

    private fun setServerTimeZone() {
        timeZone = UfsServerTimezone()
    }
}
