/*
 * Wraps a Resource as a one-item Flowable that emits it once.
 */
@file:JvmName("ResourceKt")

package com.evvotia.mticketing.model.common

import io.reactivex.Flowable

fun <T> Resource<T>.toFlowable(): Flowable<Resource<T>> = Flowable.just(this)
