/*
 * Long callback that passes its value to the presenter's buyPrebooking, always with the
 * ONLY_TICKET_PRE_BOOKING scenario.
 */
package com.evvotia.common.view.pages.orders.fragments

import com.evvotia.common.model.repository.orders.Scenario

private class InitViewModel18BuyPrebooking(private val fragment: OrdersTabFragment) : (Long) -> Unit {
    override fun invoke(value: Long) {
        fragment.presenter.buyPrebooking(Scenario.ONLY_TICKET_PRE_BOOKING, value)
    }
}
