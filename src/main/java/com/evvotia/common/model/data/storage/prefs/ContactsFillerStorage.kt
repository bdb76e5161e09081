/*
 * Remembers, in its own preferences file, one flag telling whether contacts were filled once; it
 * reads false until setOnceFilled stores a value, and setOnceFilled(false) clears it again.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class ContactsFillerStorage(private val context: Context) {

    private val PREF_FILENAME: String = "contacts_filler"
    private val PREF_ISONCEFILLED: String = "isOnceFilled"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)}

    fun setOnceFilled(value: Boolean) {
        return getSharedPreferences(PREF_FILENAME).edit().putBoolean(PREF_ISONCEFILLED, value).apply()
    }

    fun isOnceFilled(): Boolean {
        return getSharedPreferences(PREF_FILENAME).getBoolean(PREF_ISONCEFILLED, false)
    }
}
