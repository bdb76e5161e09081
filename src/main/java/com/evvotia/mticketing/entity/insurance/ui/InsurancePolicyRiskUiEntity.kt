package com.evvotia.mticketing.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyRiskUiEntity(
    val description: String?,
    val type: String?,
    val sumInsured: Double?
) : Comparable<InsurancePolicyRiskUiEntity>, Serializable {
    override fun compareTo(other: InsurancePolicyRiskUiEntity): Int {
        // Orders by description, then type, then sumInsured, nulls first; 0 only when all three
        // fields match.
        return compareValuesBy(this, other, { it.description }, { it.type }, { it.sumInsured })
    }
}
