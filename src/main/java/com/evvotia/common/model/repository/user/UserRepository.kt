/*
 * Keeps the signed-in user's profile in step between the remote API, the local user storage and
 * several preference stores. Reads come from local storage, while writes go to the server first
 * and are saved locally only afterwards. updateUser fetches the server profile and may send back
 * an ad-consent flag gathered at login. It then caches the profile in ActiveUser, the contact
 * storage and the last-authorization prefs before saving it locally. Every result is a Resource
 * wrapped in a Flowable.
 */
package com.evvotia.common.model.repository.user

import com.evvotia.common.ActiveUser
import com.evvotia.common.api18.model.User
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.user.data.room.UserDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.MailProvider
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.db.UserStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.mapper.user.UserMapper
import com.evvotia.common.mvp.common.doOnSuccess
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel

import io.reactivex.Flowable

class UserRepository(
    private val userStorage: UserStorage,
    private val apiService: ApiService,
    private val lastAuthorizationStorage: LastAuthorizedStorage,
    private val ufsUserContactsStorage: UfsUserContactsStorage,
    private val mailProvider: MailProvider
) {

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        auth: AuthorityDataEntity
    ): Flowable<Resource<Void>> =
        apiService.changePassword(currentPassword, newPassword, auth.token)

    fun deletePersonalData(authString: String, fullName: String, email: String, phone: String) =
        apiService.deletePersonalData(fullName, email, phone, authString)

    fun getUser(): Flowable<Resource<UserDataEntity>> {
        // The lookup key is the email that updateUser last wrote to lastAuthorizationStorage, so
        // this reads the record that updateUser saved.
        return userStorage.getUser(lastAuthorizationStorage.email)
    }

    fun getUserLiveData(
        strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT
    ): Flowable<Resource<UserDataEntity>> =
        userStorage.getUserLiveData(strategy).doOnSuccess {
            // A success that carries no user leaves ActiveUser and mailProvider unchanged.
            it?.run {
                ActiveUser.putUser(this)
                // Only the value passed to mailProvider is trimmed; the entity placed in
                // ActiveUser keeps its email as stored.
                mailProvider.email = email.trim()
            }
        }

    fun putUser(userDataEntity: UserDataEntity, auth: AuthorityDataEntity) =
        apiService.putUserInfo(UserMapper.mapFromDataToUser(userDataEntity), auth.token)
            .flatMapEmptyOnSuccess {
                // ActiveUser and local storage are updated only after the server call reports
                // success, so a failed upload leaves both as they were.
                ActiveUser.putUser(userDataEntity)
                userStorage.putUser(userDataEntity)
            }

    fun updateUser(auth: AuthorityDataEntity): Flowable<Resource<Any>> {
        return apiService.getUserInfo(auth.token)
            .mapOnSuccess { user ->
                // если согласие на рекламу не дано, но получено на экране авторизации, отправляем его на сервер
                if (user.isAgreementForAds == false
                    && UserProfileEditViewModel.instance.spamAgreementFromAuthScreen
                ) {
                    user.isAgreementForAds = true
                    // The consent upload runs on its own subscription; its outcome does not reach
                    // this stream, which goes on with the user whose flag is now true.
                    putUser(UserMapper.mapFromUserToData(user), auth).subscribe()
                }
                return@mapOnSuccess user
            }.flatMap { resource: Resource<User?> ->
                when (resource) {
                    is Resource.Success -> {
                        // A success with null data becomes an InternalException failure, and none
                        // of the caches or storage below is written.
                        resource.data?.let { user ->
                            val dataEntity = UserMapper.mapFromUserToData(user)
                            ActiveUser.putUser(dataEntity)
                            ufsUserContactsStorage.storeEmail(dataEntity.email)
                            ufsUserContactsStorage.storePhone(dataEntity.phone)
                            // Storing the email here sets the key that getUser uses to find the
                            // record saved on the next line.
                            lastAuthorizationStorage.email = dataEntity.email
                            lastAuthorizationStorage.customerId = dataEntity.customerId

                            return@flatMap userStorage.putUser(dataEntity)
                        } ?: run {
                            return@flatMap Resource.Failure<Void>(
                                MTException.InternalException("${User::class.java.canonicalName} is null")
                            ).toFlowable()
                        }
                    }
                    is Resource.Failure -> return@flatMap Resource.Failure<Void>(resource.exception).toFlowable()
                    is Resource.Loading -> return@flatMap Resource.Loading<Void>().toFlowable()
                }
            }
    }
}
