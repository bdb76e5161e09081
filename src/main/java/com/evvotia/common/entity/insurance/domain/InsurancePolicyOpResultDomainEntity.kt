/*
 * Carries the price outcome of one policy operation, possibly null.
 */
package com.evvotia.common.entity.insurance.domain

data class InsurancePolicyOpResultDomainEntity(val price: Double?)
