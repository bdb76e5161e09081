/*
 * Holds one insurance risk with its description, type and sum insured.
 */
package com.evvotia.common.entity.insurance.data

data class InsurancePolicyRiskDataEntity(
    val pid: Long = 0,
    val description: String?,
    val type: String?,
    val sumInsured: Double?,
    val policyId: Long
)
