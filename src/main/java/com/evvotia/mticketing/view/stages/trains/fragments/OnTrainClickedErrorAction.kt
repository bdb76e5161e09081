/*
 * Logs any error passed to it, with this class's name and the error's localized message.
 */
package com.evvotia.mticketing.view.stages.trains.fragments

import android.util.Log

import rx.functions.Action1

class OnTrainClickedErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Log.e("111", OnTrainClickedErrorAction::class.java.getName() + " " + throwable.localizedMessage)
    }
}
