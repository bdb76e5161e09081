/*
 * Parameterless callback calling needAuthorize on a presenter it holds directly.
 */
package com.evvotia.common.view.pages.orders.fragments

private class OnViewCreatedNeedAuthorize(private val presenter: OrdersTabPresenter) : () -> Unit {
    override fun invoke() {
        presenter.needAuthorize()
    }
}
