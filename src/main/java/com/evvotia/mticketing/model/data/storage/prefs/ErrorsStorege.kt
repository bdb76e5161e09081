/*
 * Holds one error text, under a key named for deep links, in private preferences. The context may
 * be null, and then getError yields an empty string.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class ErrorsStorege(private val context: Context?) {

    companion object {
        /**
         * These names live in the companion object, so they can be reached without an instance.
         */
        val PREF_FILENAME = "errors_storege"
        val PREF_ERROR_FROM_DEEPLINK = "pref_error_from_deeplink"
    }

    private fun getSharedPreferences(prefsName: String): SharedPreferences? {
        return context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getError(): String {
        return getSharedPreferences(PREF_FILENAME)?.getString(PREF_ERROR_FROM_DEEPLINK, "") ?: ""
    }

    fun setError(value: String) {
        getSharedPreferences(PREF_FILENAME)?.edit()?.putString(PREF_ERROR_FROM_DEEPLINK, value)!!.apply()
    }
}
