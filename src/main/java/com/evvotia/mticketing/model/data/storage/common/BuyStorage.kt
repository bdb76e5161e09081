/*
 * Keeps an in-memory buy-in-progress flag and exposes reading and writing it as Flowables that
 * each emit one Resource.Success and then complete.
 */
package com.evvotia.mticketing.model.data.storage.common

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

class BuyStorage {

    private var isInProgress = false

    fun isBuyInProgress(): Flowable<Resource<Boolean>> =
            FlowableCreate {
                it.onNext(Resource.Success(isInProgress))
                it.onComplete()
            }

    /**
     * The emitted Success carries no value; callers only learn that the flag was set.
     */
    fun setBuyInProgress(isProgress: Boolean): Flowable<Resource<*>> =
            FlowableCreate {
                isInProgress = isProgress
                it.onNext(Resource.Success())
                it.onComplete()
            }
}
