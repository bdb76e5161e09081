/*
 * Pairs a nullable code with a nullable value. Either constructor may be used, and both fields
 * stay mutable.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

import java.io.Serializable

class ClientSettingsItem : Serializable {

    constructor() {}

    constructor(code: String?, value: String?) {
        this.code = code
        this.value = value
    }

    var code: String? = null
    var value: String? = null
}
