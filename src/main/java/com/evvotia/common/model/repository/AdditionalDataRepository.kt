/*
 * Builds the client and device description sent with requests. getAdditionalData fills a fresh
 * AdditionalData with fixed language, currency, version and market values, the terminal from
 * ConfigStorage and fields read from Build. getAppAgent flattens that object into one
 * comma-separated agent string, and getAppInstallMeta builds install metadata from the same
 * constants and device fields. Nothing is cached between calls, so each getter reads Build and
 * storage again.
 */
package com.evvotia.common.model.repository

import android.os.Build
import com.evvotia.common.UsedFeatures
import com.evvotia.common.api18.model.AppInstallMeta
import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.common.domain.models.fromhessiantorefactor.DeviceData
import com.evvotia.common.model.data.storage.prefs.ConfigStorage
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage

class AdditionalDataRepository(
    private val configStorage: ConfigStorage,
    private val uuidStorage: UfsUuidStorage
) {

    private val appCode: AppInstallMeta.AppCodeEnum
        get() = AppInstallMeta.AppCodeEnum.ETICKETS

    private val deviceModelString: String
        get() {
            // Joins the non-null Build fields with commas in the order manufacturer, model,
            // device, OS release and build id, e.g. "M,X,D,13,B".
            var result = ""
            if (Build.MANUFACTURER != null) {
                result += Build.MANUFACTURER
            }
            if (Build.MODEL != null) {
                result += "," + Build.MODEL
            }
            if (Build.DEVICE != null) {
                result += "," + Build.DEVICE
            }
            if (Build.VERSION.RELEASE != null) {
                result += "," + Build.VERSION.RELEASE
            }
            if (Build.ID != null) {
                result += "," + Build.ID
            }
            return result
        }

    /**
     * The emulator tag is added only when the build fingerprint contains "generic". The marker
     * always ends with ", " so it can be put directly before "Android, ".
     */
    private val specialAndroidMarker: String
        get() = "zigota13, 48-374298, " + (if (Build.FINGERPRINT.contains("generic")) "emulator, " else "")

    fun getAdditionalData(): AdditionalData {
        // Each call returns a new object, so changes made by one caller never reach another.
        val result = AdditionalData()
        result.lang = "ru"
        result.currency = "RUB"
        result.version = "47.0.10687"
        result.market = marketString
        result.terminal = configStorage.terminal
        result.deviceData = DeviceData(
            Build.MANUFACTURER, Build.MODEL, Build.DEVICE,
            Build.VERSION.RELEASE, Build.ID
        )
        result.appCode = appCode.value
        result.referrer = ""
        return result
    }

    fun getAppAgent(): String {
        val additionalData = getAdditionalData()
        // The parts appear in a different order from the DeviceData constructor arguments, and the
        // OS codename is read straight from Build rather than from deviceData.
        return specialAndroidMarker + "Android, " +
            "${additionalData.appCode}, ${additionalData.version}, ${additionalData.market}, " +
            additionalData.deviceData?.modelVersion + ", " +
            additionalData.deviceData?.modelName + ", " +
            additionalData.deviceData?.firmware + ", " +
            additionalData.deviceData?.osVersion + ", " +
            Build.VERSION.CODENAME + ", " + additionalData.deviceData?.vendor
    }

    fun getAppInstallMeta(): AppInstallMeta {
        val meta = AppInstallMeta()
        meta.appCode = appCode
        meta.platform = AppInstallMeta.PlatformEnum.ANDROID
        // The version and market repeat the values used in getAdditionalData, so both places must
        // change together to stay consistent.
        meta.appVersion = "47.0.10687"
        meta.distributionMarket = marketString
        meta.deviceModel = deviceModelString
        meta.osVersion = getAdditionalData().deviceData?.osVersion
        meta.features = UsedFeatures.features
        return meta
    }

    val marketString: String
        get() = "Google_Play"
}
