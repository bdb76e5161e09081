/*
 * Stores the device UUID in its own file, and separately reads a device id kept under an older
 * file name with getOldImei and wipes that file with clearOldImei.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class UfsUuidStorage(private val context: Context) {

    private val PREF_FILENAME: String = "UFS_UUID"
    private val PREF_UUID_NAME: String = "uuid"

    private val OLD_PREFS_FILE = "device_id.xml"
    private val OLD_PREFS_DEVICE_ID = "device_id"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun clearOldImei() {
        // commit writes synchronously, unlike apply elsewhere; its Boolean result is ignored.
        getSharedPreferences(OLD_PREFS_FILE).edit().clear().commit()
    }

    fun getOldImei(): String? {
        return getSharedPreferences(OLD_PREFS_FILE).getString(OLD_PREFS_DEVICE_ID, null)
    }

    fun setUuid(uuid: String) {
        return getSharedPreferences(PREF_FILENAME).edit().putString(PREF_UUID_NAME, uuid).apply()
    }

    fun getUuid(): String {
        return getSharedPreferences(PREF_FILENAME).getString(PREF_UUID_NAME, "") ?: ""
    }
}
