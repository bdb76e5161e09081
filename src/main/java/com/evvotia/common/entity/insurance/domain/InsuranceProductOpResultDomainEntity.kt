/*
 * Pairs a product id with its per-policy operation results, possibly null.
 */
package com.evvotia.common.entity.insurance.domain

data class InsuranceProductOpResultDomainEntity(val id: Int, val policies: List<InsurancePolicyOpResultDomainEntity>?)
