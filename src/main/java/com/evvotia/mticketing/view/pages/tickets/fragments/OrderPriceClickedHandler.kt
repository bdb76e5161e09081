/*
 * Wraps the presenter's order price click handler as a no-argument function value.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

class OrderPriceClickedHandler(private val presenter: NewTicketsPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onOrderPriceClicked()
    }
}
