package com.evvotia.common.view.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Хелпер для работы с датами в формате UTC(GMT /Z)
 */
class UTCDateFormat : SimpleDateFormat {
    /**
     * A null or empty pattern falls back to dd.MM.yyyy. The Russian locale gives Russian month and
     * day names.
     */
    constructor(pattern: String?) : super(
        if (pattern == null || pattern.isEmpty())
            "dd.MM.yyyy"
        else
            pattern, Locale("ru")
    ) {
        // Formats and parses in UTC, not in the device time zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
