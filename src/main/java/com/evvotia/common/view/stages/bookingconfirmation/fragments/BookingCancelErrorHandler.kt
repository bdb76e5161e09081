/*
 * Logs every throwable it receives through ThrowableHelper.logError, passing true as the flag.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.utils.ThrowableHelper

object BookingCancelErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ThrowableHelper.logError(p1, true)
    }
}
