package com.evvotia.mticketing.utils

import rx.Observable

object RxJavaAdapter {

    /**
     * Each v2 subscription subscribes to obs once and forwards all three event types; disposing
     * it unsubscribes from obs.
     */
    fun <T : Any> toV2Observable(obs: Observable<T>): io.reactivex.Observable<T> =
        io.reactivex.Observable.create { emitter ->
            val subscription = obs.subscribe(
                emitter::onNext,
                emitter::onError,
                emitter::onComplete
            )
            emitter.setCancellable { subscription.unsubscribe() }
        }
}
