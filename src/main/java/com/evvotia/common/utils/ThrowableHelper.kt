/*
 * Prints the stack traces of the throwable and its direct cause and, when asked, reports it to
 * AppMetrica, using the cause's message or "Exception" as the fallback message.
 */
package com.evvotia.common.utils

import com.evvotia.common.mvp.common.defaultValueIfNull

import io.appmetrica.analytics.AppMetrica

object ThrowableHelper {

    fun logError(t: Throwable, logInAppmetrica: Boolean) {
        t.printStackTrace()
        t.cause?.printStackTrace()

        if (logInAppmetrica) AppMetrica.reportError(
            t.message.defaultValueIfNull(t.cause?.message ?: "Exception"),
            t
        )
    }
}
