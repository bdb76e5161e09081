/*
 * Declares the operations on the current user, each returned as a Flowable of Resource so callers
 * can watch loading, success and failure states. They cover reading the profile as a UI or domain
 * entity, refreshing and saving it, checking it for changes, changing the password, logging out
 * and deleting personal data.
 */
package com.evvotia.mticketing.model.interactor.user

import com.evvotia.mticketing.entity.user.domain.UserDomainEntity
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface UserInteractor {

    fun updateMeInfo(): Flowable<Resource<*>?>

    fun getMeInfo(): Flowable<Resource<UserUIEntity?>>

    fun getMeInfoDomainEntity(): Flowable<Resource<UserDomainEntity?>>

    fun getMeInfoDomainEntityLiveData(): Flowable<Resource<UserDomainEntity?>>

    fun getMeInfoLiveData(): Flowable<Resource<UserUIEntity?>>

    fun putMeInfo(userDomainEntity: UserDomainEntity): Flowable<Resource<*>?>

    fun logOut(): Flowable<Resource<Void?>>

    fun changePassword(currentPassword: String, newPassword: String, newConfirmPassword: String): Flowable<Resource<Void?>>

    fun isUserChanged(userDomainEntity: UserDomainEntity): Flowable<Resource<Boolean>>

    fun deletePersonalData(fullName: String, email: String, phone: String): Flowable<Resource<*>?>
}
