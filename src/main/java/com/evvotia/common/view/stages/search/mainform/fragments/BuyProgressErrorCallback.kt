/*
 * Function object that reports any throwable by printing its stack trace.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal object BuyProgressErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }

}
