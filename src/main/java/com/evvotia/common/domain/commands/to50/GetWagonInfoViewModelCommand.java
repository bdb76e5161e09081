/*
 * Builds a WagonInfoViewModel for one wagon through WagonInfoViewModelMapper on a background
 * thread, then gives the result or the error to the caller's callbacks on the Android main thread.
 */
package com.evvotia.common.domain.commands.to50;

import android.content.res.Resources;

import com.evvotia.common.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.common.domain.models.to50.WagonInfoViewModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetWagonInfoViewModelCommand {

    public GetWagonInfoViewModelCommand(WagonInfoViewModelMapper wagonInfoViewModelMapper) {
        this.wagonInfoViewModelMapper = wagonInfoViewModelMapper;
    }

    private final WagonInfoViewModelMapper wagonInfoViewModelMapper;

    public void createWagonInfoViewModel(Action1<WagonInfoViewModel> onSuccess,
                                         Action1<Throwable> onFail,
                                         final Resources resources,
                                         final WagonModel wagon){

        // The mapper runs on the io scheduler and observeOn sends delivery back to the main
        // thread. Any exception from the mapper reaches onFail. The returned Subscription is
        // dropped, so the caller cannot cancel the work.
        Observable.fromCallable(new Callable<WagonInfoViewModel>() {
            @Override
            public WagonInfoViewModel call() throws Exception {
                WagonInfoViewModel viewModel = wagonInfoViewModelMapper.createWagonInfoViewModel(
                        resources, wagon);
                return viewModel;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFail);
    }

}
