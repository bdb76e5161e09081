/*
 * Keeps three boolean consent flags in the "UFS_AGREEMENT" SharedPreferences file, each read with
 * a default of false. Every new instance resets the spam and booking flags to false in its init
 * block, while the grafik alerts flag keeps its stored value.
 */
package com.evvotia.common.data.storage

import android.content.Context
import android.content.SharedPreferences

class UfsAgreementStorage (context: Context) {

    companion object {
        private const val PREF_AGREEMENT_SPAM = "agreement_spam_"
        private const val PREF_AGREEMENT_BOOKING = "agreement_booking"
        private const val PREF_AGREEMENT_GRAFIK_ALERTS = "agreement_grafik_alerts"
    }

    /**
     * Holds the application context, so the instance keeps no reference to an Activity or other
     * short-lived context passed in.
     */
    private val context: Context = context.applicationContext

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences("UFS_AGREEMENT", Context.MODE_PRIVATE)
    }

    /**
     * Runs after context is assigned, because property initializers declared above it run first.
     */
    init {
        this.setAgreementSpam(false)
        this.setAgreementBooking(false)
    }

    fun isAllowAgreementSpam(): Boolean {
        return getPreferences().getBoolean(PREF_AGREEMENT_SPAM, false)
    }

    fun setAgreementSpam(isAllow: Boolean) {
        getPreferences().edit().putBoolean(PREF_AGREEMENT_SPAM, isAllow).apply()
    }

    fun isAllowAgreementBooking(): Boolean {
        return getPreferences().getBoolean(PREF_AGREEMENT_BOOKING, false)
    }

    fun setAgreementBooking(isAllow: Boolean) {
        getPreferences().edit().putBoolean(PREF_AGREEMENT_BOOKING, isAllow).apply()
    }

    fun isAllowAgreementGrafikAlerts(): Boolean {
        return getPreferences().getBoolean(PREF_AGREEMENT_GRAFIK_ALERTS, false)
    }

    fun setAgreementGrafikAlerts(isAllow: Boolean) {
        getPreferences().edit().putBoolean(PREF_AGREEMENT_GRAFIK_ALERTS, isAllow).apply()
    }


}
