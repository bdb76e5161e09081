/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Through FunctionAdapter,
 * equality and hash code follow the wrapped lambda, so two wrappers of one lambda count as the
 * same observer.
 */
package com.evvotia.common.view.stages.trains.dialogs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LuckySheetDialogObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
