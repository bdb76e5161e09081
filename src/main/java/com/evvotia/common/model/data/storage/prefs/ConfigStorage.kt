/*
 * Stores the terminal name and a timeout in the private "config" preferences file, each property
 * reading the stored value or a built-in default, so callers can read them before anything was
 * ever saved.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

class ConfigStorage(private val context: Context) {

    private val PREF_FILENAME: String = "config"
    private val PREF_TERMINAL: String = "terminal"
    private val DEFAULT_TERMINAL: String = "UFSMOBILE_EXPR"

    private val PREF_TRIP_SERVICE_PROXY_URL: String = "trip_service_proxy_url"
    private val PREF_MOBILE_SERVICE_PROXY_URL: String = "mobile_service_proxy_url"
    private val PREF_SERVER_URL: String = "server_url"
    private val PREF_INSURANCE_SERVICE_PROXY_URL: String = "insurance_service_proxy_url"
    private val PREF_TIMEOUT: String = "timeout"
    private val DEFAULT_TIMEOUT: Long = 180_000

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * The elvis keeps the type non-null even if getString yields null, so the getter always
     * returns a value, falling back to UFSMOBILE_EXPR.
     */
    var terminal: String
        get() = getSharedPreferences(PREF_FILENAME).getString(PREF_TERMINAL, DEFAULT_TERMINAL)
                ?: DEFAULT_TERMINAL
        set(value) {
            getSharedPreferences(PREF_FILENAME).edit().putString(PREF_TERMINAL, value).apply()
        }

    /**
     * Returns 180_000 until a value is set; the setter writes with apply, so a following get sees
     * the new value at once.
     */
    var timeout: Long
        get() = getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMEOUT, DEFAULT_TIMEOUT)
        set(value) {
            getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMEOUT, value).apply()
        }
}
