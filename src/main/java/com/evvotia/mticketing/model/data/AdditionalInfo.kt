/*
 * Serializable caption and info pair tagged by an integer type; contains is true when the types
 * match and info includes the other's info as a substring.
 */
package com.evvotia.mticketing.model.data

import java.io.Serializable

class AdditionalInfo(var type: Int, var caption: String, var info: String) : Serializable {

    companion object {
        val FROM_MP = 0
        val FROM_SRV = 1
    }

    fun contains(ai: AdditionalInfo): Boolean =
        type == ai.type && info.contains(ai.info)
}
