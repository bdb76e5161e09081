/*
 * Builds the client metadata sent with requests: an AdditionalData record, an AppInstallMeta for
 * install reporting, and a comma-separated agent string. The record holds fixed language,
 * currency, version, market and app code, the terminal from ConfigStorage, and device fields read
 * from android.os.Build. getAppInstallMeta and getAppAgent each call getAdditionalData again, so
 * every call rebuilds the record and rereads the terminal from storage.
 */
package com.evvotia.mticketing.model.repository

import android.os.Build
import com.evvotia.mticketing.UsedFeatures
import com.evvotia.mticketing.api18.model.AppInstallMeta
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.DeviceData
import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage

/**
 * Репозиторий с мета-данными для заголовков
 */
class AdditionalDataRepository(
    private val configStorage: ConfigStorage,
    private val uuidStorage: UfsUuidStorage,
) {
    private val VERSION_NAME = "38.0.9505"
    private val APPLICATION_CODE = "ETICKETS"

    /**
     * Joins the Build fields that are present with commas, in the order manufacturer, model,
     * device, OS release, build id. Each null field is skipped along with its comma: values A, B,
     * C, 14, D give "A,B,C,14,D", and a null manufacturer leaves a leading comma.
     */
    private fun getDeviceModelString(): String {
        var deviceStr = ""
        if (Build.MANUFACTURER != null) {
            deviceStr += Build.MANUFACTURER
        }
        if (Build.MODEL != null) {
            deviceStr += "," + Build.MODEL
        }
        if (Build.DEVICE != null) {
            deviceStr += "," + Build.DEVICE
        }
        if (Build.VERSION.RELEASE != null) {
            deviceStr += "," + Build.VERSION.RELEASE
        }
        if (Build.ID != null) {
            deviceStr += "," + Build.ID
        }
        return deviceStr
    }

    fun getAdditionalData(): AdditionalData {
        return AdditionalData().apply {
            lang = "ru"
            currency = "RUB"
            version = VERSION_NAME
            market = getMarketString()
            terminal = configStorage.getTerminal()
            deviceData = DeviceData(
                vendor = Build.MANUFACTURER,
                modelVersion = Build.MODEL,
                modelName = Build.DEVICE,
                osVersion = Build.VERSION.RELEASE,
                firmware = Build.ID
            )
            appCode = APPLICATION_CODE
            referrer = ""

        }
    }

    /**
     * Shares version and market with getAdditionalData, but deviceModel here is the single joined
     * string from getDeviceModelString rather than separate fields.
     */
    fun getAppInstallMeta(): AppInstallMeta {
        return AppInstallMeta().apply {
            appCode = AppInstallMeta.AppCodeEnum.ETICKETS
            platform = AppInstallMeta.PlatformEnum.ANDROID
            appVersion = VERSION_NAME
            distributionMarket = getMarketString()
            deviceModel = getDeviceModelString()
            osVersion = getAdditionalData().deviceData?.osVersion
            features = UsedFeatures.features
        }
    }

    /**
     * Joins with ", " two fixed tokens, the platform name, app code, version, market, model,
     * device, build id, OS release, the Build codename and the manufacturer; a null field is
     * written as the text null by StringBuilder.
     */
    fun getAppAgent(): String {
        val additionalData = getAdditionalData()
        val sb = StringBuilder()
        sb.append("sample7")
        sb.append(", ")
        sb.append("48-374298")
        sb.append(", ")
        sb.append("Android")
        sb.append(", ")
        sb.append(additionalData.appCode)
        sb.append(", ")
        sb.append(additionalData.version)
        sb.append(", ")
        sb.append(additionalData.market)
        sb.append(", ")
        sb.append(additionalData.deviceData?.modelVersion)
        sb.append(", ")
        sb.append(additionalData.deviceData?.modelName)
        sb.append(", ")
        sb.append(additionalData.deviceData?.firmware)
        sb.append(", ")
        sb.append(additionalData.deviceData?.osVersion)
        sb.append(", ")
        sb.append(Build.VERSION.CODENAME)
        sb.append(", ")
        sb.append(additionalData.deviceData?.vendor)
        return sb.toString()
    }

    fun getMarketString(): String = "Google_Play"
}
