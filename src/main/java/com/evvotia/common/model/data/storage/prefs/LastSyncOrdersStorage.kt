/*
 * Keeps the time orders were last synced as a single Long property in its own private preferences
 * file; it reads 0 until the first sync stores a value.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class LastSyncOrdersStorage(private val context: Context) {

    private val PREF_FILENAME: String = "last_sync_orders"
    private val PREF_TIMESTAMP: String = "timestamp"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    var timeStamp: Long
        set(timestamp) {
            getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, timestamp).apply()
        }

        get() {
            return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
        }
}
