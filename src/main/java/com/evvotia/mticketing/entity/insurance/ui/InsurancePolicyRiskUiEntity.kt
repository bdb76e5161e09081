package com.evvotia.mticketing.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyRiskUiEntity(
    val description: String?,
    val type: String?,
    val sumInsured: Double?
) : Comparable<InsurancePolicyRiskUiEntity>, Serializable {
    override fun compareTo(other: InsurancePolicyRiskUiEntity): Int {
        // Returns 0 only when all three fields match, otherwise 1, so it never orders one risk
        // before another.
        return if (description == other.description && type == other.type && sumInsured == other.sumInsured) 0 else 1
    }
}
