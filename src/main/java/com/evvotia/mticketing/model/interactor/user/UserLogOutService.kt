/*
 * Declares the logout operations, each reported as a Flowable of Resource with no payload.
 */
package com.evvotia.mticketing.model.interactor.user

import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface UserLogOutService {

    fun logOut(): Flowable<Resource<Void?>>

    fun logOutOnChangeStand(): Flowable<Resource<Void?>>
}
