/*
 * Describes one insurance product with its price, conditions link and covered risks. The equals
 * and hashCode are written by hand to match what a data class would generate, and toString gives a
 * shorter summary.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

data class InsuranceProductModel(
    val id: Int,
    val isBooked: Boolean = false,
    val isSelected: Boolean = false,
    val singlePrice: Double?,
    val conditionsUrl: String,
    val risks: List<ProductRiskModel>
): Serializable {

    /**
     * Leaves out id and isBooked, so two products that differ only in those fields print alike.
     */
    override fun toString(): String {
        return StringBuilder().apply{
            append("InsuranceProductModel{")
            append("isSelected=")
            append(isSelected)
            append(", singlePrice=")
            append(singlePrice)
            append(",conditionsUrl=")
            append(conditionsUrl)
            append(",risks=")
            append(risks)
            append("}")
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceProductModel) return false

        // Compares every constructor field, the same set that hashCode mixes, so objects that are
        // equal share a hash.
        if (id != other.id) return false
        if (isBooked != other.isBooked) return false
        if (isSelected != other.isSelected) return false
        // boxed equality, as in generated data class equals
        if ((singlePrice as Any?) != (other.singlePrice as Any?)) return false
        if (conditionsUrl != other.conditionsUrl) return false
        if (risks != other.risks) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field with the multiplier 31. A null singlePrice
        // contributes 0.
        var result = id
        result = 31 * result + isBooked.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (singlePrice?.hashCode() ?: 0)
        result = 31 * result + conditionsUrl.hashCode()
        result = 31 * result + risks.hashCode()
        return result
    }
}
