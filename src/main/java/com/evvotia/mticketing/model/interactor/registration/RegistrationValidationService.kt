/*
 * Checks registration fields and returns each check as a Flowable of Resource that emits Loading,
 * then one Success or Failure, then completes. Email checks go to EmailValidationService, tagged
 * with the registration email source. First-name checks run here against a regular expression.
 */
package com.evvotia.mticketing.model.interactor.registration

import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.ValidationErrorReason
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RegistrationValidationService(
    private val emailValidationService: EmailValidationService
) {

    /**
     * Allows only Latin letters, Cyrillic letters, hyphen, whitespace and apostrophe. Ё and ё are
     * listed on their own because they fall outside the А-я range. For example "Anne-Marie" passes
     * and "John2" fails.
     */
    private val firstNamePattern = "^[A-Za-zЁёА-Яа-я-\\s']+$"

    fun validateEmail(email: String?): Flowable<Resource<Boolean>> =
        emailValidationService.validateEmailFlow(email, ValidationErrorSource.Registration.Field.Email)

    /**
     * The default source tags errors for the registration form. Other callers pass their own
     * source so that errors point to their field.
     */
    fun validateFirstName(
        source: ValidationErrorSource = ValidationErrorSource.Registration.Field.FirstName,
        value: String?
    ): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>>(BackpressureStrategy.LATEST) { emitter ->
            emitter.onNext(Resource.Loading())
            when {
                // The blank check runs first, so "   " reports Empty rather than Incorrect, even
                // though whitespace alone would match the pattern.
                value.isNullOrBlank() -> emitter.onNext(
                    Resource.Failure(MTException.ValidationException(source, ValidationErrorReason.Common.Empty))
                )
                !value.matches(firstNamePattern.toRegex()) -> {
                    emitter.onNext(
                        Resource.Failure(MTException.ValidationException(source, ValidationErrorReason.Common.Incorrect))
                    )
                }
                else -> emitter.onNext(Resource.Success(true))
            }
            emitter.onComplete()
        }
}
