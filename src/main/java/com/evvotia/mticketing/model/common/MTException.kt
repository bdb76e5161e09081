/*
 * Models the app's failure kinds as a sealed hierarchy, so a `when` over them can be exhaustive.
 * Singleton objects stand for states that carry no data. Data classes carry details such as an
 * HTTP code, a message, a validation source or candidate stations. Subclasses with a cause
 * override it and pass it to the base constructor. The base type is not a Throwable; only the
 * nested PassengerExistsException extends Throwable.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.data.services.web.AuthenticationException
import com.evvotia.mticketing.domain.models.StationModel
import com.evvotia.mticketing.model.interactor.common.ValidationErrorReason
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource

sealed class MTException(open val cause: Throwable? = null) {

    /**
     * The only singleton with a cause: one AuthenticationException, created when this object is
     * first initialised and then shared.
     */
    object UserNotAuthorizedException : MTException(AuthenticationException())
    object TokenExpiredException : MTException()
    object OfflineException : MTException()

    data class ExternalException(
            val messageResId: Int? = null,
            val message: String? = null,
            override val cause: Throwable? = null
    ) : MTException(cause)

    data class InternalException(val message: String? = null, override val cause: Throwable? = null) : MTException(cause)
    data class PassengerExistsException(val msg: String) : Throwable()

    data class HttpException(val code: Int? = null,
                             val message: String? = null,
                             val serverMessage: ErrorMessage? = null,
                             override val cause: Throwable? = null) : MTException(cause)

    data class ValidationException(val source: ValidationErrorSource,
                                   val reason: ValidationErrorReason? = null) : MTException()

    /**
     * The flags are vars, so a caller can build one instance and set each failed check in turn
     * before asking hasErrors.
     */
    data class ValidationServiceException(var ERROR_NOT_ALL_PASSAGES_FILL: Boolean = false,
                                          var ERROR_MAIL_INCORRECT: Boolean = false,
                                          var ERROR_PHONE_INCORRECT: Boolean = false,
                                          var ERROR_NEED_ALLOW_BOOKING_AGREE: Boolean = false) : MTException() {

        /**
         * True when at least one flag is set: only ERROR_MAIL_INCORRECT set gives true, and all
         * defaults give false.
         */
        fun hasErrors(): Boolean {
            return ERROR_NOT_ALL_PASSAGES_FILL || ERROR_MAIL_INCORRECT || ERROR_PHONE_INCORRECT
                    || ERROR_NEED_ALLOW_BOOKING_AGREE
        }
    }

    object TimeOutException : MTException()
    object DeadSessionException : MTException()
    data class ServiceException(override val cause: Throwable? = null) : MTException(cause)
    /**
     * isOriginStationAdjustment is a var that defaults to true, and stations may be null.
     */
    data class StationAdjustmentException(var isOriginStationAdjustment: Boolean = true,
                                          val stations: List<StationModel>? = null) : MTException()
}
