/*
 * Checks visitor data before registration and reports each check as a Flowable of
 * Resource<Boolean>. Email checking is handed to the injected email validation service with the
 * registration email field as the error source. First-name checking runs inside the lambda given
 * to FlowableCreate, which emits Loading, then exactly one Failure or Success, then completes.
 * Each Failure wraps a ValidationException that carries the given source and a reason, either
 * Empty or Incorrect.
 */
package com.evvotia.common.model.interactor.registration

import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.common.ValidationErrorReason
import com.evvotia.common.model.interactor.common.ValidationErrorSource
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * Сервис слоя интеракторов для валидации данных посетщика перед его регистрацией
 */
class RegistrationValidationService(
    private val emailValidationService: EmailValidationService
) {

    /**
     * Accepts only Latin and Cyrillic letters (Ё and ё included), hyphens, whitespace and
     * apostrophes, with at least one character and nothing else from start to end.
     */
    private val firstNamePattern = "^[A-Za-zЁёА-Яа-я-\\s']+$"

    /**
     * Only delegates, and the error source is always fixed to the registration Email field.
     */
    fun validateEmail(email: String): Flowable<Resource<Boolean>> =
        emailValidationService.validateEmailFlow(email, ValidationErrorSource.Registration.Field.Email)

    /**
     * The default source comes before the value, so a caller who omits source has to pass value by
     * name.
     */
    fun validateFirstName(
        source: ValidationErrorSource = ValidationErrorSource.Registration.Field.FirstName,
        value: String?
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) { emitter: FlowableEmitter<Resource<Boolean>> ->
            emitter.onNext(Resource.Loading())
            when {
                // Null, empty or whitespace-only input such as "   " is reported as Empty before
                // the pattern runs; this branch also lets the compiler treat value as non-null
                // below.
                value.isNullOrBlank() -> {
                    emitter.onNext(
                        Resource.Failure(
                            MTException.ValidationException(
                                source,
                                ValidationErrorReason.Common.Empty
                            )
                        )
                    )
                }
                // matches requires the whole string to fit the pattern, so "Анна-Мария" passes,
                // while "Anna2" fails as Incorrect because of the digit.
                !Regex(firstNamePattern).matches(value) -> {
                    emitter.onNext(
                        Resource.Failure(
                            MTException.ValidationException(
                                source,
                                ValidationErrorReason.Common.Incorrect
                            )
                        )
                    )
                }
                else -> {
                    // A false value is never emitted; a failed check always arrives as a Failure.
                    emitter.onNext(Resource.Success(true))
                }
            }
            // Completion follows the single result, so each subscription ends after Loading plus
            // one outcome.
            emitter.onComplete()
        }
    }
}
