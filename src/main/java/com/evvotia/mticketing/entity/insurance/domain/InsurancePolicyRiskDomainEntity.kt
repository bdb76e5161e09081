/*
 * Describes one risk by pid, with optional description, type and sum insured.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsurancePolicyRiskDomainEntity
(
    val pid: Long,
    val description: String?,
    val type: String?,
    val sumInsured: Double?
)
