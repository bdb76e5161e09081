/*
 * Adapts the shared email and password validators for the authorization screen. Each check becomes
 * a Flowable of Resource tagged with an Authorization field source, so a failed check arrives as a
 * Resource.Failure holding a ValidationException rather than as a stream error.
 */
package com.evvotia.mticketing.model.interactor.authorize

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource
import io.reactivex.Flowable

class AuthorizationValidationService(
    private val emailValidationService: EmailValidationService,
    private val passwordValidationService: PasswordValidationService
) {

    /**
     * With useRegex false, only the blank check and AdditionalEmailValidation apply; EMAIL_PATTERN
     * is not used for this field.
     */
    fun validateEmail(
        email: String?
    ): Flowable<Resource<Boolean>> =
        emailValidationService.validateEmailFlow(
            email, ValidationErrorSource.Authorization.Field.Email, useRegex = false
        )


    fun validatePassword(password: String?): Flowable<Resource<Boolean>> =
        passwordValidationService.validatePasswordFlow(
            password, ValidationErrorSource.Authorization.Field.Password, false
        )

    fun validateForm(email: String?, password: String?) = validateEmail(email)
}
