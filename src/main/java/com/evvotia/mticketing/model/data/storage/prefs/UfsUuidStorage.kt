/*
 * Keeps the device UUID in its own private preferences file. It also gives access to a device id
 * held in an older preferences file, so that id can be read and then cleared. getUuid returns an
 * empty string when no UUID has been stored.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class UfsUuidStorage(private val context: Context) {
    private val PREF_FILENAME = "UFS_UUID"
    private val PREF_UUID_NAME = "uuid"
    private val OLD_PREFS_FILE = "device_id.xml"
    private val OLD_PREFS_DEVICE_ID = "device_id"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getUuid(): String {
        return getSharedPreferences(PREF_FILENAME).getString(PREF_UUID_NAME, "")  ?: ""
    }

    fun setUuid(value: String) {
        getSharedPreferences(PREF_FILENAME).edit().putString(PREF_UUID_NAME, value).apply()
    }

    fun getOldImei(): String? {
        return getSharedPreferences(OLD_PREFS_FILE).getString(OLD_PREFS_DEVICE_ID, null)
    }

    fun clearOldImei() {
        // commit writes synchronously, unlike the apply used by setUuid, and its success result is
        // ignored.
        getSharedPreferences(OLD_PREFS_FILE).edit().clear().commit()
    }
}
