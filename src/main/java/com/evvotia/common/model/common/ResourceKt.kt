/*
 * Emits a Resource as a one-item Flowable, as an extension and, for Java, as toFlowableOf.
 */
@file:JvmName("ResourceKt")

package com.evvotia.common.model.common

import io.reactivex.Flowable

fun <T> Resource<T>.toFlowable(): Flowable<Resource<T>> = Flowable.just(this)

@JvmName("toFlowableOf") fun <T> toFlowable(res: Resource<T>): Flowable<Resource<T>> = res.toFlowable()
