/*
 * Unit callback that passes its value straight to the presenter's buyTicket; it holds the
 * presenter itself, not a fragment.
 */
package com.evvotia.common.view.pages.orders.fragments

private class OnViewCreatedBuyTicket(private val presenter: OrdersTabPresenter) : (Unit) -> Unit {
    override fun invoke(value: kotlin.Unit) {
        presenter.buyTicket(value)
    }
}
