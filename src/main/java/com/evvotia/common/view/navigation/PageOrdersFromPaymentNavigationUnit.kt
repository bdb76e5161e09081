/*
 * Resets the order state after payment, then shows the orders page. It clears the stored orders
 * and removes the repository's orders for three scenarios. It then opens search with a cleared
 * stack, followed by the orders page. Search must be opened first so that the stack clear runs
 * before the orders page is placed on top of it.
 */
package com.evvotia.common.view.navigation

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import java.io.Serializable

class PageOrdersFromPaymentNavigationUnit : NavigationUnit<Serializable>() {

    override fun navigate(navigation: Navigation) {
        UfsOrdersStorage().clearOrders()

        // Each of the three scenarios is removed twice, once with the flag true and once with it
        // false, so that both cases are covered.
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_TICKET, true)
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true)
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true)
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_TICKET, false)
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_PRE_BOOKING, false)
        app.ordersRepository.removeOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, false)

        val searchNavigationUnit = SearchNavigationUnit()
        searchNavigationUnit.setClearStack(true)
        navigation.open(searchNavigationUnit)

        navigation.open(PageOrdersNavigationUnit())
    }

    /**
     * Set when the unit is constructed, before navigate can run, even though it is declared after
     * that method.
     */
    val app: MTicketingApplication = MTicketingApplication.INSTANCE
}
