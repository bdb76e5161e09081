/*
 * Passes each received throwable to ThrowableHelper.logError, with the flag set to true.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.utils.ThrowableHelper

object CancelInsuranceErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ThrowableHelper.logError(p1, true)
    }
}
