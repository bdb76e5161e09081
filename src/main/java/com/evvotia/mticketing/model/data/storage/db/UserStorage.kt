/*
 * Stores the user profile through UserDao and reports each operation as one Resource emitted from
 * a FlowableCreate block before completion. Users are keyed by email: putUser updates the row
 * found by email or inserts a new one, and rejects a blank email with a Failure. getUser also
 * emits Loading before its result. Live observation and bulk deletion go straight to
 * StorageStrategyResolver and the DAO.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.entity.corporate.data.room.CorporateAccountDataEntity
import com.evvotia.mticketing.entity.user.data.room.UserDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.common.StorageStrategyResolver
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

class UserStorage(private val dao : UserDao) {

    /**
     * The lookup is exact on the email string.
     */
    fun getUser(email: String): Flowable<Resource<UserDataEntity>> {
        return FlowableCreate {
            // Subscribers see Loading before the Success or Failure.
            it.onNext(Resource.Loading())
            val resource = dao.getByEmail(email)
            if (resource == null) {
                it.onNext(Resource.Failure(MTException.InternalException("User with email = $email not found")))
            } else {
                it.onNext(Resource.Success(resource))
            }
            it.onComplete()
        }
    }

    fun getUserLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<UserDataEntity>> {
        // resolveFirst delivers a single user rather than a list. RoomObserveStrategy.DEFAULT is
        // used unless the caller passes another strategy.
        return StorageStrategyResolver.resolveFirst(strategy, dao)
    }

    fun putUser(userDataEntity: UserDataEntity): Flowable<Resource<*>> {
        return FlowableCreate {
            // An email that is empty or only whitespace, for example "  ", is refused before any
            // DAO call.
            if (userDataEntity.email.isBlank()) {
                it.onNext(Resource.Failure(MTException.InternalException("userDataEntity.email is null")))
            } else {
                val resource = dao.getByEmail(userDataEntity.email)
                if (resource != null) {
                    // The stored row supplies every field not listed here, such as email, so the
                    // profile data from the argument is merged into the existing record.
                    dao.update(resource.copy(
                        firstName = userDataEntity.firstName,
                        lastName = userDataEntity.lastName,
                        middleName = userDataEntity.middleName,
                        phone = userDataEntity.phone,
                        cityName = userDataEntity.cityName,
                        cityId = userDataEntity.cityId,
                        customerId = userDataEntity.customerId,
                        gender = userDataEntity.gender,
                        birthDate = userDataEntity.birthDate,
                        agreementForBuying = userDataEntity.agreementForBuying,
                        agreementForAds = userDataEntity.agreementForAds,
                        corporateAccount = resource.corporateAccount?.let {
                            // The corporate account comes from the stored row, not from the
                            // argument, and is rebuilt from its five fields. A null account stays
                            // null.
                            CorporateAccountDataEntity(
                                memberId = it.memberId,
                                memberName = it.memberName,
                                phone = it.phone,
                                balance = it.balance,
                                creditLimit =  it.creditLimit
                            )
                        }
                    ))
                    it.onNext(Resource.Success())
                } else {
                    // With no row for this email, the entity is inserted whole, including its own
                    // corporate account.
                    dao.create(userDataEntity)
                    it.onNext(Resource.Success())
                }
            }
            it.onComplete()
        }
    }

    fun removeAll(): Flowable<Resource<Void>> {
        return FlowableCreate {
            // Every user row is removed, and the stream emits Success once the call returns.
            dao.deleteAll()
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }
}
