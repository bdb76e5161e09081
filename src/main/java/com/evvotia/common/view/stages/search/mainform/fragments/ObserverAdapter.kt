/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards every new value to it. Equality
 * and hash code follow the wrapped function, so adapters around equal functions count as one
 * observer.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(newValue: T) {
        function(newValue)
    }

    override fun equals(other: Any?): Boolean {
        return (other is ObserverAdapter<*> && function == other.function)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
