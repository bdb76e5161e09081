/*
 * Turns each kind of MTException into a text for the user, taken from string resources or from the
 * exception itself. Some kinds map to an empty string. The generic internal-error text is loaded
 * once and kept in a field for reuse.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.interactor.common.ValidationErrorReason
import com.evvotia.mticketing.view.mvp.common.ResourceManager

import java.net.SocketException

class ErrorHandler(private val resourceManager: ResourceManager) {
    /**
     * An empty value means the internal-error text has not been loaded yet.
     */
    private var cachedException: String = ""

    /**
     * The when has no else branch, so any new MTException subtype needs a branch here. For
     * HttpException the server's message comes first, then the exception message, then the generic
     * text.
     */
    fun getStringFromException(exception: MTException): String {
        return when (exception) {
            is MTException.UserNotAuthorizedException -> resourceManager.getString(R.string.error_not_authorized)
            is MTException.HttpException -> exception.serverMessage?.message ?: exception.message ?: getInternalErrorDescription()
            is MTException.ExternalException -> exception.messageResId?.let { resourceManager.getString(it) }
                ?: exception.message ?: getExternalErrorDescription(exception)
            is MTException.ValidationException -> {
                // Only an empty-value reason gets its own text, the empty-first-name message.
                // Every other reason gets the generic validation text.
                when (exception.reason) {
                    is ValidationErrorReason.Common.Empty -> resourceManager.getString(R.string.error_empty_first_name)
                    else -> resourceManager.getString(R.string.error_validation_error)
                }
            }
            is MTException.ValidationServiceException,
            is MTException.DeadSessionException,
            is MTException.TokenExpiredException,
            is MTException.StationAdjustmentException,
            is MTException.ServiceException -> ""
            is MTException.OfflineException -> resourceManager.getString(R.string.connection_error_dialog_text)
            is MTException.TimeOutException -> resourceManager.getString(R.string.error_timeout)
            is MTException.InternalException -> exception.message
                ?: exception.cause?.localizedMessage
                ?: getInternalErrorDescription()
        }
    }

    private fun getExternalErrorDescription(exception: MTException.ExternalException): String {
        // A socket failure as the cause is shown as a connection problem, and any other cause as
        // an internal error.
        return if (exception.cause is SocketException) {
            resourceManager.getString(R.string.connection_error_dialog_text)
        } else {
            getInternalErrorDescription()
        }
    }

    private fun getInternalErrorDescription(): String {
        // If the resource string itself is empty, it is read again on every call.
        if (cachedException.isEmpty())
            cachedException = resourceManager.getString(R.string.error_internal_error)

        return cachedException
    }
}
