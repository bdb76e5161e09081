/*
 * Singleton Long callback that ignores its argument and does nothing.
 */
package com.evvotia.common.view.pages.orders.fragments

private object InitViewModel6NoOp : (Long) -> Unit {
    override fun invoke(value: Long) {

    }
}
