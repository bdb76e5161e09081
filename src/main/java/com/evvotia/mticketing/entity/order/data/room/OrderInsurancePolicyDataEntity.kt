/*
 * One insurance policy row, tied to its order through orderId.
 */
package com.evvotia.mticketing.entity.order.data.room

data class OrderInsurancePolicyDataEntity(
        val pid: Long,
        val price: Double?,
        val passengerName: String?,
        val supplier: String?,
        val orderId: Long
)
