/*
 * Splits product results into nullable success and fail lists, each holding
 * InsuranceProductOpResultDomainEntity items.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsurancePoliciesOpResultDomainEntity
(
    val success: List<InsuranceProductOpResultDomainEntity>?,
    val fail: List<InsuranceProductOpResultDomainEntity>?
)
