/*
 * Bridges an rx.Observable into an io.reactivex Observable, subscribing to the source once per
 * downstream subscriber and forwarding items, errors and completion.
 */
package com.evvotia.common.utils

import io.reactivex.Observable

object RxJavaAdapter {
    fun <T : Any> toV2Observable(obs: rx.Observable<T>): Observable<T> {
        return Observable.create<T> { emitter ->
            val subscription = obs.subscribe(
                { emitter.onNext(it) }, { e -> emitter.onError(e) }, { emitter.onComplete() }
            )
            // Disposing downstream unsubscribes the source.
            emitter.setCancellable { subscription.unsubscribe() } }
    }
}
