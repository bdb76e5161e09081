/*
 * Holds one error text, keyed as coming from a deep link, in a preferences file whose name and key
 * are public constants.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Context may be null: getError then returns an empty string, while setError throws on the !!
 * call, so writes need a real context.
 */
class ErrorsStorege(private val context: Context?) {

    private fun getSharedPreferences(prefsName: String): SharedPreferences? {
        return context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getError(): String {
        return getSharedPreferences(PREF_FILENAME)?.getString(PREF_ERROR_FROM_DEEPLINK, "") ?: ""
    }

    fun setError(error: String) {
        getSharedPreferences(PREF_FILENAME)!!.edit().putString(PREF_ERROR_FROM_DEEPLINK, error).apply()
    }

    companion object {
        val PREF_FILENAME = "errors_storege"
        val PREF_ERROR_FROM_DEEPLINK = "pref_error_from_deeplink"
    }
}
