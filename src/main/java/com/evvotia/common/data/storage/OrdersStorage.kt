/*
 * Declares storage of order lists kept per Scenario: reading a list, replacing it whole, adding or
 * updating one order, and clearing all of them.
 */
package com.evvotia.common.data.storage

import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.repository.orders.Scenario

interface OrdersStorage {

    fun getOrders(scenario: Scenario): List<OrderDomainEntity>?

    fun storeOrders(scenario: Scenario, orders: MutableList<OrderDomainEntity>?)

    fun storeOrder(scenario: Scenario, order: OrderDomainEntity)

    fun clearOrders()

}
