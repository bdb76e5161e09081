/*
 * Serializable caption and info text tagged with a type; `in` matches the same type and contained
 * info text.
 */
package com.evvotia.common.model.data

import java.io.Serializable

class AdditionalInfo(var type: Int, var caption: String, var info: String) : Serializable {

    operator fun contains(ai: AdditionalInfo) = this.type == ai.type && this.info.contains(ai.info)

    companion object {

        val FROM_MP = 0
        val FROM_SRV = 1
    }
}
