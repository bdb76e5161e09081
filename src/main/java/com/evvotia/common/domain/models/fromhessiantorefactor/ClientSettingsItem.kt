/*
 * Serializable code/value pair whose two-argument constructor takes code first and value second.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor

import java.io.Serializable

class ClientSettingsItem : Serializable {
    var value: String? = null
    var code: String? = null

    constructor()
    constructor(code: String?, value: String?) {
        this.code = code
        this.value = value
    }
}
