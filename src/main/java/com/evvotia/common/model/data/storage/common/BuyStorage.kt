/*
 * Holds one in-memory flag that says whether a purchase is in progress. Each method reads or
 * writes the flag inside an emitter block that emits one Success and then completes.
 */
package com.evvotia.common.model.data.storage.common

import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

class BuyStorage {

    private var isInProgress: Boolean = false

    fun isBuyInProgress(): Flowable<Resource<Boolean>> {

        return FlowableCreate {

            it.onNext(Resource.Success(isInProgress))

            it.onComplete()
        }
    }

    fun setBuyInProgress(isProgress: Boolean): Flowable<Resource<*>> {

        return FlowableCreate {

            isInProgress = isProgress

            it.onNext(Resource.Success<Any>())

            it.onComplete()
        }

    }
}
