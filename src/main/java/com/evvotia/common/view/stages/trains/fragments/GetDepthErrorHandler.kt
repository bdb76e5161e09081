/*
 * Singleton one-argument error callback whose only effect is writing the error's stack trace to
 * standard error.
 */
package com.evvotia.common.view.stages.trains.fragments

import kotlin.jvm.internal.Lambda

internal object GetDepthErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * Only prints the stack trace; nothing is rethrown or shown to the user.
     */
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}
