/*
 * Prints a throwable and its direct cause, and optionally records the throwable in Crashlytics.
 */
package com.evvotia.mticketing.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ThrowableHelper {
    fun logError(t: Throwable, logInCrashlitics: Boolean) {
        t.printStackTrace()
        t.cause?.printStackTrace()
        if (logInCrashlitics) FirebaseCrashlytics.getInstance().recordException(t)
    }
}
