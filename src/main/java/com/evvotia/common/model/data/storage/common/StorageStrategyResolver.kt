/*
 * Turns a BaseDao into a stream of Resource values. The strategy chooses a live query, a live
 * query without its first emission, or a single read. The entity lists are then mapped to Success,
 * and any error becomes one Failure that wraps the cause. onErrorReturn ends the stream after that
 * Failure, so a live subscription receives no more updates after its first error.
 */
package com.evvotia.common.model.data.storage.common

import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.dao.BaseDao
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

object StorageStrategyResolver {


    fun <T> resolve(strategy: RoomObserveStrategy, dao: BaseDao<T>): Flowable<Resource<List<T>>> {

        val flowable: Flowable<List<T>> = when (strategy) {
            RoomObserveStrategy.DEFAULT -> dao.getAllWithUpdates()
            // skip(1) drops the first emitted list, so subscribers see only the lists emitted
            // after it.
            RoomObserveStrategy.ONLY_CHANGES -> dao.getAllWithUpdates().skip(1)
            // SINGLE reads once through the plain DAO call, emits that list and completes.
            RoomObserveStrategy.SINGLE -> FlowableCreate {
                it.onNext(dao.getAll())
                it.onComplete()
            }
        }


        return flowable.flatMap { data ->
            Resource.Success(data).toFlowable()
        }.onErrorReturn {
            Resource.Failure(MTException.ExternalException(null, null, it))
        }
    }

    fun <T> resolveById(strategy: RoomObserveStrategy, dao: BaseDao<T>, id: Long): Flowable<Resource<T>> {

        val flowable: Flowable<List<T>> = when (strategy) {
            RoomObserveStrategy.DEFAULT -> dao.getWithUpdates(id)
            RoomObserveStrategy.ONLY_CHANGES -> dao.getWithUpdates(id).skip(1)
            RoomObserveStrategy.SINGLE -> FlowableCreate {
                // The single result is wrapped in a one-element list, so the empty-list Failure
                // below never fires for SINGLE.
                it.onNext(arrayListOf(dao.get(id)))
                it.onComplete()
            }
        }


        return flowable.map { entities ->
            when {
                // An empty list, such as when no row has this id, is reported as
                // UserNotAuthorizedException; if there are several rows, only the first is used.
                entities.isEmpty() -> Resource.Failure(MTException.UserNotAuthorizedException)
                else -> Resource.Success<T>(entities.first())
            }
        }.onErrorReturn {
            Resource.Failure(MTException.ExternalException(null, null, it))
        }
    }

    fun <T> resolveFirst(strategy: RoomObserveStrategy, dao: BaseDao<T>): Flowable<Resource<T>> {

        val flowable: Flowable<List<T>> = when (strategy) {
            RoomObserveStrategy.DEFAULT -> dao.getAllWithUpdates()
            RoomObserveStrategy.ONLY_CHANGES -> dao.getAllWithUpdates().skip(1)
            RoomObserveStrategy.SINGLE -> FlowableCreate {
                it.onNext(dao.getAll())
                it.onComplete()
            }
        }


        return flowable.flatMap {
            // An empty list gives a Success holding null rather than a Failure.
            Resource.Success<T>(it.firstOrNull()).toFlowable()
        }.onErrorReturn {
            Resource.Failure(MTException.ExternalException(null, null, it))
        }
    }
}
