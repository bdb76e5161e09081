/*
 * Pairs a setting code with its value, treats two instances as equal when both fields match, and
 * converts to ClientSettingsItem with the code as its name.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.api18.model.ClientSettingsItem
import java.io.Serializable

class ClientSettingsModel constructor(
    val code: String?,
    val value: String?
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ClientSettingsModel
        // Two null codes match, null against non-null differs, and only matching codes go on to
        // compare values, where two nulls also count as equal.
        return if (if (code != null) code != that.code else that.code != null) false else value == that.value
    }

    override fun hashCode(): Int {
        // Hash is 31 times the code hash plus the value hash, with 0 for null.
        var result = if (code != null) code.hashCode() else 0
        result = 31 * result + (if (value != null) value.hashCode() else 0)
        return result
    }

    fun mapToApi(): ClientSettingsItem {
        val item = ClientSettingsItem()
        item.name = code
        item.value = value
        return item
    }

    override fun toString(): String {
        return "ClientSettingsModel{" +
                "code='" + code + '\'' +
                ", value='" + value + '\'' +
                '}'
    }
}
