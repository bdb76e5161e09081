/*
 * Reads and writes the terminal name and the request timeout in a private preferences file,
 * falling back to built-in defaults when nothing is stored. Every accessor fetches the file again,
 * and values written with apply are visible to later reads in the same process.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class ConfigStorage(private val context: Context) {
    private val PREF_FILENAME = "config"
    private val PREF_TERMINAL = "terminal"
    private val PREF_MOBILE_SERVICE_PROXY_URL = "mobile_service_proxy_url"
    private val PREF_TRIP_SERVICE_PROXY_URL = "trip_service_proxy_url"
    private val PREF_INSURANCE_SERVICE_PROXY_URL = "insurance_service_proxy_url"

    private val PREF_TIMEOUT = "timeout"
    private val PREF_SERVER_URL = "server_url"

    private val DEFAULT_TERMINAL = "UFSMOBILE_EXPR"
    /**
     * Three minutes in milliseconds.
     */
    private val DEFAULT_TIMEOUT = 180000L

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getTerminal(): String {
        // The elvis fallback covers a stored null, which getString returns instead of the default.
        return getSharedPreferences(PREF_FILENAME).getString(PREF_TERMINAL, DEFAULT_TERMINAL) ?: DEFAULT_TERMINAL
    }

    fun getTimeout(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMEOUT, DEFAULT_TIMEOUT)
    }

    fun setTerminal(value: String) {
        getSharedPreferences(PREF_FILENAME).edit().putString(PREF_TERMINAL, value).apply()
    }

    fun setTimeout(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMEOUT, value).apply()
    }
}
