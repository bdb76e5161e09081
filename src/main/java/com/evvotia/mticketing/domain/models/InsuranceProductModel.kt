/*
 * Describes an insurance product offered for a booking, with its price, terms link and covered
 * risks. It is a data class, so it can be copied, but equals, hashCode and toString are written
 * out here instead of generated.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

data class InsuranceProductModel(
    val id: Int,
    val isBooked: Boolean = false,
    val isSelected: Boolean = false,
    val singlePrice: Double?,
    val conditionsUrl: String,
    val risks: List<ProductRiskModel>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceProductModel) return false

        if (id != other.id) return false
        if (isBooked != other.isBooked) return false
        if (isSelected != other.isSelected) return false
        // Boxed comparison, as Double.equals
        if (singlePrice as Any? != other.singlePrice as Any?) return false
        if (conditionsUrl != other.conditionsUrl) return false
        if (risks != other.risks) return false

        return true
    }

    /**
     * Mixes the same six fields as equals with multiplier 31, so equal objects always share a
     * hash; a null price contributes 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (if (isBooked) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (singlePrice?.hashCode() ?: 0)
        result = 31 * result + conditionsUrl.hashCode()
        result = 31 * result + risks.hashCode()
        return result
    }

    /**
     * Leaves out id and isBooked.
     */
    override fun toString(): String {
        return "InsuranceProductModel{isSelected=$isSelected, " +
                "singlePrice=$singlePrice," +
                "conditionsUrl=$conditionsUrl," +
                "risks=$risks}"
    }
}
