/*
 * Deletes the insurance rows for one order id through InsuranceDao, emitting one Resource before
 * completing.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.Flowable

class InsuranceStorage(private val insuranceDao: InsuranceDao) {

    fun deleteAll(orderId: Long): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            try {
                insuranceDao.deleteAll(orderId)
                emitter.onNext(Resource.Success<Any>())
            } catch (e: Exception) {
                // Exceptions are reported as ExternalException, unlike the InternalException used
                // by the other storages shown here.
                emitter.onNext(Resource.Failure<Any>(MTException.ExternalException(cause = e)))
            } finally {
                emitter.onComplete()
            }
        }
    }
}
