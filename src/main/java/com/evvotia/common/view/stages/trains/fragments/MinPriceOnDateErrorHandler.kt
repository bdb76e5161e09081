/*
 * Singleton one-argument error callback that accepts a nullable Throwable and forwards it to
 * ThrowableHelper.logError, passing true as the second argument.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.utils.ThrowableHelper

import kotlin.jvm.internal.Lambda

internal object MinPriceOnDateErrorHandler : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        // A null throwable is ignored; only a non-null one reaches the logger.
        if (t != null) ThrowableHelper.logError(t, true)
    }

}
