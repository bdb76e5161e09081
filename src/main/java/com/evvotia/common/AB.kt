/*
 * Reads A/B feature flags from Firebase Remote Config. Call init once to set a 10-second minimum
 * fetch interval and to subscribe to real-time updates, and call fetchAndActivate from an Activity
 * to pull values. Both paths copy the activated values into the shared ab_values snapshot, which
 * the flag getters read. Until one of them succeeds the snapshot is null, so each getter passes
 * null and false to defaultValueIfNull. The two seat-screen flags also require exactly one search
 * segment.
 */
package com.evvotia.common

import android.app.Activity
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.evvotia.common.mvp.common.defaultValueIfNull

object AB {

    private var ab_values: Map<String, FirebaseRemoteConfigValue>? = null
    val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun init() {
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)


        mFirebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                logD("Updated keys: " + configUpdate.updatedKeys);
                // A real-time update only fetches, and activate makes the new values readable.
                // ab_values is replaced only when activation succeeds and reports true, meaning
                // new values were applied.
                mFirebaseRemoteConfig.activate()
                    .addOnCompleteListener() { task ->
                        if (task.isSuccessful && task.result) {
                            ab_values = mFirebaseRemoteConfig.all
                        }
                    }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                logD("Config update error with code: " + error.code)
            }

        })
    }

    fun fetchAndActivate(context: Activity) {
        // The listener is scoped to the given Activity, so it is dropped if the Activity stops
        // first, and ab_values then stays as it was. On success the snapshot is taken even when
        // nothing new was activated.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    ab_values = mFirebaseRemoteConfig.all
                }
            }
    }

    fun isDetailedSeatsEnabled(): Boolean {
        val _val = ab_values?.get("aetShowDetailedSeats")
        return defaultValueIfNull(_val?.asBoolean(), false)
    }

    fun isNewSeatsScreenEnabled(): Boolean {
        // This check runs before the flag is read. With two segments, for example, the method
        // returns false whatever the remote value is.
        if (!isSingleSegment()) {
            return false;
        }
        val _val = ab_values?.get("aetShowNewSeatsScreen")
        return defaultValueIfNull(_val?.asBoolean(), false)
    }

    fun isNewSeatsMaleFemaleScreenEnabled(): Boolean {
        if (!isSingleSegment()) {
            return false;
        }
        val _val = ab_values?.get("aetShowNewSeatsMaleFemaleScreen")
        return defaultValueIfNull(_val?.asBoolean(), false)
    }

    fun isNewWagonsScreenEnabled(): Boolean {
        val _val = ab_values?.get("aetShowNewWagonsScreen")
        return defaultValueIfNull(_val?.asBoolean(), false)
    }

    private fun isSingleSegment(): Boolean {
        val segmentsCount = MTicketingApplication.INSTANCE.commandFactory.userSearchParamsService.getSegmentsCount()
        return segmentsCount == 1
    }
}
