/*
 * Sends every throwable it is given to ThrowableHelper.logError, with true as the second argument.
 */
package com.evvotia.common.view.pages.authorization.dialog

import com.evvotia.common.utils.ThrowableHelper

internal object PostAuthCodeErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable) {
        ThrowableHelper.logError(error, true)
    }
}
