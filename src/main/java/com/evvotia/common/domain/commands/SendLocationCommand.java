/*
 * Posts the user's location to the web service with an auth token. It can return a cold Observable
 * for the caller to schedule, or fire the call on the io scheduler and report back on the Android
 * main thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.web.WebService;
import com.evvotia.common.mvp.UfsLocation;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendLocationCommand {

    private final WebService webService;
    private static final String SETTINGS_NAME_SEARCH_DEPTH = "SEARCH_DEPTH";
    private static final String SETTINGS_NAME_SEARCH_DEPTH_FULL = "SEARCH_DEPTH_FULL";

    public SendLocationCommand(WebService webService) {
        this.webService = webService;
    }

    /**
     * Nothing is sent until the caller subscribes; emits one null Void after the post returns, or
     * an error if it throws.
     */
    public Observable<Void> getSendLocationObservable(final String authToken, final UfsLocation location) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                webService.mobileUsersMeLocationPost(authToken, location);
                return null;
            }
        });
    }

    /**
     * Returns no Subscription, so the request cannot be unsubscribed; action receives a single
     * null once the post completes.
     */
    public void sendLocation(final String authToken, final UfsLocation location, Action1<Void> action, Action1<Throwable> errorAction) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                webService.mobileUsersMeLocationPost(authToken, location);
                return null;
            }
        })
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, errorAction);
    }

}
