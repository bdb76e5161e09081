/*
 * Ties a Retrofit call to a Flowable emitter, so cancelling the subscription cancels the call.
 */
@file:JvmName("ApiRequestHandlerKt")

package com.evvotia.common.model.common

import io.reactivex.FlowableEmitter

import retrofit2.Call

fun <T, R> Call<T>.cancelOnRxCancelable(e: FlowableEmitter<R>): Call<T> {
    e.setCancellable {
        cancel()
    }

    return this
}
