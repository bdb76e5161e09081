/*
 * Polls the web service for the status of one transaction using RxJava 1. The polling stream stops
 * with the first status that is neither UNCONFIRMED nor IN_PROGRESS, fails when offline, and fails
 * after 120 seconds. The NoTimeout variant makes a single query. Both subscribe helpers deliver
 * results on the main thread and return a Subscription, which callers unsubscribe to stop.
 */
package com.evvotia.common.domain.commands;

import android.content.Context;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.services.web.WebService;
import com.evvotia.common.data.storage.UserContactsStorage;
import com.evvotia.common.domain.models.to50.TransactionStatusModel;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CheckTransactionsStatusCommand {

    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;
    /**
     * Total seconds the polling stream may run before timeout raises a TimeoutException through
     * onError.
     */
    private static final int CHECK_STATUS_TIMEOUT = 120;
    /**
     * Seconds between interval ticks; the same value is reused as the delay applied to each
     * response.
     */
    private static final int CHECK_STATUS_PERIOD = 5;
    private static final int CHECK_STATUS_DELAY = 2;
    private final WebService webService;

    public CheckTransactionsStatusCommand(WebService webService, UserSearchParamsService userSearchParamsService, UserContactsStorage userContactsStorage) {
        this.webService = webService;
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
    }

    public Subscription checkTransactionsStatus(
            final Action1<TransactionStatusModel> onNext,
            final Action1<Throwable> onError,
            final Context context,
            final Long transactionId
    ) {

        return checkTransactionsStatusObservable(context, transactionId).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    public Subscription checkTransactionsStatusNoTimeout(
            final Action1<TransactionStatusModel> onNext,
            final Action1<Throwable> onError,
            final Context context,
            final Long transactionId
    ) {

        // subscribeOn moves the blocking service call onto the IO scheduler, because fromCallable
        // would otherwise run it on the subscribing thread.
        return checkTransactionsStatusObservableNoTimeout(context, transactionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }


    public Observable<TransactionStatusModel> checkTransactionsStatusObservable(final Context context, final Long transactionId) {


        return Observable.interval(CHECK_STATUS_PERIOD, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap((Func1<Long, Observable<Long>>) input -> {
                    // The connectivity check runs only when a context is given. Being offline ends
                    // the whole stream with a TimeoutException.
                    if (context != null && !MTicketingApplication.INSTANCE.getNetworkHelper().isConnected("CheckTransactionsStatusCommand")) {
                        return Observable.error(new TimeoutException("offline"));
                    }
                    return Observable.just(input);
                })
                .doOnNext(input -> {
                })
                .observeOn(Schedulers.io())
                .concatMap((Func1<Long, Observable<TransactionStatusModel>>) aLong -> {
                    // retry() resubscribes with no limit, so a call that throws is repeated at
                    // once; only the outer timeout bounds these repeats.
                    return Observable.fromCallable(() -> webService.checkTransactionsStatus(transactionId))
                            .retry();
                })
                .delay(CHECK_STATUS_PERIOD, TimeUnit.SECONDS)
                .filter(response -> {
                    return response != null &&
                            response.getStatus() != TransactionStatusModel.Status.UNCONFIRMED &&
                            response.getStatus() != TransactionStatusModel.Status.IN_PROGRESS;
                })
                .take(1)
                .timeout(CHECK_STATUS_TIMEOUT, TimeUnit.SECONDS, Schedulers.io());
    }

    public Observable<TransactionStatusModel> checkTransactionsStatusObservableNoTimeout(final Context context, final Long transactionId) {


        return Observable.fromCallable(new Callable<TransactionStatusModel>() {
            @Override
            public TransactionStatusModel call() throws Exception {
                return webService.checkTransactionsStatus(transactionId);
            }
        });
    }
}
