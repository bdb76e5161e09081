/*
 * Logs throwables passed to this RxJava error callback, prefixed with this class's full name.
 */
package com.evvotia.common.view.stages.trains.fragments

import android.util.Log

import rx.functions.Action1

class TrainsFragmentPresenterOnTrainClicked2 : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        // A null localized message prints as "null".
        Log.e("111", "${this::class.java.name} ${throwable.localizedMessage}")
    }
}
