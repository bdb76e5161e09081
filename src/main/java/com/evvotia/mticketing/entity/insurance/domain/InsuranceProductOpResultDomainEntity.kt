/*
 * Pairs an integer product id with a nullable list of its policy results.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsuranceProductOpResultDomainEntity
(
    val id: Int,
    val policies: List<InsurancePolicyOpResultDomainEntity>?
)
