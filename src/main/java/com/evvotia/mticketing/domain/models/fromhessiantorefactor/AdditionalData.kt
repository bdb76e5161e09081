/*
 * Holds per-request client context as mutable nullable properties: network address, locale,
 * region, device, consent flags, tokens, referrer data and free-form extras. Two getters supply
 * defaults: currency falls back to "RUB" and lang to "ru". appCode decides which of the two app
 * checks answers true. toString gives a compact line built from only the address, language,
 * version and device fields.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

import com.evvotia.mticketing.view.mvp.UfsLocation
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import java.io.Serializable

class AdditionalData: Serializable {

    var authorization: String? = null
    var customerId: String? = null
    var ipAddress: String? = null
    var clientSettingsItems
            : ArrayList<ClientSettingsItem>? = null
    var terminal: String? = null
    var region: String? = null
    var city: String? = null
    var market: String? = null
    var deviceData: DeviceData? = null
    var extras
            : Map<String, String> = HashMap()

    /**
     * A null stored value reads back as "RUB", so setting null restores the default instead of
     * exposing null.
     */
    var currency: String? = null
        get() = field ?: "RUB"
        set(value) {
            field = value
        }

    @Deprecated("")
    var appCode: String? = "ETICKETS"

    @Deprecated("")
    var testCaseId: String? = null

    @Deprecated("")
    var phone: String? = null

    var agreementForAds: Boolean? = null

    var agreementForBuying: Boolean? = null

    /**
     * The literal text "null" in any letter case also yields "ru", so "NULL" reads as "ru". Any
     * other stored value passes through defaultValueIfNull with "ru".
     */
    var lang: String? = null
        get() = if (field == null || field.equals(
                "null",
                true
            )
        ) "ru" else defaultValueIfNull(field, "ru")
        set(value) {
            field = value
        }

    var version: String? = null

    var pushToken: String? = null

    var referrer: String? = null

    var referrerParameters
            : Map<String, String> = HashMap()

    var clientPoint: UfsLocation? = null

    /**
     * True for an exact "ETICKETS" or a null appCode. appCode starts as "ETICKETS", so a new
     * instance counts here until appCode is changed.
     */
    fun isETickets(): Boolean {
        return "ETICKETS" == appCode || appCode == null
    }

    fun isSapsan(): Boolean {
        return "SAPSAN" == appCode
    }

    /**
     * Device fields are appended only when deviceData is set. A new instance gives "IP=null,
     * Lang=ru,  Version=null", because the lang getter turns null into "ru".
     */
    override fun toString(): String {
        var string = ""
        try {
            string =
                "IP=$ipAddress, Lang=$lang,  Version=$version"
            if (deviceData != null) {
                val modelName = deviceData!!.modelName
                val modelVersion = deviceData!!.modelVersion
                val osVersion = deviceData!!.osVersion
                string += ", ModelName=$modelName, ModelVersion=$modelVersion, OS Version=$osVersion"
            }
        } catch (e: Exception) {
        }
        return string
    }

    companion object {
        /**
         * Fixed serialization version; changing it stops earlier serialized instances from
         * deserializing.
         */
        private const val serialVersionUID: Long = 1
    }
}
