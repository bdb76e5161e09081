package com.evvotia.common.mvp.common

import android.util.Log
import com.evvotia.common.model.common.ErrorHandler
import io.reactivex.Flowable

/**
 * The application's logger, built by AppModule around the ErrorHandler that turns errors into
 * user-facing text.
 */
class MTLogger(private val errorHandler: ErrorHandler)

/**
 * Writes every item and the error of this stream to the debug log under the given tag; the stream
 * itself is passed on unchanged.
 */
fun <T> Flowable<T>.log(tag: String): Flowable<T> =
    doOnNext { Log.d(tag, "onNext: $it") }
        .doOnError { Log.e(tag, "onError: ${it.message}", it) }
