package com.evvotia.common.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyRiskUiEntity(
        val description: String?,
        val type: String?,
        val sumInsured: Double?
) : Comparable<InsurancePolicyRiskUiEntity>, Serializable {

    /**
     * Returns 0 only when description, type and sumInsured all match; any difference gives 1,
     * never a negative value.
     */
    override fun compareTo(other: InsurancePolicyRiskUiEntity): Int {
        return if (description == other.description && type == other.type && sumInsured == other.sumInsured) {
            0
        } else {
            1
        }
    }
}
