/*
 * Describes one covered risk of a policy, with optional insured sum.
 */
package com.evvotia.common.entity.insurance.domain

data class InsurancePolicyRiskDomainEntity(val pid: Long, val description: String?, val type: String?, val sumInsured: Double?)
