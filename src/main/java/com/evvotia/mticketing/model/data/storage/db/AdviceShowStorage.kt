/*
 * Keeps advice show records in sync through AdviceShowDao. Reads pass the DAO's own return values
 * straight through, and writes run inside FlowableCreate and report their outcome as Resource
 * items. Each write that has a try block emits exactly one Success or Failure and then completes
 * in finally. Errors therefore reach subscribers as Failure items wrapping InternalException, not
 * as stream errors.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.Flowable

class AdviceShowStorage(private val dao: AdviceShowDao) {

    fun all() = dao.getAll()

    fun get(id: Long) = dao.get(id)

    /**
     * Replaces the stored set with the given list. It creates every entry first, then re-reads all
     * rows and deletes those whose id is not in the list. For example, with stored ids 1, 2, 3 and
     * a list holding 2 and 4, rows 1 and 3 are deleted and rows 2 and 4 remain.
     */
    fun put(advices: List<AdviceShowDataEntity>): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> {
            try {
                dao.create(advices)
                // stored entries that are absent from the new list get deleted
                val removedIds = dao.getAll()
                        .filter { entity -> advices.none { advice -> advice.id == entity.id } }
                dao.delete(removedIds)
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

    fun setShowState(id: Long, isShow: Boolean): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> {
            try {
                val result = dao.create(AdviceShowDataEntity(id, isShow))
                // Success requires the DAO's create result to equal the id passed in. For example,
                // setShowState(7, true) succeeds only when create returns 7; any other value
                // becomes a Failure whose message names the id.
                if(result == id) {
                    it.onNext(Resource.Success())
                } else {
                    val e = MTException.InternalException("Failed to set show state for advice with id $id")
                    it.onNext(Resource.Failure(e))
                }
            } catch (e: Throwable) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }

    fun put(advice: AdviceShowDataEntity): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> {
            try {
                // A create result above zero counts as saved; zero or a negative result becomes a
                // Failure naming the advice id.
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
