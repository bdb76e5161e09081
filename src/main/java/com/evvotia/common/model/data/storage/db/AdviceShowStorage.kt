/*
 * Keeps per-advice show flags in the database through AdviceShowDao. Reads call the dao directly,
 * while writes are wrapped in FlowableCreate streams that report their outcome as a Resource item
 * and then complete. put and setShowState catch any throwable and emit it as a Failure item rather
 * than as a stream error.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.Flowable

class AdviceShowStorage(private val dao: AdviceShowDao) {

    /**
     * Runs synchronously on the calling thread with no stream wrapping, unlike the writes below.
     */
    fun all(): List<AdviceShowDataEntity> = dao.getAll()

    operator fun get(id: Long) = dao.get(id)

    fun put(advices: List<AdviceShowDataEntity>): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                // Creating first and pruning afterwards makes the stored set match the given list.
                // With ids 1, 2, 3 stored and a list of 2 and 4, create leaves 1 to 4, and the
                // filter below deletes 1 and 3.
                dao.create(advices)
                // Keeps only stored rows whose id appears nowhere in the new list, so an empty
                // list deletes every stored row.
                dao.getAll()
                        .filter { oldItem ->
                            advices.none { newItem ->
                                newItem.id == oldItem.id
                            }
                        }
                        .run(dao::delete)

                emitter.onNext(Resource.Success<Any>())
            } catch (error: Throwable) {
                // A throwable from delete after create succeeded also ends up here, and no undo of
                // the created rows is attempted.
                emitter.onNext(Resource.Failure<Any>(MTException.InternalException(cause = error)))
            } finally {
                // Completing in finally ends the stream after either outcome.
                emitter.onComplete()
            }
        }
    }

    fun removeAll(): Flowable<Resource<*>> = FlowableCreate { emitter ->
        dao.deleteAll()
        emitter.onNext(Resource.Success<Any>())
        emitter.onComplete()
    }

    fun setShowState(id: Long, isShow: Boolean): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                val createdId = dao.create(AdviceShowDataEntity(id, isShow))
                // Success requires create to return exactly the requested id. For id 7, a return
                // of 7 succeeds and any other value yields the Failure below.
                if (createdId == id) {
                    emitter.onNext(Resource.Success<Any>())
                } else {
                    emitter.onNext(Resource.Failure<Any>(MTException.InternalException("Failed to set show state for advice with id $id")))
                }
            } catch (error: Throwable) {
                emitter.onNext(Resource.Failure<Any>(MTException.InternalException(cause = error)))
            } finally {
                emitter.onComplete()
            }
        }
    }

    fun put(advice: AdviceShowDataEntity): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                val createdId = dao.create(advice)
                // Any positive return counts as success here, unlike setShowState, which demands
                // the exact id.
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
