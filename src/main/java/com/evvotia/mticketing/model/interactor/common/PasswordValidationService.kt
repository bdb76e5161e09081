/*
 * Validates password input and compares password pairs, reporting the outcome through RxJava
 * types. validatePassword fails its Completable with an ErrorBundle whose message resource is
 * chosen from the error code. checkEquality, checkNotEquality and validatePasswordFlow instead
 * emit a Resource value: a Failure wrapping a ValidationException, or Success(true). Both kinds of
 * length check share pwdPattern, and callers can skip that check with useRegex = false.
 */
package com.evvotia.mticketing.model.interactor.common

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable

class PasswordValidationService {

    /**
     * The whole string must be at least seven characters, none of them line terminators, and
     * spaces count. For example, "abcdefg" passes and "abcdef" fails.
     */
    private val pwdPattern = "^.{7,}\$"

    fun validatePassword(
        value: String?, errorCode: ErrorBundle.ErrorCode
        = ErrorBundle.ErrorCode.ACTIVATE_VALIDATE_PASSWORD, useRegex: Boolean = true
    ): Completable {
        // The check runs on each subscription, so the value is re-validated every time the
        // Completable is subscribed.
        return Completable.create { emitter: CompletableEmitter ->
            val pattern = pwdPattern.toRegex()
            // Null, empty and whitespace-only values all count as empty, so "   " gets the
            // empty-field message and never reaches the pattern check.
            if (value.isNullOrBlank()) {
                // The three confirmation codes share one message. Any other code, including the
                // default ACTIVATE_VALIDATE_PASSWORD, falls back to the generic empty message.
                val errorText: Int = when (errorCode) {
                    ErrorBundle.ErrorCode.USER_VALIDATE_OLDPASSWORD -> R.string.lk_profile_change_old_password_validation_empty
                    ErrorBundle.ErrorCode.USER_VALIDATE_NEWPASSWORD -> R.string.lk_profile_change_new_password_validation_empty
                    ErrorBundle.ErrorCode.USER_VALIDATE_NEWPASSWORDCONFIRM,
                    ErrorBundle.ErrorCode.RECOVER_VALIDATE_PASSWORDCONFIRM,
                    ErrorBundle.ErrorCode.ACTIVATE_VALIDATE_PASSWORD_CONFIRM -> R.string.password_confirm_validation_empty
                    else -> R.string.password_validation_empty
                }
                // The ErrorBundle carries only the message resource and the error code, so the
                // caller can tell which field failed.
                emitter.onError(
                    ErrorBundle(
                        null, null, errorText, errorCode
                    )
                )
            } else if (useRegex && !pattern.matches(value)) {
                // This branch is reached only for non-blank values. With useRegex false, any
                // non-blank value completes.
                emitter.onError(
                    ErrorBundle(
                        null, null, R.string.password_validation_error, errorCode
                    )
                )
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Проверяет на равенство пароль и подтверждение пароля
     * @param password String
     * @param confirmPassword String
     * @return Flowable<Resource<Boolean>>
     */
    fun checkEquality(
        password: String,
        confirmPassword: String,
        source: ValidationErrorSource
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) {
            // Plain case-sensitive string equality is used, so "Abc" against "abc" yields Failure
            // with NotEqual.
            if (password != confirmPassword) {
                it.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source, ValidationErrorReason.Common.Password.NotEqual
                        )
                    )
                )
            } else it.onNext(Resource.Success(true))
        }
    }

    /**
     * Проверяет на не равенство пароль и подтверждение пароля (используется в случае смены пароля)
     * @param password String
     * @param confirmPassword String
     * @return Flowable<Resource<Boolean>>
     */
    fun checkNotEquality(
        password: String,
        confirmPassword: String,
        source: ValidationErrorSource
    ): Flowable<Resource<Boolean>> {
        return FlowableCreate(BackpressureStrategy.LATEST) {
            // This is the inverse of checkEquality: identical strings are the failure case and
            // yield Failure with Equal.
            if (password == confirmPassword) {
                it.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source, ValidationErrorReason.Common.Password.Equal
                        )
                    )
                )
            } else it.onNext(Resource.Success(true))
        }
    }

    /**
     * Валидация пароля
     * @param password String?
     * @param source ValidationErrorSource
     * @param useRegex Boolean
     * @return Flowable<Resource<Boolean>> Возвращает true если валидация прошла успешно
     */
    fun validatePasswordFlow(
        password: String?, source: ValidationErrorSource, useRegex: Boolean = true
    ): Flowable<Resource<Boolean>> {
        // These are the same rules as validatePassword, but failures arrive as emitted values
        // rather than stream errors. A blank value maps to Common.Empty and a pattern mismatch to
        // Common.Incorrect, tagged with the given source.
        return FlowableCreate(BackpressureStrategy.LATEST) {
            val pattern = pwdPattern.toRegex()
            if (password.isNullOrBlank()) {
                it.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source, ValidationErrorReason.Common.Empty
                        )
                    )
                )
            } else if (useRegex && !pattern.matches(password)) {
                it.onNext(
                    Resource.Failure(
                        MTException.ValidationException(
                            source, ValidationErrorReason.Common.Incorrect
                        )
                    )
                )
            } else it.onNext(Resource.Success(true))
        }
    }

}
