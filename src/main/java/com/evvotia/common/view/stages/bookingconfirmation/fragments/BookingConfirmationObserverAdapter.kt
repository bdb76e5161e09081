/*
 * Wraps a plain function as a LiveData Observer that calls it with each changed value.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class BookingConfirmationObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p1: Any?) {
        function(p1)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function are equal and hash alike, so a fresh wrapper of that
     * function can find and remove an observer already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
