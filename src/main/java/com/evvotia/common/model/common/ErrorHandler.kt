/*
 * Turns each MTException subtype into a user-facing string. It prefers messages carried by the
 * exception or server and falls back to localized text from ResourceManager. The when has no else
 * branch, so every new subtype must be handled there. Several subtypes deliberately yield an empty
 * string. The generic internal-error text is fetched once and reused.
 */
package com.evvotia.common.model.common

import com.evvotia.common.R
import com.evvotia.common.model.interactor.common.ValidationErrorReason
import com.evvotia.common.mvp.common.ResourceManager
import java.net.SocketException

class ErrorHandler(private val resourceManager: ResourceManager) {
    /**
     * The empty string means the internal-error text has not been loaded yet.
     */
    private var cachedInternalErrorDescription = ""

    fun getStringFromException(exception: MTException): String {
        return when (exception) {
            is MTException.UserNotAuthorizedException -> {
                resourceManager.getString(R.string.error_not_authorized)
            }

            is MTException.HttpException ->
                exception.serverMessage?.message ?: exception.message ?: getInternalErrorDescription()

            is MTException.InternalException -> {
                // Falls back from the exception's own message to its cause's localized message,
                // then to the generic internal-error text.
                exception.message ?: exception.cause?.localizedMessage ?: getInternalErrorDescription()
            }

            is MTException.ExternalException ->
                when (exception.messageResId) {
                    // With no resource id, it uses the exception message, or otherwise a text
                    // chosen by the kind of cause.
                    null -> exception.message ?: getExternalErrorDescription(exception)

                    else -> resourceManager.getString(exception.messageResId)
                }

            is MTException.OfflineException -> resourceManager.getString(R.string.connection_error_dialog_text)

            is MTException.ValidationException -> {
                // Only the Common.Empty reason gets its own text, the empty-first-name message.
                // Every other reason gets the generic validation text.
                when (exception.reason) {
                    is ValidationErrorReason.Common.Empty -> resourceManager.getString(R.string.error_empty_first_name)
                    else -> resourceManager.getString(R.string.error_validation_error)
                }
            }
            is MTException.ValidationServiceException -> {
                ""
            }
            is MTException.TokenExpiredException -> ""
            is MTException.TimeOutException -> {
                resourceManager.getString(R.string.error_timeout)
            }
            is MTException.DeadSessionException -> ""
            is MTException.StationAdjustmentException -> ""
            is MTException.ServiceException -> ""
        }
    }

    private fun getExternalErrorDescription(exception: MTException.ExternalException): String {
        // A SocketException cause shows the same connection text as OfflineException.
        return if (exception.cause is SocketException)
            resourceManager.getString(R.string.connection_error_dialog_text)
        else
            getInternalErrorDescription()
    }

    private fun getInternalErrorDescription(): String {
        // If the resource itself is empty, the lookup repeats on every call.
        if (cachedInternalErrorDescription.isEmpty())
            cachedInternalErrorDescription = resourceManager.getString(R.string.error_internal_error)

        return cachedInternalErrorDescription
    }
}
