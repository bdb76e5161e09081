/*
 * Declares the authorization steps as reactive calls that each return a Flowable of Resource. They
 * cover requesting and submitting an email code, setting a password with a confirmation code,
 * logging in with email and password, and checking whether the drawer needs authorization.
 */
package com.evvotia.common.model.interactor.authorize

import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable

interface AuthorizationInteractor {
    fun checkAuthorizationNeededForDrawer(): Flowable<Resource<Boolean>>

    fun validateEmail(email: String): Flowable<Resource<Boolean>>

    fun getAuthorizationCode(
        email: String,
        agreementForAds: Boolean,
        agreementForBuying: Boolean
    ): Flowable<Resource<Void>>

    fun postAuthorizationCode(email: String, code: String): Flowable<Resource<Any>>

    fun putPasswordConfirmation(): Flowable<Resource<Void>>

    fun putPasswordWithConfirmation(code: String, password: String): Flowable<Resource<Void>>

    fun logIn(
        email: String,
        password: String
    ): Flowable<Resource<Any>>
}
