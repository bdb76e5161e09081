package com.evvotia.common.view.stages.seats.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Реализация интерфейса Observer для lambda метода, чтобы не делать object: Observer
 * А писать просто Observer()
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * При изменении живой даты вызываем function
     */
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Теперь к методу можно обращаться через [getFunctionDelegate]
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Обсерверы одинаковы, если они вызывают одинаковый методы
     */
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches by its wrapped function, so two
        // wrappers around one lambda are equal.
        if (other is Observer<*> && other is FunctionAdapter){
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashed on the same delegate as equals, so equal observers hash alike.
        return getFunctionDelegate().hashCode()
    }
}
