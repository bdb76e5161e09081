/*
 * Describes the client device by vendor, model name, model version, OS version and firmware, all
 * nullable strings.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

import java.io.Serializable

class DeviceData : Serializable {

    var vendor: String? = null
    var modelName: String? = null
    var modelVersion: String? = null
    var osVersion: String? = null
    var firmware: String? = null

    constructor() {}

    /**
     * Sets all five fields in parameter order. The no-argument constructor leaves them null for
     * later assignment.
     */
    constructor(
        vendor: String?,
        modelName: String?,
        modelVersion: String?,
        osVersion: String?,
        firmware: String?
    ) {

        this.vendor = vendor
        this.modelName = modelName
        this.modelVersion = modelVersion
        this.osVersion = osVersion
        this.firmware = firmware
    }

    companion object {
        /**
         * Fixed serialization version, kept stable so that stored instances stay readable.
         */
        private const val serialVersionUID: Long = 1
    }
}
