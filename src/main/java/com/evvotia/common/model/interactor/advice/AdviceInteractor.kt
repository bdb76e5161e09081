/*
 * Declares advice operations: listing, random picking, marking as shown and refreshing, each
 * returned as a Flowable of Resource.
 */
package com.evvotia.common.model.interactor.advice

import com.evvotia.common.entity.advice.domain.AdviceDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import io.reactivex.Flowable

interface AdviceInteractor {

    /**
     * strategy defaults to DEFAULT, so callers may pass only isFromCache.
     */
    fun getAdvices(
        isFromCache: Boolean,
        strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT
    ): Flowable<Resource<ArrayList<AdviceDomainEntity>>>

    fun getRandomAdvice(): Flowable<Resource<AdviceDomainEntity?>>

    fun setAdviceShown(id: Long): Flowable<Resource<out Any?>>

    fun updateAdvices(isForce: Boolean): Flowable<Resource<out Any?>>

}
