package com.evvotia.mticketing.data.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Специфичная для УФС реализация хранилища данных о подтверждении пользователем условий использования сервиса.
 */
class UfsAgreementStorage(context: Context) {
    companion object {
        // код сохраняет подтверждение пользователем правил бронирования
        private const val PREF_AGREEMENT_BOOKING = "agreement_booking"

        // код сохраняет подтверждение пользователем получения рассылки с напоминанием
        private const val PREF_AGREEMENT_SPAM = "agreement_spam_"

        // код сохраняет подтверждение пользователем получения уведомлений о смене графика
        private const val PREF_AGREEMENT_GRAFIK_ALERTS = "agreement_grafik_alerts"
    }

    /**
     * Only the application context is kept, so no Activity is retained.
     */
    private val context: Context


    init {
        this.context = context.applicationContext
        // эти настройки принудительно устанавливаются в false
        setAgreementBooking(false);
        setAgreementSpam(false);
    }

    /**
     * Looked up on every access. The calls all return the same preferences file.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences("UFS_AGREEMENT", Context.MODE_PRIVATE)

    fun isAllowAgreementBooking(): Boolean {
        return preferences.getBoolean(PREF_AGREEMENT_BOOKING, false)
    }

    fun setAgreementBooking(isAllow: Boolean) {
        preferences.edit().putBoolean(PREF_AGREEMENT_BOOKING, isAllow).apply()
    }

    fun isAllowAgreementSpam(): Boolean {
        return preferences.getBoolean(PREF_AGREEMENT_SPAM, false)
    }

    fun setAgreementSpam(isAllow: Boolean) {
        preferences.edit().putBoolean(PREF_AGREEMENT_SPAM, isAllow).apply()
    }

    fun isAllowAgreementGrafikAlerts(): Boolean {
        return preferences.getBoolean(PREF_AGREEMENT_GRAFIK_ALERTS, false)
    }

    fun setAgreementGrafikAlerts(isAllow: Boolean) {
        preferences.edit().putBoolean(PREF_AGREEMENT_GRAFIK_ALERTS, isAllow).apply()
    }
}
