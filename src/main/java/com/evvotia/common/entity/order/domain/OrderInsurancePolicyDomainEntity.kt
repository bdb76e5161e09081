/*
 * Describes one order insurance policy and the passenger ids it covers.
 */
package com.evvotia.common.entity.order.domain

data class OrderInsurancePolicyDomainEntity(
    val price: Double?,
    val passengerName: String?,
    val supplier: String?,
    val passengerIds: List<Long>,
    val transactionId: Long
)
