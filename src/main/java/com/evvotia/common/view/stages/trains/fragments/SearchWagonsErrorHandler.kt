/*
 * Stateless singleton that can be passed wherever a (Throwable) -> Unit callback is expected; one
 * shared instance serves every call.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.utils.ThrowableHelper

import kotlin.jvm.internal.Lambda

internal object SearchWagonsErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Only logs the error; the failure is not passed on to any caller.
        ThrowableHelper.logError(e, true)
    }

}
