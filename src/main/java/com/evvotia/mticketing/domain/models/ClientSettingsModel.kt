/*
 * Serializable code/value pair with value-based equality, which can be turned into an API item.
 * The equals and hashCode overrides agree with each other, so instances behave correctly as map
 * keys or set members.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.api18.model.ClientSettingsItem

import java.io.Serializable

class ClientSettingsModel(
    val code: String?,
    val value: String?
) : Serializable {

    /**
     * Demands the exact same runtime class, so a subclass instance never equals a base instance.
     * Both fields are compared with null-safe ==, so two nulls match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as ClientSettingsModel
        if (code != that.code || value != that.value) return false

        return true
    }

    /**
     * Seeds the hash with code, or 0 if null, then multiplies by 31 and adds value's hash. Equal
     * objects therefore share a hash.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClientSettingsModel{" +
                "code='" + code + '\''.toString() +
                ", value='" + value + '\''.toString() +
                '}'.toString()
    }

    /**
     * The model's code becomes the item's name.
     */
    fun mapToApi(): ClientSettingsItem {
        return ClientSettingsItem().apply {
            name = this@ClientSettingsModel.code
            value = this@ClientSettingsModel.value
        }
    }
}
