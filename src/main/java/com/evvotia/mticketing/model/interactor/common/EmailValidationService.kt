/*
 * Checks email strings in two styles. Completable methods fail with an ErrorBundle that holds a
 * message resource and an error code. validateEmailFlow emits one Resource and then completes,
 * reporting bad input as a Resource.Failure value instead of a stream error. validateEmail
 * combines the blank check and the regex check, which validateEmailEmpty and validateEmailRegex
 * also offer separately with a caller-chosen error code.
 */
package com.evvotia.mticketing.model.interactor.common

import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.validation.to50.AdditionalEmailValidation
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class EmailValidationService {

    val EMAIL_PATTERN =
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"

    fun validateEmail(email: String?): Completable {
        return when {
            // Null or blank input is reported as empty before the regex runs. The smart cast from
            // isNullOrBlank then lets the next branch call matches on a non-null email.
            email.isNullOrBlank() -> return Completable.error(
                ErrorBundle(
                    messageResId = R.string.authorize_email_validation_empty,
                    errorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
                )
            )
            !email.matches(Regex(EMAIL_PATTERN)) -> Completable.error(
                ErrorBundle(
                    messageResId = R.string.authorize_email_validation_error,
                    errorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
                )
            )
            else -> Completable.complete()
        }
    }

    fun validateEmailFlow(
        email: String?,
        source: ValidationErrorSource,
        useRegex: Boolean = true
    ): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>>(BackpressureStrategy.LATEST) {
            // Branch order sets precedence: an empty email beats Incorrect.
            // AdditionalEmailValidation runs even when useRegex is false, so the regex is only an
            // extra, stricter step.
            when {
                email.isNullOrBlank() ->
                    it.onNext(Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Empty
                        ))
                    )
                AdditionalEmailValidation.additionalEmailValidationError(email) -> {
                    it.onNext(Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Incorrect
                        )
                    ))
                }
                useRegex && !email.matches(Regex(EMAIL_PATTERN)) ->
                    it.onNext(Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Incorrect
                        )
                    ))
                else -> {
                    it.onNext(Resource.Success(true))
                }
            }
            // This runs after every branch, so the stream ends after exactly one emitted Resource.
            it.onComplete()
        }



    /**
     * This is a regex-only check. Blank input is not singled out: an empty string simply fails the
     * pattern and gets the incorrect-email message.
     */
    fun validateEmailRegex(
        email: String,
        errorCode: ErrorBundle.ErrorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
    ): Completable {
        return if (!email.matches(Regex(EMAIL_PATTERN))) {
            Completable.error(
                ErrorBundle(
                    messageResId = R.string.authorize_email_validation_error,
                    errorCode = errorCode
                )
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * This is a blank-only check using the empty-email message. Pairing it with validateEmailRegex
     * reproduces validateEmail while letting the caller choose the error code.
     */
    fun validateEmailEmpty(
        email: String?,
        errorCode: ErrorBundle.ErrorCode = ErrorBundle.ErrorCode.VALIDATE_EMAIL
    ): Completable {
        return if (email.isNullOrBlank()) {
            Completable.error(
                ErrorBundle(
                    messageResId = R.string.authorize_email_validation_empty,
                    errorCode = errorCode
                )
            )
        } else {
            Completable.complete()
        }
    }
}
