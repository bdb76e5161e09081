/*
 * Deferred action that buys a prebooking through the search presenter. It uses the given scenario
 * and the order id read from the order view model at invoke time.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.model.repository.orders.Scenario

internal class BuyPrebookingAction(
    private val fragment: SearchFragment,
    private val scenario: Scenario,
    private val orderViewModel: OrderViewModel
) :
    () -> Unit {
    override fun invoke() {
        fragment.presenter.buyPrebooking(scenario, orderViewModel.orderId)
    }
}
