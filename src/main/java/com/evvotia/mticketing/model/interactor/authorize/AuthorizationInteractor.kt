/*
 * Contract for the sign-in flow as reactive streams. Every operation returns a Flowable of
 * Resource, so callers receive success and failure as emitted values. The email and code
 * parameters let implementations carry one step's result into the next.
 */
package com.evvotia.mticketing.model.interactor.authorize

import com.evvotia.mticketing.model.common.Resource
import io.reactivex.Flowable

interface AuthorizationInteractor {
    fun validateEmail(email: String): Flowable<Resource<Boolean>>
    fun logIn(email: String, password: String): Flowable<Resource<*>>
    fun getAuthorizationCode(
        email: String,
        agreementForAds: Boolean,
        agreementForBuying: Boolean
    ): Flowable<Resource<Void?>>
    fun postAuthorizationCode(email: String, code: String): Flowable<Resource<*>>
    fun putPasswordConfirmation(): Flowable<Resource<Void?>>
    fun putPasswordWithConfirmation(code: String, password: String): Flowable<Resource<Void?>>
    fun checkAuthorizationNeededForDrawer(): Flowable<Resource<Boolean>>
}
