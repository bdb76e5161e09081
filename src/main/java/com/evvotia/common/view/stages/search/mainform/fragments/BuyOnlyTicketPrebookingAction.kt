/*
 * Deferred action that has the search presenter buy a prebooking under the only-ticket scenario
 * for the stored order id, which may be null.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.model.repository.orders.Scenario

internal class BuyOnlyTicketPrebookingAction(
    private val fragment: SearchFragment,
    private val orderId: Long?
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.buyPrebooking(Scenario.ONLY_TICKET_PRE_BOOKING, orderId)
    }
}
