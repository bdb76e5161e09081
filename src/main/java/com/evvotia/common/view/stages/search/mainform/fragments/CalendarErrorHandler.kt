/*
 * Logs a non-null error through ThrowableHelper.logError with the flag true and ignores a null
 * error.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.utils.ThrowableHelper

internal object CalendarErrorHandler : Function1<Throwable?, Unit> {
            override fun invoke(error: Throwable?) {
                if (error != null)
                    ThrowableHelper.logError(error, true)
            }
        }
