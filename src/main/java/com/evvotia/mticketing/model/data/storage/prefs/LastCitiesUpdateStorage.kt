/*
 * Tracks when the city list was last synchronized and derives a once-a-day update decision and the
 * date to request updates from. getUpdateTime turns the stored millisecond stamp into midnight UTC
 * of its calendar day. When no sync has happened, it parses the repository's initial date, which
 * must match the dd.MM.yyyy pattern or parsing throws.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import com.evvotia.mticketing.model.repository.cities.CitiesRepository

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LastCitiesUpdateStorage(private val context: Context) {
    private val PREF_FILENAME = "last_sync_cities"
    private val PREF_TIMESTAMP = "timestamp"


    /**
     * One day in milliseconds, 86,400,000, which still fits in Int.
     */
    private val sutki = 24 * 60 * 60 * 1_000



    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    fun getUpdateTime() : DateTime {
        val format: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy").withZoneUTC()

        val updateTime = if (getTimeStamp() == 0L) {
            DateTime.parse(CitiesRepository.INITAL_DATE,format)
        } else {
            val pre = DateTime(getTimeStamp())
            // This formats the stamp in the default zone and then reparses it as UTC, which drops
            // the time of day. A stamp from the afternoon of some local day becomes midnight UTC
            // of that same day.
            DateTime.parse(pre.toString(DateTimeFormat.forPattern("dd.MM.yyyy")), format)
        }

        return updateTime
    }

    /**
     * True once more than a day has passed since the stamp; with the default 0 it is always true.
     */
    fun needToUpdate() =  getTimeStamp() + sutki < System.currentTimeMillis()

    fun setTimeStamp(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, value).apply()
    }
}
