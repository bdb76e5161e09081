/*
 * Validates sign-in input as Rx Completables. Email checks are handed to EmailValidationService. A
 * password passes unless it is null or blank; in that case the Completable fails with an
 * ErrorBundle that carries the empty-password message resource and the ACTIVATE_VALIDATE_PASSWORD
 * code.
 */
package com.evvotia.mticketing.model.interactor.authorize

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.ErrorBundle
import io.reactivex.Completable

class AuthorityValidationService(
    private val emailValidationService: EmailValidationService
) {
    fun validateEmail(
        email: String?
    ): Completable = emailValidationService.validateEmail(email)


    fun validatePassword(password: String?): Completable {
        return if (password.isNullOrBlank()) {
            Completable.error(
                ErrorBundle(
                    messageResId = R.string.password_validation_empty,
                    errorCode = ErrorBundle.ErrorCode.ACTIVATE_VALIDATE_PASSWORD
                )
            )
        } else {
            Completable.complete()
        }
    }
}
