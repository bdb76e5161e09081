/*
 * Declares the advice operations: reading the list, picking one advice at random, marking one as
 * shown and refreshing the stored entries. Each result comes back as a Flowable of Resource
 * values.
 */
package com.evvotia.mticketing.model.interactor.advice

import com.evvotia.mticketing.entity.advice.domain.AdviceDomainEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import io.reactivex.Flowable
import java.util.ArrayList

interface AdviceInteractor {
    /**
     * When a caller leaves out strategy, RoomObserveStrategy.DEFAULT is used. Both arguments go to
     * the implementation unchanged.
     */
    fun getAdvices(
        isFromCache: Boolean,
        strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT
    ): Flowable<Resource<ArrayList<AdviceDomainEntity>>>

    fun getRandomAdvice(): Flowable<Resource<AdviceDomainEntity>>
    fun setAdviceShown(id: Long): Flowable<Resource<*>>
    fun updateAdvices(isForce: Boolean): Flowable<Resource<*>>
}
