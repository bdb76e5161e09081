/*
 * Models an order's totals and contacts; passengers, items and insurance policies are lateinit and
 * throw if read before being assigned.
 */
package com.evvotia.mticketing.entity.order.domain

import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel

data class OrderDomainEntity(
    val id: Long,
    val oneWayTrip: Boolean,
    val amountTicketsPrice: Double,
    val amountCommissionFee: Double,
    val amountRefundServiceFee: Double,
    val isActiveOrder: Boolean,
    val lastUpdate: Long,
    val customerEmail: String,
    val customerPhone: String,
    val receiveTime: Long,
    val amounts: ServiceAmountsModel

) {
    lateinit var passengers: List<OrderPassengerDomainEntity>
    lateinit var items: List<OrderItemDomainEntity>
    lateinit var insurancePolicies: List<OrderInsurancePolicyDomainEntity>

    /**
     * Matches only id and lastUpdate, and null gives false; as an overload it leaves the generated
     * equals(Any?) unchanged.
     */
    fun equals(order: OrderDomainEntity?): Boolean {
        return order?.let { id == it.id && lastUpdate == it.lastUpdate } ?: false
    }
}
