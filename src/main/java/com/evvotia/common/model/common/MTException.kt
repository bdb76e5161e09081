/*
 * Models the app's failures as a closed set of MTException subtypes, so callers can branch with an
 * exhaustive when. Cases without details are singleton objects, and the rest are data classes
 * carrying details. Subtypes that take a cause pass it to the base constructor; the others leave
 * it null.
 */
package com.evvotia.common.model.common

import com.evvotia.common.data.services.web.AuthenticationException
import com.evvotia.common.domain.models.StationModel
import com.evvotia.common.model.interactor.common.ValidationErrorReason
import com.evvotia.common.model.interactor.common.ValidationErrorSource

sealed class MTException(@Suppress("unused", "MemberVisibilityCanBePrivate", "RedundantSuppression") open val cause: Throwable? = null) {
    data class ValidationException(
        val source: ValidationErrorSource,
        val reason: ValidationErrorReason? = null
    ) : MTException()

    data class ServiceException(
        override val cause: Throwable? = null
    ) : MTException(cause)

    object TokenExpiredException : MTException()

    object TimeOutException : MTException()

    object OfflineException : MTException()

    @Suppress("unused")
    data class ExternalException(
        val messageResId: Int? = null,
        val message: String? = null,
        override val cause: Throwable? = null
    ) : MTException(cause)

    data class InternalException(
        val message: String? = null,
        override val cause: Throwable? = null
    ) : MTException(cause)

    data class HttpException(
        val code: Int? = null,
        val message: String? = null,
        val serverMessage: ErrorMessage? = null,
        override val cause: Throwable? = null
    ) : MTException(cause)

    object DeadSessionException : MTException()

    /**
     * Because this is an object, it holds one AuthenticationException instance as its cause,
     * created once and shared by every use.
     */
    object UserNotAuthorizedException : MTException(AuthenticationException())

    /**
     * Extends Throwable, not MTException, so it sits outside the sealed hierarchy and is never
     * matched by a when over MTException.
     */
    data class PassengerExistsException(val msg: String): Throwable()

    data class StationAdjustmentException(
        var isOriginStationAdjustment: Boolean = true,
        val stations: List<StationModel>? = null,
    ) : MTException()


    data class ValidationServiceException(
        var ERROR_NOT_ALL_PASSAGES_FILL: Boolean = false,
        var ERROR_MAIL_INCORRECT: Boolean = false,
        var ERROR_PHONE_INCORRECT: Boolean = false,
        var ERROR_NEED_ALLOW_BOOKING_AGREE: Boolean = false,
    ): MTException() {
        // True if at least one flag is set, for example when only ERROR_MAIL_INCORRECT is set. The
        // flags are var, so the result reflects changes made after construction.
        fun hasErrors() = arrayOf(
            ERROR_NOT_ALL_PASSAGES_FILL,
            ERROR_MAIL_INCORRECT,
            ERROR_PHONE_INCORRECT,
            ERROR_NEED_ALLOW_BOOKING_AGREE,
        ).any { it }
    }

}
