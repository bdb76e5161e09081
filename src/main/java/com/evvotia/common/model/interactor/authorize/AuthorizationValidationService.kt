/*
 * Adapts the shared email and password validators to the authorization form. Each failure is
 * tagged with an Authorization field source so the screen can tie it to the right input, and
 * outcomes arrive as Resource values in a Flowable rather than as stream errors.
 */
package com.evvotia.common.model.interactor.authorize

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.common.PasswordValidationService
import com.evvotia.common.model.interactor.common.ValidationErrorSource
import io.reactivex.Flowable

class AuthorizationValidationService(
    private val emailValidationService: EmailValidationService,
    private val passwordValidationService: PasswordValidationService
) {

    /**
     * Because useRegex is false, a non-blank email that passes AdditionalEmailValidation succeeds
     * without EMAIL_PATTERN being applied.
     */
    fun validateEmail(email: String?): Flowable<Resource<Boolean>> =
        emailValidationService.validateEmailFlow(
            email = email,
            source = ValidationErrorSource.Authorization.Field.Email,
            useRegex = false
        )

    fun validatePassword(password: String?): Flowable<Resource<Boolean>> =
        passwordValidationService.validatePasswordFlow(
            password = password,
            source = ValidationErrorSource.Authorization.Field.Password,
            false
        )

    fun validateForm(email: String?, password: String?): Flowable<Resource<Boolean>> =
        validateEmail(email)
}
