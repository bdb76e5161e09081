/*
 * Wraps analytics reporting and manages a stored referrer with a two-day lifetime. The referrer
 * and its timestamp live in preferences under the keys "refDate" and "referrer". checkReferrer
 * deletes both once they are older than the window, and getRefDate hides an expired date by
 * returning Long.MIN_VALUE. Events go to AppMetrica directly, or through the application object
 * for AppsFlyer and Firebase; Firebase event names are resolved from string resource ids.
 */
package com.evvotia.mticketing.data.services.common

import android.content.Context

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.yandex.metrica.YandexMetrica

import java.util.HashMap

class AnalyticsService(
        context: Context,
        private val ufsInPreferencesDataStorage: UfsInPreferencesDataStorage
) {

    private val app: MTicketingApplication = context.applicationContext as MTicketingApplication
    /**
     * Two days in milliseconds: 1000 * 60 * 60 * 24 * 2 = 172,800,000.
     */
    private val SUTKI2: Long = 1000 * 60 * 60 * 24 * 2L

    /**
     * Long.MIN_VALUE is taken as "no date stored". A stored date older than two days removes both
     * the date and the referrer, so they always expire together.
     */
    fun checkReferrer() {
        val refDate = ufsInPreferencesDataStorage.getLong("refDate")
        if (refDate != Long.MIN_VALUE) {
            if (System.currentTimeMillis() - refDate > SUTKI2) {
                ufsInPreferencesDataStorage.delete("refDate")
                ufsInPreferencesDataStorage.delete("referrer")
            }
        }
    }

    fun getRefDate(): Long {
        val refDate = ufsInPreferencesDataStorage.getLong("refDate")
        // Unlike checkReferrer, this only reports an expired date as Long.MIN_VALUE and leaves
        // storage untouched.
        if (System.currentTimeMillis() - refDate > SUTKI2){
            return Long.MIN_VALUE
        }
        return refDate
    }

    fun getReferer(): String? {
        return ufsInPreferencesDataStorage.get("referrer")
    }

    fun trackAppMetrica(eventName: String, params: Map<String, Any>?) {
        YandexMetrica.reportEvent(eventName, params)
    }

    fun trackAppsFlyer(type: String?, params: Map<String, Any>?) {
        app.trackAppsFlyer(type, params)
    }

    fun trackFireBaseEvent(eventNameResId: Int, params: HashMap<String, String>? = null, error: String? = null) {
        // When a map is passed in, the "Result" entry is written into the caller's own map, not
        // into a copy.
        val parameters = params ?: HashMap()
        if (error != null && error.isNotEmpty()) {
            parameters["Result"] = error
        }
        app.trackFirebaseEvent(app.getString(eventNameResId), parameters)
    }

    /*
    * метод отправки ошибки в firebase
    * */
    fun trackFireBaseEvent_StringError(eventNameResId: Int, error: String?) {
        // Stays null unless there is a non-empty error, so an event without an error is sent with
        // null parameters instead of an empty map.
        var parameters: HashMap<String, String>? = null
        if (error != null && error.isNotEmpty()) {
            parameters = HashMap()
            parameters["Result"] = error
        }
        app.trackFirebaseEvent(app.getString(eventNameResId), parameters)
    }
}
