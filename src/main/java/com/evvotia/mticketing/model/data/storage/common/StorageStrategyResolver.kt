/*
 * Turns a BaseDao read into a Flowable of Resource, chosen by a RoomObserveStrategy. Each method
 * picks a source stream by strategy and maps each emitted list into Success or Failure. Any stream
 * error is replaced by one Failure that wraps it as ExternalException, and the stream then ends.
 */
package com.evvotia.mticketing.model.data.storage.common

import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.dao.BaseDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

object StorageStrategyResolver {

    fun <T> resolve(
        strategy: RoomObserveStrategy,
        dao: BaseDao<T>
    ): Flowable<Resource<List<T>>> = when (strategy) {
        RoomObserveStrategy.DEFAULT -> dao.getAllWithUpdates()
        // skip(1) drops the first emitted list, so subscribers see only later updates.
        RoomObserveStrategy.ONLY_CHANGES -> dao.getAllWithUpdates().skip(1)
        // SINGLE calls getAll once, emits that result and completes without watching for updates.
        RoomObserveStrategy.SINGLE -> FlowableCreate { it.onNext(dao.getAll()); it.onComplete() }
    }.flatMap {
        Resource.Success(it).toFlowable()
    }.onErrorReturn { Resource.Failure(MTException.ExternalException(cause = it)) }

    fun <T> resolveById(
        strategy: RoomObserveStrategy,
        dao: BaseDao<T>,
        id: Long,
    ): Flowable<Resource<T>> = when (strategy) {
        RoomObserveStrategy.DEFAULT -> dao.getWithUpdates(id)
        RoomObserveStrategy.ONLY_CHANGES -> dao.getWithUpdates(id).skip(1)
        RoomObserveStrategy.SINGLE -> FlowableCreate {
            // The single row is wrapped in a list so that every strategy goes through the same
            // emptiness check below.
            it.onNext(arrayListOf(dao.get(id))); it.onComplete()
        }
    }.map {
        if (it.isNotEmpty()) {
            Resource.Success(it.first())
        } else {
            // An empty result, such as no row with this id, is reported as
            // UserNotAuthorizedException rather than as a success.
            Resource.Failure(MTException.UserNotAuthorizedException)
        }
    }.onErrorReturn { Resource.Failure(MTException.ExternalException(cause = it)) }

    fun <T> resolveFirst(
        strategy: RoomObserveStrategy,
        dao: BaseDao<T>
    ): Flowable<Resource<T>> = when (strategy) {
        RoomObserveStrategy.DEFAULT -> dao.getAllWithUpdates()
        RoomObserveStrategy.ONLY_CHANGES -> dao.getAllWithUpdates().skip(1)
        RoomObserveStrategy.SINGLE -> FlowableCreate { it.onNext(dao.getAll()); it.onComplete() }
    }.flatMap {
        // Unlike resolveById, an empty list still yields Success, which then carries null.
        Resource.Success(it.firstOrNull()).toFlowable()
    }.onErrorReturn { Resource.Failure(MTException.ExternalException(cause = it)) }
}
