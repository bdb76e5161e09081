/*
 * A Russian-locale date formatter fixed to UTC. A null or empty pattern falls back to dd.MM.yyyy.
 */
package com.evvotia.mticketing.view.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class UTCDateFormat(pattern: String?) : SimpleDateFormat(
        if (pattern.isNullOrEmpty()) {
                "dd.MM.yyyy"
            } else {
                pattern
            }, Locale("ru")
    ) {

    init {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
