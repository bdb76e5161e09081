/*
 * Hands any throwable it is given to ThrowableHelper.logError with true as the flag.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.utils.ThrowableHelper

object OrderGuidSuccessErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ThrowableHelper.logError(p1, true)
    }
}
