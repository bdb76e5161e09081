/*
 * Models an order in the domain layer with its totals, customer contacts and timing, plus its
 * policies, items and passengers.
 */
package com.evvotia.common.entity.order.domain

import com.evvotia.common.domain.models.to50.ServiceAmountsModel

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
    /**
     * These lists sit outside the constructor, so the generated equals, hashCode and copy ignore
     * them, and reading one before assignment throws.
     */
    lateinit var insurancePolicies: MutableList<OrderInsurancePolicyDomainEntity>
    lateinit var items: MutableList<OrderItemDomainEntity>
    lateinit var passengers: MutableList<OrderPassengerDomainEntity>

    // Two orders are treated as the same when id and last update time match
    fun equals(order: OrderDomainEntity?): Boolean {
        if (order == null) {
            return false
        }

        return id == order.id && lastUpdate == order.lastUpdate
    }
}
