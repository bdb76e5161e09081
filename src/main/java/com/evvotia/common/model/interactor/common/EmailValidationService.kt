/*
 * Validates email strings in two styles. Completable methods fail with an ErrorBundle that holds a
 * string resource and an error code, while the Flowable method emits a single Resource whose
 * failures are MTException.ValidationException tagged with the caller's source. All of them share
 * EMAIL_PATTERN, and validateEmail runs the blank and pattern checks that validateEmailEmpty and
 * validateEmailRegex offer separately with an error code of the caller's choosing.
 */
package com.evvotia.common.model.interactor.common

import com.evvotia.common.R
import com.evvotia.common.data.services.validation.to50.AdditionalEmailValidation
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class EmailValidationService {

    val EMAIL_PATTERN =
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"

    /**
     * Null or blank input fails with the empty-email message before the pattern is tried, and both
     * kinds of failure use VALIDATE_EMAIL.
     */
    fun validateEmail(email: String?): Completable =
        if (email.isNullOrBlank()) {
            val bundle = ErrorBundle(
                messageResId = R.string.authorize_email_validation_empty,
                errorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
            )

            Completable.error(bundle)
        } else {
            if (!Regex(EMAIL_PATTERN).matches(email)) {
                val bundle = ErrorBundle(
                    messageResId = R.string.authorize_email_validation_error,
                    errorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
                )

                Completable.error(bundle)
            } else {
                Completable.complete()
            }
        }

    /**
     * Each call emits exactly one Resource and then completes, so validation failures reach
     * subscribers as Resource.Failure values rather than as stream errors.
     */
    fun validateEmailFlow(email: String?, source: ValidationErrorSource, useRegex: Boolean = true): Flowable<Resource<Boolean>> =
        FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
            if (email.isNullOrBlank()) {
                emitter.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source,
                            ValidationErrorReason.Common.Empty
                        )
                    )
                )
            } else {
                // The checks run in the order blank, then AdditionalEmailValidation, then
                // EMAIL_PATTERN only when useRegex is true; the first failing check decides
                // whether the reason is Empty or Incorrect.
                if (AdditionalEmailValidation.additionalEmailValidationError(email)) {
                    emitter.onNext(
                        Resource.Failure(
                            MTException.ValidationException(
                                source,
                                ValidationErrorReason.Common.Incorrect
                            )
                        )
                    )
                } else {
                    if (useRegex) {
                        if (!Regex(EMAIL_PATTERN).matches(email)) {
                            emitter.onNext(
                                Resource.Failure(
                                    MTException.ValidationException(
                                        source,
                                        ValidationErrorReason.Common.Incorrect
                                    )
                                )
                            )
                        } else {
                            emitter.onNext(Resource.Success(true))
                        }
                    } else {
                        emitter.onNext(Resource.Success(true))
                    }
                }
            }

            // Runs after whichever branch emitted, ending the stream after its single item.
            emitter.onComplete()
        }

    /**
     * Runs only the blank check of validateEmail, with the error code chosen by the caller.
     */
    fun validateEmailEmpty(
        email: String?,
        errorCode: ErrorBundle.ErrorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
    ): Completable =
        if (email.isNullOrBlank()) {
            val bundle = ErrorBundle(
                messageResId = R.string.authorize_email_validation_empty,
                errorCode = errorCode
            )

            Completable.error(bundle)
        } else {
            Completable.complete()
        }

    /**
     * Runs only the pattern check of validateEmail, so the caller must rule out null first; an
     * empty string fails here with the incorrect-format message.
     */
    fun validateEmailRegex(
        email: String,
        errorCode: ErrorBundle.ErrorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
    ): Completable =
        if (!Regex(EMAIL_PATTERN).matches(email)) {
            val bundle = ErrorBundle(
                messageResId = R.string.authorize_email_validation_error,
                errorCode = errorCode
            )

            Completable.error(bundle)
        } else {
            Completable.complete()
        }
}
