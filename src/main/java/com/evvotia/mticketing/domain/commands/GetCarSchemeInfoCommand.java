/*
 * Exposes lookups from the car scheme service: seats per coupe, scheme SVG paths for the first and
 * second floor, and whether a car has two storeys. Most methods return an Observable that calls
 * the service only on subscription, on whatever scheduler the caller picks.
 * getPathToCarSchemeSvgFile instead subscribes at once, runs the lookup on the io scheduler and
 * delivers the result to the callbacks on the Android main thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.common.GetCarSchemeInfoService;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetCarSchemeInfoCommand {

    private final GetCarSchemeInfoService mGetCarSchemeInfoService;

    public GetCarSchemeInfoCommand(GetCarSchemeInfoService getCarSchemeInfoService) {
        mGetCarSchemeInfoService = getCarSchemeInfoService;
    }

    /**
     * The code is captured and passed to the service unchanged, and any exception from the service
     * reaches the subscriber's onError.
     */
    public Observable<Integer> getNumberOfSeatsInCoupe(final String code) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mGetCarSchemeInfoService.getNumberOfSeatsInCoupe(code);
            }
        });
    }

    /**
     * Starts work as soon as it is called rather than on a later subscription; an exception thrown
     * by the service goes to onError on the main thread.
     */
    public void getPathToCarSchemeSvgFile(Action1<String> onSuccess, Action1<Throwable> onError, final String carType) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mGetCarSchemeInfoService.getPathToSvgCarScheme(carType);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Observable<String> getPathToCarSchemeSvgFileObservable(final String carType) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mGetCarSchemeInfoService.getPathToSvgCarScheme(carType);
            }
        });
    }

    /**
     * Same shape as the first-floor variant, but asks the service for the second-floor scheme.
     */
    public Observable<String> getPathToSecondFloorCarSvgFileObservable(final String carType) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mGetCarSchemeInfoService.getPathToCarSchemeSecondFloor(carType);
            }
        });
    }

    public Observable<Boolean> isTwoStoreyCar(final String carType) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return mGetCarSchemeInfoService.isTwoStoreyCar(carType);
            }
        });
    }
}
