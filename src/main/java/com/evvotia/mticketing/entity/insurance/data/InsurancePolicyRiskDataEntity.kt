/*
 * Immutable insured risk record; only description, type and sumInsured may be null.
 */
package com.evvotia.mticketing.entity.insurance.data

data class InsurancePolicyRiskDataEntity(
        val pid: Long,
        val description: String?,
        val type: String?,
        val sumInsured: Double?,
        val policyId: Long
)
