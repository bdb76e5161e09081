/*
 * Keeps two separate last-shown times in one private preferences file and decides from them
 * whether an authorization suggestion should be shown again, in general and in the orders case.
 * Each check compares the current time with its own stamp, so a caller must write that stamp after
 * showing the suggestion, or the check keeps returning true.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

class AuthSuggestionStorage(private val context: Context) {
    private val PREF_FILENAME = "last_show_auth_sugg"
    private val PREF_TIMESTAMP = "timestamp"
    private val PREF_TIMESTAMP_ORDERS = "timestamp_orders"
    /**
     * 120 days in milliseconds (10,368,000,000); the Long last factor keeps the final product from
     * overflowing Int.
     */
    private val MAX_DELTA_TIME_MS = 120 * 24 * 60 * 60 * 1000L

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    fun getTimeStampOrders(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP_ORDERS, 0)
    }

    /**
     * A stamp that was never written reads as 0, so this stays true until the first setTimeStamp
     * call.
     */
    fun isNeedShowSuggestion(): Boolean = Date().time - getTimeStamp() > MAX_DELTA_TIME_MS

    fun isNeedShowSuggestionOnOrders(): Boolean = Date().time - getTimeStampOrders() > MAX_DELTA_TIME_MS


    fun setTimeStamp(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, value).apply()
    }

    fun setTimeStampOrders(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP_ORDERS, value).apply()
    }
}
