/*
 * Turns an authorization-check Resource into optional actions: Success runs doOnSuccess whatever
 * Boolean it carries, Failure runs doOnError, Loading does nothing, and a null action is skipped.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.model.common.Resource

internal class CheckAuthAndDoCallback(val doOnSuccess: (() -> Unit)?, val doOnError: (() -> Unit)?) : Function1<Resource<Boolean?>, Unit> {

    override fun invoke(isAuthRes: Resource<Boolean?>) {
        when (isAuthRes) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                doOnSuccess?.invoke()
            }
            is Resource.Failure -> {
                doOnError?.invoke()
            }
        }
    }
}
