/*
 * Handles a failure to open the wagon list by logging the throwable through the shared helper.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.utils.ThrowableHelper

internal object WagonListOpenErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ThrowableHelper.logError(throwable, true)
    }
}
