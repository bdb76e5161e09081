/*
 * Builds the view model shown for a wagon by passing the Android resources and the wagon model to
 * the mapper on the I/O scheduler. It then delivers the result to onSuccess on the main thread.
 */
package com.evvotia.mticketing.domain.commands.to50;

import android.content.res.Resources;

import com.evvotia.mticketing.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetWagonInfoViewModelCommand {
    private final WagonInfoViewModelMapper wagonInfoViewModelMapper;

    public GetWagonInfoViewModelCommand(WagonInfoViewModelMapper wagonInfoViewModelMapper) {
        this.wagonInfoViewModelMapper = wagonInfoViewModelMapper;
    }

    public void createWagonInfoViewModel(Action1<WagonInfoViewModel> onSuccess,
                                         Action1<Throwable> onError,
                                         final Resources resources,
                                         final WagonModel wagonModel) {
        // The mapping starts as soon as the method is called. An exception thrown by the mapper
        // reaches onError instead of the caller, and no Subscription is returned for cancelling.
        Observable.fromCallable(new Callable<WagonInfoViewModel>() {
            @Override
            public WagonInfoViewModel call() throws Exception {
                return wagonInfoViewModelMapper.createWagonInfoViewModel(resources, wagonModel);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,
                        onError);

    }
}
