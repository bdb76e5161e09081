/*
 * Remembers the email and customer id of the last authorized user in a private preferences file.
 * Each field is read and written on its own, so updating both takes two calls.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class LastAuthorizedStorage(private val context: Context) {
    private val PREF_FILENAME = "last_auth_info"
    private val PREF_EMAIL = "email"
    private val PREF_CUSTOMERID = "customerId"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getCustomerId(): Long {
        // -1 means that no customer id has been stored yet.
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_CUSTOMERID, -1L)
    }

    fun getEmail(): String {
        // An empty string means no email is stored, and a stored null maps to it as well.
        return getSharedPreferences(PREF_FILENAME).getString(PREF_EMAIL, "") ?: ""
    }



    fun setCustomerId(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_CUSTOMERID, value).apply()
    }

    fun setEmail(value: String) {
        getSharedPreferences(PREF_FILENAME).edit().putString(PREF_EMAIL, value).apply()
    }


}
