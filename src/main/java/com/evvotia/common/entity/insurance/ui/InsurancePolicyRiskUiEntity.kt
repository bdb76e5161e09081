package com.evvotia.common.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyRiskUiEntity(
        val description: String?,
        val type: String?,
        val sumInsured: Double?
) : Comparable<InsurancePolicyRiskUiEntity>, Serializable {

    /**
     * Orders by description, then type, then sumInsured, nulls first; returns 0 only when all
     * three match.
     */
    override fun compareTo(other: InsurancePolicyRiskUiEntity): Int {
        return compareValuesBy(this, other, { it.description }, { it.type }, { it.sumInsured })
    }
}
