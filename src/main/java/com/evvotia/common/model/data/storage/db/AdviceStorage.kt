/*
 * Keeps advice rows through AdviceDao. Reads go through StorageStrategyResolver with a
 * RoomObserveStrategy. Writes run inside FlowableCreate streams that emit a Resource and then
 * complete.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.entity.advice.data.room.AdviceDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.common.StorageStrategyResolver
import com.evvotia.common.model.data.storage.db.dao.AdviceDao
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.Flowable

class AdviceStorage(private val dao: AdviceDao) {

    /**
     * The resolver receives the dao itself and the strategy picks how rows are read.
     */
    fun getAdvices(strategy: RoomObserveStrategy) = StorageStrategyResolver.resolve(strategy, dao)

    fun put(advices: List<AdviceDataEntity>): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                // Unlike AdviceShowStorage.put, stale rows are deleted before the new ones are
                // created. With 1, 2, 3 stored and a list of 2 and 4, rows 1 and 3 are deleted
                // first, then 2 and 4 are written.
                dao.getAll()
                        .filter { oldItem ->
                            advices.none { newItem ->
                                newItem?.id == oldItem.id
                            }
                        }
                        .run(dao::delete)


                dao.create(advices)

                emitter.onNext(Resource.Success<Any>())
            } catch (error: Throwable) {
                // If create throws after the delete ran, this Failure is emitted with the stale
                // rows already removed.
                emitter.onNext(Resource.Failure<Any>(MTException.InternalException(cause = error)))
            } finally {
                emitter.onComplete()
            }
        }
    }

    fun removeAll(): Flowable<Resource<*>> = FlowableCreate { emitter ->
        dao.deleteAll()
        emitter.onNext(Resource.Success<Any>())
        emitter.onComplete()
    }

    fun put(advice: AdviceDataEntity): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                val createdId = dao.create(advice)
                // Any positive id returned by create counts as success.
                if (createdId > 0) {
                    emitter.onNext(Resource.Success<Any>())
                } else {
                    emitter.onNext(Resource.Failure<Any>(MTException.InternalException("Failed to put advice with id ${advice.id}")))
                }
            } catch (error: Throwable) {
                emitter.onNext(Resource.Failure<Any>(MTException.InternalException(cause = error)))
            } finally {
                emitter.onComplete()
            }
        }
    }
}
