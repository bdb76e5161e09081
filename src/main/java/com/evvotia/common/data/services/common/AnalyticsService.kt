/*
 * Base class for screen analytics that sends events to AppMetrica and keeps referral data in
 * preference storage under the "refDate" and "referrer" keys. Subclasses override the screen and
 * button name properties, so the shared back-click, error and page-open helpers report under their
 * own screen. checkReferrer deletes both referral keys once the stored date is older than two
 * days. refDate hides a stale date without deleting it.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import android.text.format.DateUtils
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceEvent

open class AnalyticsService(
    context: Context,
    private val ufsInPreferencesDataStorage: UfsInPreferencesDataStorage,
) {

    val app: MTicketingApplication = context.applicationContext as MTicketingApplication

    // Referral data is kept for two days
    private val SUTKI2 = DateUtils.DAY_IN_MILLIS * 2

    fun checkReferrer() {
        val before = ufsInPreferencesDataStorage.getLong("refDate")

        // Long.MIN_VALUE is read as "no stored date". For example, a date stored three days ago
        // gives a diff above two days, so both keys are removed.
        if (before != Long.MIN_VALUE) {
            val diff = System.currentTimeMillis() - before
            if (diff > SUTKI2) {
                ufsInPreferencesDataStorage.delete("refDate")
                ufsInPreferencesDataStorage.delete("referrer")
            }
        }
    }

    /**
     * Returns Long.MIN_VALUE when the stored date is older than two days, and the stored timestamp
     * otherwise.
     */
    val refDate: Long
        get() {
            val before = ufsInPreferencesDataStorage.getLong("refDate")
            val diff = System.currentTimeMillis() - before
            return if (diff > SUTKI2) Long.MIN_VALUE else before
        }

    val referer: String?
        get() = ufsInPreferencesDataStorage.get("referrer")

    /**
     * Empty by default; subclasses override it so trackBackClick, trackError and trackPageOpen
     * name their screen.
     */
    open val SCREEN_NAME = ""
    open val BUTTON_BACK = "Назад"
    open val INFO_BUTTON = "i"
    open val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm"

    fun trackAppMetrica(eventName: String, params: Map<String, Any?>?) {
        AppMetrica.reportEvent(eventName, params)
    }

    fun trackAppMetricaEcom(event: ECommerceEvent) {
        AppMetrica.reportECommerce(event)
    }

    fun trackAppMetricaEvent(eventNameResId: Int, params: HashMap<String, Any>? = null, error: String? = null) {

        // A map supplied by the caller is reused, so the "Result" entry is written into the
        // caller's own map.
        val eventParams = params ?: HashMap()

        // Добавляем в карту параметров, если это событие ошибки
        if (error != null && error.isNotEmpty()) {
            eventParams.put("Result", error)
        }

        // The resource id is resolved to the event name through the application's strings.
        app.getString(eventNameResId)?.let {
            trackAppMetrica(it, eventParams)
        }
    }

    fun trackAppMetricaEvent_StringError(eventNameResId: Int, error: String?) {

        // Unlike trackAppMetricaEvent, no params map is sent at all when error is null or empty.
        val eventParams: Map<String, Any>? = if (error != null && error.isNotEmpty()) hashMapOf("Result" to error) else null

        app.getString(eventNameResId)?.let {
            AppMetrica.reportEvent(it, eventParams)
        }
    }

    fun trackBackClick() {
        trackAppMetrica("click_button", mapOf("screen_name" to SCREEN_NAME, "button_name" to BUTTON_BACK))
    }

    fun trackError(errorMsg: String) {
        trackAppMetrica("click_expand_class", mapOf("screen_name" to SCREEN_NAME, "error_message" to errorMsg))
    }

    fun trackPageOpen() {
        trackAppMetrica("view_screen", mapOf("screen_name" to SCREEN_NAME))
    }

}
