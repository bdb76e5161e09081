/*
 * Function object that handles any throwable by printing its stack trace.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal object WeatherErrorHandler: Function1<Throwable, Unit> {

    override fun invoke(ex: Throwable) {
        ex.printStackTrace()
    }
}
