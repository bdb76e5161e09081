/*
 * Remembers the customer id and email of the last signed-in user in one private preferences file,
 * exposed as read-write properties that each save on their own with apply.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class LastAuthorizedStorage(private val context: Context) {

    private val PREF_FILENAME: String = "last_auth_info"
    private val PREF_EMAIL: String = "email"
    private val PREF_CUSTOMERID: String = "customerId"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    var customerId: Long
        set(customerId) {
            getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_CUSTOMERID, customerId).apply()
        }

        get() {
            // -1 means no customer id has been stored yet; an empty string plays the same role for
            // email.
            return getSharedPreferences(PREF_FILENAME).getLong(PREF_CUSTOMERID, -1)
        }

    var email: String
        set(email) {
            getSharedPreferences(PREF_FILENAME).edit().putString(PREF_EMAIL, email).apply()
        }

        get() {
            return getSharedPreferences(PREF_FILENAME).getString(PREF_EMAIL, "") ?: ""
        }
}
