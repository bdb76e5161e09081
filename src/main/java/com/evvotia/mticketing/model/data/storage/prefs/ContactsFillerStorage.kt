/*
 * Persists one flag telling whether contacts have been filled once; it reads as false until
 * setOnceFilled writes it.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class ContactsFillerStorage(private val context: Context) {
    private val PREF_FILENAME = "contacts_filler"
    private val PREF_ISONCEFILLED = "isOnceFilled"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun isOnceFilled(): Boolean {
        return getSharedPreferences(PREF_FILENAME).getBoolean(PREF_ISONCEFILLED, false)
    }

    /**
     * apply writes to disk asynchronously, but the in-memory value changes at once, so
     * isOnceFilled sees it immediately.
     */
    fun setOnceFilled(value: Boolean) {
        getSharedPreferences(PREF_FILENAME).edit().putBoolean(PREF_ISONCEFILLED, value).apply()
    }
}
