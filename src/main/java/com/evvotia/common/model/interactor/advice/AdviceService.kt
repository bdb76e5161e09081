/*
 * Each assignment to isEnable is pushed into a BehaviorRelay, which every registered lambda
 * observes.
 */
package com.evvotia.common.model.interactor.advice

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.properties.Delegates

class AdviceService {
    private val relay = BehaviorRelay.create<Boolean>()
    /**
     * The initial false is not emitted; the relay stays empty until the first assignment.
     */
    var isEnable: Boolean by Delegates.observable(false) { _, _, newValue -> relay.accept(newValue) }

    @SuppressLint("CheckResult")
    fun isEnable(lambda: (Boolean) -> Unit) {
        relay.subscribe {
            lambda(it)
        }
    }
}
