/*
 * Cancels the Retrofit call when the Rx emitter is disposed and returns the call for chaining.
 */
@file:JvmName("ApiRequestHandlerKt")

package com.evvotia.mticketing.model.common

import io.reactivex.FlowableEmitter
import retrofit2.Call

fun<T, R : Any>Call<T>.cancelOnRxCancelable(e: FlowableEmitter<R>): Call<T> {
    e.setCancellable {
        this.cancel()
    }
    return this
}
