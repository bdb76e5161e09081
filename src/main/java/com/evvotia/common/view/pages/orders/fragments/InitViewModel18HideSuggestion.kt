/*
 * Callback that asks the fragment's presenter to hide the suggestion for the
 * ONLY_TICKET_PRE_BOOKING scenario.
 */
package com.evvotia.common.view.pages.orders.fragments

import com.evvotia.common.model.repository.orders.Scenario

private class InitViewModel18HideSuggestion(private val fragment: OrdersTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.hideSuggestion(Scenario.ONLY_TICKET_PRE_BOOKING)
    }
}
