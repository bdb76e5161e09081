/*
 * Reads and writes the stored authority entity through TokenDao, where only the first row from
 * getAll counts as current. The read forms differ in how an empty table shows up: one fails with
 * UserNotAuthorizedException, one succeeds with null, one is resolved by a RoomObserveStrategy,
 * and one is an rx Observable of a nullable entity. Writes emit one Resource and complete.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.common.StorageStrategyResolver
import com.evvotia.common.model.data.storage.db.dao.TokenDao
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import rx.Observable

class AuthorizationStorage(private val tokenDao: TokenDao) {

    /**
     * Each access of this getter builds a new stream.
     */
    val authInfo: Flowable<Resource<AuthorityDataEntity>>
        get() = FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
            val firstEntity = tokenDao.getAll().firstOrNull()
            when {
                // An empty table is reported as a failure meaning not authorized, never as an
                // empty Success.
                firstEntity == null -> emitter.onNext(Resource.Failure(MTException.UserNotAuthorizedException))
                else -> emitter.onNext(Resource.Success(firstEntity))
            }

            emitter.onComplete()
        }

    fun getAuthInfoLiveData(strategy: RoomObserveStrategy): Flowable<Resource<AuthorityDataEntity>> {
        return StorageStrategyResolver.resolveFirst(strategy, tokenDao)
    }

    val authInfoNoError: Flowable<Resource<AuthorityDataEntity>>
        get() = FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
            val firstEntity = tokenDao.getAll().firstOrNull()
            // Success may carry null here, so subscribers must handle a missing entity themselves.
            emitter.onNext(Resource.Success(firstEntity))
            emitter.onComplete()
        }

    val authInfoObservable: Observable<AuthorityDataEntity?>
        get() = Observable.fromCallable { tokenDao.getAll().firstOrNull() }

    fun newPutAuthInfo(auth: AuthorityDataEntity?): Flowable<Resource<AuthorityDataEntity>> = FlowableCreate { emitter ->
        when {
            // The null check comes first, so create is never reached with null.
            auth == null -> {
                emitter.onNext(Resource.Failure(MTException.InternalException("AuthorityDataEntity is empty")))
            }
            // A positive return from create counts as saved, and the saved entity is echoed back
            // in the Success.
            tokenDao.create(auth) > 0 -> emitter.onNext(Resource.Success(auth))
            else -> emitter.onNext(Resource.Failure(MTException.InternalException("Failure saving token info")))
        }

        emitter.onComplete()
    }

    fun putAuthInfo(auth: AuthorityDataEntity?): Flowable<Resource<*>> {
        return FlowableCreate { emitter ->
            when {
                auth == null -> {
                    emitter.onNext(Resource.Failure<Any>(MTException.InternalException("AuthorityDataEntity is empty")))
                }
                // Same outcomes as newPutAuthInfo, but the Success carries no value.
                tokenDao.create(auth) > 0 -> emitter.onNext(Resource.Success<Any>())
                else -> emitter.onNext(Resource.Failure<Any>(MTException.InternalException("Failure saving token info")))
            }

            emitter.onComplete()
        }
    }

    /**
     * After this clears all token rows, authInfo reports UserNotAuthorizedException.
     */
    fun removeAuthInfo(): Flowable<Resource<Void>> = FlowableCreate { emitter ->
        tokenDao.deleteAll()
        emitter.onNext(Resource.Success())
        emitter.onComplete()
    }
}
