/*
 * Removes the insurance rows tied to one order through InsuranceDao, reporting the result as a
 * single Resource before completing.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.Flowable

class InsuranceStorage(private val insuranceDao: InsuranceDao) {

    fun deleteAll(orderId: Long): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> {
            try {
                insuranceDao.deleteAll(orderId)
                it.onNext(Resource.Success())
            } catch (e: Exception) {
                it.onNext(Resource.Failure(MTException.ExternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }
}
