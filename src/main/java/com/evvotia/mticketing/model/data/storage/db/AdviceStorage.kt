/*
 * Mirrors the advice list in Room through AdviceDao. Reads go through StorageStrategyResolver with
 * a RoomObserveStrategy chosen by the caller. Writes run inside FlowableCreate and report their
 * outcome as Resource items.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.entity.advice.data.room.AdviceDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.common.StorageStrategyResolver
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.Flowable

class AdviceStorage(private val dao: AdviceDao) {
    fun getAdvices(strategy: RoomObserveStrategy): Flowable<Resource<List<AdviceDataEntity>>> {
        return StorageStrategyResolver.resolve(strategy, dao)
    }

    fun put(advices: List<AdviceDataEntity>): Flowable<Resource<*>> {
        return FlowableCreate {
            try {
                // stored entries that are absent from the new list get deleted
                val removedIds = dao.getAll()
                        .filter { entity -> advices.none { advice -> advice?.id == entity.id } }
                dao.delete(removedIds)
                dao.create(advices)
                it.onNext(Resource.Success())
            } catch (e: Throwable) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }

    fun removeAll(): Flowable<Resource<*>> {
        return FlowableCreate {
            dao.deleteAll()
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }

    fun put(advice: AdviceDataEntity): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> {
            try {
                // A create result above zero counts as saved; anything else becomes a Failure
                // naming the advice id.
                if (dao.create(advice) > 0) {
                    it.onNext(Resource.Success())
                } else {
                    val e = MTException.InternalException("Failed to put advice with id ${advice.id}")
                    it.onNext(Resource.Failure(e))
                }
            } catch (e: Throwable) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }
}
