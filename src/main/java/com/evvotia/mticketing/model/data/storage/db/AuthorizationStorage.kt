/*
 * Reads and writes the stored authorization entity through TokenDao, treating the first row it
 * returns as the current user. Reads come in several forms: a one-shot Flowable that turns an
 * empty table into UserNotAuthorizedException, a variant that emits Success holding null instead,
 * an RxJava 1 Observable, and an observed stream resolved by StorageStrategyResolver.resolveFirst.
 * Writes emit one Resource and then complete, counting a create result above zero as saved.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.common.StorageStrategyResolver
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import kotlin.collections.firstOrNull
import rx.Observable

class AuthorizationStorage(internal val tokenDao: TokenDao) {

    fun getAuthInfo(): Flowable<Resource<AuthorityDataEntity>> {
        // BackpressureStrategy.LATEST keeps only the newest pending item if the subscriber lags.
        // Only the first row is used, so any further rows are ignored.
        return FlowableCreate<Resource<AuthorityDataEntity>>(BackpressureStrategy.LATEST, { emitter: FlowableEmitter<Resource<AuthorityDataEntity>> ->
            val users = tokenDao.getAll()
            val user = users.firstOrNull()
            if (user == null) emitter.onNext(Resource.Failure(MTException.UserNotAuthorizedException))
            else emitter.onNext(Resource.Success(user))
            emitter.onComplete()
        })
    }

    fun getAuthInfoLiveData(strategy: RoomObserveStrategy): Flowable<Resource<AuthorityDataEntity>> {
        return StorageStrategyResolver.resolveFirst(strategy, tokenDao)
    }

    fun getAuthInfoNoError() : Flowable<Resource<AuthorityDataEntity>> {
        return FlowableCreate<Resource<AuthorityDataEntity>>(BackpressureStrategy.LATEST, {
            val users = tokenDao.getAll()
            val user = users.firstOrNull()
            // Success is emitted even when the table is empty, carrying null, so callers must
            // check the data rather than the Resource type.
            it.onNext(Resource.Success(user))
            it.onComplete()
        })
    }

    fun getAuthInfoObservable(): Observable<AuthorityDataEntity?> {
        // fromCallable runs the DAO read on subscription and emits the first row, or null when
        // there is none.
        return Observable.fromCallable {
            val users = tokenDao.getAll()
            users.firstOrNull()
        }
    }



    /**
     * Differs from putAuthInfo only in returning the saved entity inside Success. A null argument
     * is reported as a Failure without touching the DAO.
     */
    fun newPutAuthInfo(auth: AuthorityDataEntity?): Flowable<Resource<AuthorityDataEntity?>> {
        return FlowableCreate<Resource<AuthorityDataEntity?>> { emitter: FlowableEmitter<Resource<AuthorityDataEntity?>> ->
            if (auth == null)
                emitter.onNext(Resource.Failure(MTException.InternalException("AuthorityDataEntity is empty")))
            else {
                if (tokenDao.create(auth) > 0) {
                    emitter.onNext(Resource.Success(auth))
                } else {
                    emitter.onNext(Resource.Failure(MTException.InternalException("Failure saving token info")))
                }
            }
            emitter.onComplete()
        }
    }

    fun putAuthInfo(auth: AuthorityDataEntity?): Flowable<Resource<*>> {
        return FlowableCreate<Resource<*>> { emitter: FlowableEmitter<Resource<*>> ->
            if (auth == null)
                emitter.onNext(Resource.Failure(MTException.InternalException("AuthorityDataEntity is empty")))
            else {
                if (tokenDao.create(auth) > 0) {
                    emitter.onNext(Resource.Success())
                } else {
                    emitter.onNext(Resource.Failure(MTException.InternalException("Failure saving token info")))
                }
            }
            emitter.onComplete()
        }
    }

    fun removeAuthInfo(): Flowable<Resource<Void>> {
        return FlowableCreate<Resource<Void>> { emitter: FlowableEmitter<Resource<Void>> ->
            tokenDao.deleteAll()
            emitter.onNext(Resource.Success())
            emitter.onComplete()
        }
    }
}
