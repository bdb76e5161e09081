/*
 * Error callback that passes a non-null Throwable to ThrowableHelper.logError with the flag true
 * and does nothing for null.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.utils.ThrowableHelper

internal object SearchDatesErrorHandler : Function1<Throwable?, Unit> {
                override fun invoke(error: Throwable?) {
                    if (error != null) {
                        ThrowableHelper.logError(error, true)
                    }
                }
            }
