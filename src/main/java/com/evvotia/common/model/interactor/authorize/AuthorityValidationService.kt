/*
 * Checks sign-in input with Completables that complete on success or fail with an ErrorBundle
 * holding a string resource and an error code; email checking goes to
 * EmailValidationService.validateEmail.
 */
package com.evvotia.common.model.interactor.authorize

import com.evvotia.common.R
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.common.ErrorBundle
import io.reactivex.Completable

class AuthorityValidationService(
    private val emailValidationService: EmailValidationService
) {

    fun validateEmail(email: String?): Completable =
        emailValidationService.validateEmail(email)

    /**
     * Null, empty and whitespace-only passwords fail with ACTIVATE_VALIDATE_PASSWORD, and any
     * other password passes, even a single character.
     */
    fun validatePassword(password: String?): Completable =
        if (password.isNullOrBlank()) {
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
