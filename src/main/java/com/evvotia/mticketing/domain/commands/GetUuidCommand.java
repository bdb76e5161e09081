/*
 * Reads the stored UUID from UfsUuidStorage on an IO thread and passes it to onSuccess on the
 * Android main thread, or passes any exception from the storage to onError.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetUuidCommand {

    private final UfsUuidStorage ufsUuidStorage;

    public GetUuidCommand(UfsUuidStorage ufsUuidStorage) {
        this.ufsUuidStorage = ufsUuidStorage;
    }

    /**
     * Each call starts a new read; nothing is cached in this class.
     */
    public void getUuid(Action1<String> onSuccess, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return ufsUuidStorage.getUuid();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

}
