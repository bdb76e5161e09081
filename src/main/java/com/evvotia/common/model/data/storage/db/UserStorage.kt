/*
 * Stores the user record through UserDao, looking users up by email and exposing each operation as
 * a Flowable of Resource built with FlowableCreate. putUser either updates an existing user found
 * by email, keeping that record's id, email and corporate account, or inserts the given entity as
 * new. getUserLiveData hands observation of the DAO to StorageStrategyResolver.resolveFirst, and
 * removeAll clears the table.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.entity.corporate.data.room.CorporateAccountDataEntity
import com.evvotia.common.entity.user.data.room.UserDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.common.StorageStrategyResolver
import com.evvotia.common.model.data.storage.db.dao.UserDao
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

class UserStorage(
        private val dao: UserDao
) {

    /**
     * Emits Loading first, then Success or a Failure value for an unknown email, and then
     * completes.
     */
    fun getUser(email: String): Flowable<Resource<UserDataEntity>> {
        return FlowableCreate {
            it.onNext(Resource.Loading())
            val user = dao.getByEmail(email)
            if (user == null) {
                it.onNext(Resource.Failure(MTException.InternalException("User with email = $email not found")))
            } else {
                it.onNext(Resource.Success(user))
            }
            it.onComplete()
        }
    }

    /**
     * Observation is delegated to StorageStrategyResolver.resolveFirst, with
     * RoomObserveStrategy.DEFAULT when no strategy is given.
     */
    fun getUserLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<UserDataEntity>> {
        return StorageStrategyResolver.resolveFirst(strategy, dao)
    }

    fun putUser(userDataEntity: UserDataEntity): Flowable<Resource<Any>> {
        return FlowableCreate {
            // A blank email, including an empty or whitespace-only one, is rejected with a Failure
            // before any DAO call.
            if (userDataEntity.email.isBlank()) {
                it.onNext(Resource.Failure(MTException.InternalException("userDataEntity.email is null")))
            } else {
                // An existing user is matched by email alone, so a new email always leads to an
                // insert rather than an update.
                val userOld: UserDataEntity? = dao.getByEmail(userDataEntity.email)
                if (userOld != null) {
                    val id = userOld.id
                    val newPhone = if (userOld.phone != userDataEntity.phone) {
                        //если телефон поменялся - обновляем
                        userDataEntity.phone
                    } else {
                        //если не поменялся - берем из старого, что бы не затереть
                        userOld.phone
                    }

                    val cityId = userDataEntity.cityId
                    val cityName = userDataEntity.cityName
                    val customerId = userDataEntity.customerId
                    val agreementForBuying = userDataEntity.agreementForBuying
                    val agreementForAds = userDataEntity.agreementForAds
                    // The corporate account is always taken from the stored user and rebuilt field
                    // by field; any account on the incoming entity is ignored, and a null stored
                    // account stays null.
                    val corporateAccount = userOld.corporateAccount?.let { acc ->
                        CorporateAccountDataEntity(
                                memberId = acc.memberId,
                                memberName = acc.memberName,
                                phone = acc.phone,
                                balance = acc.balance,
                                creditLimit = acc.creditLimit
                        )
                    }
                    // The id and email come from the stored record, while names, gender, birth
                    // date, city, customer id and both agreement flags are taken from the incoming
                    // entity.
                    val userNew = UserDataEntity(
                            id = id,
                            email = userOld.email,
                            firstName = userDataEntity.firstName,
                            lastName = userDataEntity.lastName,
                            middleName = userDataEntity.middleName,
                            phone = newPhone,
                            gender = userDataEntity.gender,
                            birthDate = userDataEntity.birthDate,
                            cityName = cityName,
                            cityId = cityId,
                            customerId = customerId,
                            agreementForBuying = agreementForBuying,
                            agreementForAds = agreementForAds,
                            corporateAccount = corporateAccount
                    )

                    //пользователь существует. нужно его составить как новый, со сохранением id
                    dao.update(userNew)

                    it.onNext(Resource.Success())
                } else {
                    //пользователя нет в базе
                    dao.create(userDataEntity)
                    // A user not found by email is inserted exactly as given.
                    it.onNext(Resource.Success())
                }
            }

            it.onComplete()
        }
    }

    fun removeAll(): Flowable<Resource<Void>> {
        return FlowableCreate {
            // Deletes every stored user without any filter.
            dao.deleteAll()
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }
}
