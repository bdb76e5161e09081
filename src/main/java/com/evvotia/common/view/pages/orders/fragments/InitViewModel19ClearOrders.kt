/*
 * Reacts to a non-null flag by wiping stored orders and every view of them. For ONLY_TICKET it
 * clears the storage, sets both the true and false order lists in the model to null, refreshes the
 * presenter from the emptied cache, empties the adapter and removes repository orders by status.
 * The two pre-booking scenarios get the same steps only when addServicePreorder is on. It ends by
 * resetting the model's clear-after-refund value to null.
 */
package com.evvotia.common.view.pages.orders.fragments

import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel

private class InitViewModel19ClearOrders(private val model: OrdersViewModel,
                                         private val fragment: OrdersTabFragment)
  : (Boolean?) -> Unit {
    override fun invoke(clear: Boolean?) {
        // Only null is skipped; true and false both run the full clear.
        if (clear == null) return
        val scenario = Scenario.ONLY_TICKET

        UfsOrdersStorage().clearOrders()

        model.setOrderList(scenario, true, null)
        model.setOrderList(scenario, false, null)

        fragment.presenter.updateOrdersFromCache(scenario, null)
        fragment.getOrdersAdapter(scenario).removeAll()
        fragment.app.ordersRepository.removeOrdersByStatus(scenario, true)

        if (fragment.app.clientSettingsRepository.addServicePreorder) {
            val scenarioP = Scenario.ONLY_PRE_BOOKING
            model.setOrderList(scenarioP, true, null)
            model.setOrderList(scenarioP, false, null)
            fragment.presenter.updateOrdersFromCache(scenarioP, null)
            fragment.getOrdersAdapter(scenarioP).removeAll()
            fragment.app.ordersRepository.removeOrdersByStatus(scenarioP, true)

            val scenarioTP = Scenario.ONLY_TICKET_PRE_BOOKING
            model.setOrderList(scenarioTP, true, null)
            model.setOrderList(scenarioTP, false, null)
            fragment.presenter.updateOrdersFromCache(scenarioTP, null)
            fragment.getOrdersAdapter(scenarioTP).removeAll()
            fragment.app.ordersRepository.removeOrdersByStatus(scenarioTP, true)
        }
        model.setClearTicketsCacheAfterRefund(null)
    }
}
