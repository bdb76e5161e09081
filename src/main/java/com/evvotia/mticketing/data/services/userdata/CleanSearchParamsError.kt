/*
 * Error callback for cleanSearchParams that writes the throwable to Log.e, prefixed with this
 * class's name.
 */
package com.evvotia.mticketing.data.services.userdata

import android.util.Log
import rx.functions.Action1

internal class CleanSearchParamsError : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Log.e("111", CleanSearchParamsError::class.java.getName() + " " + throwable)
    }
}
