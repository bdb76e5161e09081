/*
 * Keeps two independent "last shown" times in one private preferences file, one for the general
 * sign-in suggestion and one for the orders screen, and decides from each whether more than 120
 * days have passed since then.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import java.util.Date
import java.util.concurrent.TimeUnit

class AuthSuggestionStorage(private val context: Context) {

    private val PREF_FILENAME: String = "last_show_auth_sugg"
    private val PREF_TIMESTAMP: String = "timestamp"
    private val PREF_TIMESTAMP_ORDERS: String = "timestamp_orders"
    /**
     * 120 days is 10,368,000,000 ms, which fits a Long without overflow.
     */
    private val MAX_DELTA_TIME_MS: Long = TimeUnit.DAYS.toMillis(120)

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun setTimeStamp(timestamp: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, timestamp).apply()
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    fun setTimeStampOrders(timestamp: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP_ORDERS, timestamp).apply()
    }

    fun getTimeStampOrders(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP_ORDERS, 0)
    }

    /**
     * Nothing stored reads as 0, so the difference is the whole epoch time and the suggestion
     * shows; after setTimeStamp(now) it stays false until more than 120 days pass.
     */
    fun isNeedShowSuggestion(): Boolean {
        return Date().time - getTimeStamp() > MAX_DELTA_TIME_MS
    }

    fun isNeedShowSuggestionOnOrders(): Boolean {
        return Date().time - getTimeStampOrders() > MAX_DELTA_TIME_MS
    }
}
