/*
 * Reads the stored UUID from UfsUuidStorage on the io scheduler and passes it, or any error such
 * as one from a null storage, to the given callbacks on the Android main thread.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class GetUuidCommand(
        private var ufsUuidStorage: UfsUuidStorage?
) {
    fun getUuid(onNext: Action1<String?>?, onError: Action1<Throwable>?) {
        val observable: Observable<String?> = Observable.fromCallable<String?> { ufsUuidStorage!!.getUuid() }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }
}
