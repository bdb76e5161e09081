/*
 * Wraps a plain function as a LiveData Observer. Equality and hash come from the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
package com.evvotia.common.view.stages.seats.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SelectSeatsSchemeFragmentObserver(
    private val function: Function1<Any?, Unit>
): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
