/*
 * Tracks when cities were last synced and turns that into a day-precision start date and a
 * once-per-day update check.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import com.evvotia.common.model.repository.cities.CitiesRepository

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class LastCitiesUpdateStorage(private val context: Context) {

    private val PREF_FILENAME: String = "last_sync_cities"
    private val PREF_TIMESTAMP: String = "timestamp"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun setTimeStamp(timestamp: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, timestamp).apply()
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    /**
     * The stored millis are formatted as dd.MM.yyyy in the device zone, then parsed back as
     * midnight UTC of that date, dropping the time of day; with no stamp it parses
     * CitiesRepository.INITAL_DATE, which must follow the same pattern.
     */
    fun getUpdateTime(): DateTime {
        val formatter = DateTimeFormat.forPattern("dd.MM.yyyy").withZoneUTC()
        if (getTimeStamp() == 0L) {
            return DateTime.parse(CitiesRepository.INITAL_DATE, formatter)
        }

        return DateTime.parse(DateTime(getTimeStamp()).toString(DateTimeFormat.forPattern("dd.MM.yyyy")), formatter)
    }

    // One day in milliseconds
    private val sutki = 24*60*60*1000
    /**
     * With no stamp, 0 plus one day is far below the current time, so an update is needed.
     */
    fun needToUpdate(): Boolean {
        return getTimeStamp()+sutki < System.currentTimeMillis()
    }
}
