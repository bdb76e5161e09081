/*
 * Value record of one insurance policy, tied to a transaction and the passengers it covers.
 */
package com.evvotia.mticketing.entity.order.domain

data class OrderInsurancePolicyDomainEntity constructor(
        val price: Double?,
        val passengerName: String?,
        val supplier: String?,
        val passengerIds: List<Long>,
        val transactionId: Long
)
