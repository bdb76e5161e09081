/*
 * Holds the client's request context as a Java-serializable bean: device, network, locale,
 * currency, consent flags and app code. Some getters substitute defaults: lang reads as "ru" and
 * currency as "RUB" when unset. appCode starts as "ETICKETS" and drives isETickets and isSapsan.
 * toString builds a short diagnostic line from the IP, language, version and device fields.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor

import com.evvotia.common.mvp.UfsLocation
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.io.Serializable

class AdditionalData : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    var terminal: String? = null
    var market: String? = null
    var pushToken: String? = null
    var ipAddress: String? = null
    var deviceData: DeviceData? = null
    var clientPoint: UfsLocation? = null // код точки продажи клиента
    var region: String? = null // код региона пользователя
    var city: String? = null // название города пользователя

    // пустое значение и строка "null" дают "ru"
    var lang: String? = null
        get() = if (field == null || field!!.lowercase().equals("null", ignoreCase = true)) "ru" else defaultValueIfNull(
            field,
            "ru"
        )
    var version:String? = null
    var authorization: String? = null
    /**
     * Reading this property never yields null, because an unset value reads as "RUB" while the
     * backing field itself stays null.
     */
    var currency: String? = null
        get() = field ?: "RUB"

    var clientSettingsItems: ArrayList<ClientSettingsItem>? = null
    var customerId: String? = null

    var agreementForAds: Boolean? = null
    var agreementForBuying: Boolean? = null

    var referrer: String? = null
    var referrerParameters: Map<String, String> = HashMap()
    var extras: Map<String, String> = HashMap()

    @Deprecated("")
    var appCode: String? = "ETICKETS"

    @Deprecated("")
    var testCaseId: String? = null

    @Deprecated("")
    var phone: String? = null

    /**
     * A null appCode also counts as ETICKETS, so only an explicit different code, such as
     * "SAPSAN", makes this false.
     */
    fun isETickets(): Boolean {
        return appCode == null || "ETICKETS" == appCode
    }

    fun isSapsan(): Boolean {
        return "SAPSAN" == appCode
    }

    /**
     * Reads lang through its getter, so the output shows "ru" instead of null. Device details are
     * appended only when deviceData is set. Any exception leaves whatever part of the string was
     * already built.
     */
    override fun toString(): String {
        var stringValue = ""
        try {
            stringValue = "IP=$ipAddress, Lang=$lang,  Version=$version"
            deviceData?.apply {
                stringValue += ", ModelName=$modelName, ModelVersion=$modelVersion, OS Version=$osVersion"
            }
        } catch (e: Exception) {}
        return stringValue
    }
}
