/*
 * Posts a user's location for a city to the web service through RxJava 1. One method returns a
 * cold observable that performs the POST only when it is subscribed to. The other subscribes to
 * that observable for the caller, running the request on the I/O scheduler and delivering the
 * callbacks on the Android main thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.web.WebService;
import com.evvotia.mticketing.view.mvp.UfsLocation;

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
     * Nothing is sent until subscription, and each new subscription sends the location again. On
     * success the observable emits a single null item and completes; a web service exception
     * becomes onError.
     */
    public Observable<Void> getSendLocationObservable(final String city,
                                                      final UfsLocation location) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                webService.mobileUsersMeLocationPost(city, location);
                return null;
            }
        });
    }

    public void sendLocation(final String city,
                             final UfsLocation location,
                             Action1<Void> onSucess,
                             Action1<Throwable> onError) {

        // The request runs off the main thread, while onSucess and onError run on the main thread.
        getSendLocationObservable(city, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSucess,
                        onError);
    }

}
