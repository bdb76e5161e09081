/*
 * Serializable description of the client device: vendor, model name and version, OS version and
 * firmware, each optional and defaulting to null.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor

import java.io.Serializable

public class DeviceData (
        var vendor: String? = null,
        var modelName: String? = null,
        var modelVersion: String? = null,
        var osVersion: String? = null,
        var firmware: String? = null): Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
