/*
 * Parameterless callback that forwards each call to the fragment presenter's needAuthorize method.
 */
package com.evvotia.common.view.pages.orders.fragments

private class InitViewModel8NeedAuthorize(private val fragment: OrdersTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.needAuthorize()
    }
}
