/*
 * Reads, saves and refreshes the current user's profile by combining local user storage with the
 * remote API. Reads come from userStorage, either keyed by the last authorized email or observed
 * with a Room strategy. Writes go to the server first and then to local storage. A refresh pulls
 * the user from the server and updates the contact and last-authorization stores before saving it.
 */
package com.evvotia.mticketing.model.repository.user

import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.entity.user.data.room.UserDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.MailProvider
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.db.UserStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.mapper.user.UserMapper
import com.evvotia.mticketing.view.mvp.common.doOnSuccess
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess

import io.reactivex.Flowable

class UserRepository(
    private val userStorage: UserStorage,
    private val apiService: ApiService,
    private val lastAuthorizationStorage: LastAuthorizedStorage,
    private val ufsUserContactsStorage: UfsUserContactsStorage,
    private val mailProvider: MailProvider
) {

    /**
     * The lookup key is whatever email lastAuthorizationStorage holds, so it reflects the last
     * value written there, for example by updateUser.
     */
    fun getUser(): Flowable<Resource<UserDataEntity>> = userStorage.getUser(lastAuthorizationStorage.email)

    fun getUserLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<UserDataEntity>> =
        userStorage.getUserLiveData(strategy).doOnSuccess {
            if (it != null) {
                mailProvider.email = it.email.trim()
            }
        }

    fun putUser(userDataEntity: UserDataEntity, auth: AuthorityDataEntity): Flowable<Resource<UserDataEntity>> {
        val userDto = UserMapper.mapFromDataToUser(userDataEntity)
        // The entity is mapped to the API user model and sent with the auth token, and the local
        // putUser is chained after the server response through flatMapEmptyOnSuccess.
        return apiService.putUserInfo(userDto, auth.token)
            .flatMapEmptyOnSuccess { userStorage.putUser(userDataEntity) }
    }

    // Loads the user from the server, remembers the contacts and stores the user locally
    fun updateUser(auth: AuthorityDataEntity): Flowable<Resource<UserDataEntity>> =
        apiService.getUserInfo(auth.token).flatMap {
            // Loading and Failure are re-emitted with the UserDataEntity type; only Success goes
            // on to mapping and storage.
            when (it) {
                is Resource.Loading -> Resource.Loading<UserDataEntity>().toFlowable()
                is Resource.Failure -> Resource.Failure<UserDataEntity>(it.exception).toFlowable()
                is Resource.Success -> {
                    val user = it.data
                    // A Success without data becomes a Failure naming the User class, so callers
                    // never receive a null user.
                    if (user == null) {
                        Resource.Failure<UserDataEntity>(
                            MTException.InternalException(User::class.java.canonicalName + " is null")
                        ).toFlowable()
                    } else {
                        val entity = UserMapper.mapFromUserToData(user as User)
                        // These stores are written before putUser runs, so the contacts, email and
                        // customer id are updated even if the local write fails.
                        ufsUserContactsStorage.storeEmail(entity.email)
                        ufsUserContactsStorage.storePhone(entity.phone)
                        lastAuthorizationStorage.email = entity.email
                        lastAuthorizationStorage.customerId = entity.customerId
                        userStorage.putUser(entity)
                    }
                }
            }
        }

    /**
     * Password change and personal-data deletion pass straight through to the API without touching
     * any local state.
     */
    fun changePassword(
        currentPassword: String, newPassword: String, auth: AuthorityDataEntity
    ): Flowable<Resource<Void>> = apiService.changePassword(currentPassword, newPassword, auth.token)

    fun deletePersonalData(authString : String, fullName : String, email : String, phone : String) : Flowable<Resource<Void>> =
        apiService.deletePersonalData(fullName, email, phone, authString)

}
