/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value to it.
 */
package com.evvotia.common.view.pages.orders.fragments

import androidx.lifecycle.Observer

private class OrdersTabObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
