/*
 * Holds a policy id and nullable price, nested inside per-product results.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsurancePolicyOpResultDomainEntity
(
    val id: Long,
    val price: Double?
)
