/*
 * Sends each new value of isEnable through a BehaviorRelay. A listener given to isEnable(lambda)
 * gets the latest value at once and every later change after that.
 */
package com.evvotia.mticketing.model.interactor.advice

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.properties.Delegates

class AdviceService {

    private val relay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * The starting false is never sent to the relay, so listeners hear nothing until isEnable is
     * first set.
     */
    var isEnable: Boolean by Delegates.observable(false) { _, _, newValue ->
        relay.accept(newValue)
    }

    @SuppressLint("CheckResult")
    fun isEnable(lambda: (Boolean) -> Unit) {
        relay.subscribe { lambda(it) }
    }
}
