/*
 * Stores the time of the last orders synchronization as one long in a private preferences file. It
 * returns 0 when none has been recorded, and callers judge staleness themselves.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class LastSyncOrdersStorage(private val context: Context) {
    private val PREF_FILENAME = "last_sync_orders"
    private val PREF_TIMESTAMP = "timestamp"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    fun setTimeStamp(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, value).apply()
    }
}
