package com.evvotia.mticketing.utils

import rx.Observable

object RxJavaAdapter {

    /**
     * Each v2 subscription subscribes to obs once and forwards all three event types.
     */
    fun <T> toV2Observable(obs: Observable<T>): io.reactivex.Observable<T> =
        io.reactivex.Observable.unsafeCreate { emitter ->
            obs.subscribe(
                emitter::onNext,
                emitter::onError,
                emitter::onComplete
            )
        }
}
