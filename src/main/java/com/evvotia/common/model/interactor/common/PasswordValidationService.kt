/*
 * Checks password input for presence, a minimum length of seven characters, and equality or
 * difference against a second entry, reporting through RxJava types. validatePassword signals
 * failure with an ErrorBundle error on a Completable. The other three methods emit either a
 * Resource.Failure holding a ValidationException or Resource.Success(true) as an item, so a bad
 * password does not end their stream with an error. Both validation methods test for blank input
 * before the length rule, and useRegex turns the length rule off.
 */
package com.evvotia.common.model.interactor.common

import com.evvotia.common.R
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.common.ErrorBundle.ErrorCode
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class PasswordValidationService {

    // At least 7 characters
    private val pwdPattern = "^.{7,}$"

    /**
     * Errors for a null or blank value, or for one shorter than seven characters when useRegex is
     * true, and completes otherwise. The errorCode picks the empty-input message and travels in
     * the ErrorBundle so the caller can tell which field failed.
     */
    fun validatePassword(
        value: String?,
        errorCode: ErrorCode = ErrorCode.ACTIVATE_VALIDATE_PASSWORD,
        useRegex: Boolean = true
    ): Completable {
        return Completable.create { emitter ->
            val regex = pwdPattern.toRegex()

            // A whitespace-only value such as seven spaces counts as empty, so it gets the empty
            // message rather than the length error.
            if (value.isNullOrBlank()) {
                emitter.onError(
                    ErrorBundle(
                        messageResId = run {
                            // Only the empty-input message depends on errorCode. Unlisted codes
                            // fall back to the generic empty message, and the length error below
                            // uses one message for every code.
                            when (errorCode) {
                                ErrorCode.USER_VALIDATE_OLDPASSWORD -> R.string.lk_profile_change_old_password_validation_empty
                                ErrorCode.USER_VALIDATE_NEWPASSWORD -> R.string.lk_profile_change_new_password_validation_empty
                                ErrorCode.USER_VALIDATE_NEWPASSWORDCONFIRM, ErrorCode.RECOVER_VALIDATE_PASSWORDCONFIRM, ErrorCode.ACTIVATE_VALIDATE_PASSWORD_CONFIRM -> R.string.password_confirm_validation_empty
                                ErrorCode.RECOVER_VALIDATE_PASSWORD -> R.string.password_validation_empty
                                ErrorCode.ACTIVATE_VALIDATE_PASSWORD -> R.string.password_validation_empty
                                else -> R.string.password_validation_empty
                            }
                        },
                        errorCode = errorCode
                    )
                )
            } else {
                // isNullOrBlank smart-casts value to non-null here. matches requires the whole
                // string to fit, so "abcdef" (6 chars) fails and "abcdefg" passes, and a value
                // containing a line break fails because . does not match it.
                if (useRegex && !value.matches(regex))
                    emitter.onError(
                        ErrorBundle(
                            messageResId = R.string.password_validation_error,
                            errorCode = errorCode
                        )
                    )
                else
                    emitter.onComplete()
            }
        }
    }

    /**
     * Exact, case-sensitive comparison: "Abc" and "abc" emit a Failure with reason NotEqual, and
     * identical strings emit Success(true).
     */
    fun checkEquality(
        password: String,
        confirmPassword: String,
        source: ValidationErrorSource
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
            if (password != confirmPassword)
                emitter.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Password.NotEqual
                        )
                    )
                )
            else
                emitter.onNext(Resource.Success(true))
        }
    }

    /**
     * checkEquality with the outcome reversed: identical strings give a Failure with reason Equal,
     * and any difference gives Success(true).
     */
    fun checkNotEquality(
        password: String,
        confirmPassword: String,
        source: ValidationErrorSource
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
            if (password == confirmPassword)
                emitter.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Password.Equal
                        )
                    )
                )
            else
                emitter.onNext(Resource.Success(true))
        }
    }

    /**
     * Same checks in the same order as validatePassword, but the outcome is an item. Blank input
     * gives reason Empty and input that is too short gives reason Incorrect, each tagged with
     * source.
     */
    fun validatePasswordFlow(
        password: String?,
        source: ValidationErrorSource,
        useRegex: Boolean = true
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) { emitter ->

            val regex = pwdPattern.toRegex()

            if (password.isNullOrBlank()) {
                emitter.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source = source,
                            reason = ValidationErrorReason.Common.Empty
                        )
                    )
                )
            } else {
                if (useRegex && !password.matches(regex))
                    emitter.onNext(
                        Resource.Failure(
                            MTException.ValidationException(
                                source = source,
                                reason = ValidationErrorReason.Common.Incorrect
                            )
                        )
                    )
                else
                    emitter.onNext(Resource.Success(true))
            }
        }

    }
}
