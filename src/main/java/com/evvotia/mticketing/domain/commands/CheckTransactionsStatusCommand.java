/*
 * Polls the server for the outcome of one transaction until it reaches a final status, and also
 * offers a single unpolled status request. The polling stream ticks on the computation scheduler,
 * fails if the device goes offline and makes each web call on io. It drops results that are still
 * UNCONFIRMED or IN_PROGRESS and completes with the first other status. The two subscribing
 * methods deliver results to the given callbacks on the Android main thread and return the
 * Subscription so the caller can cancel.
 */
package com.evvotia.mticketing.domain.commands;

import android.content.Context;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.web.WebService;
import com.evvotia.mticketing.data.storage.UserContactsStorage;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.utils.Utils;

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

    /**
     * Seconds between polls. The interval also waits this long before the first poll, so the
     * earliest status arrives after about 5 seconds.
     */
    private static final int CHECK_STATUS_PERIOD = 5;
    private static final int CHECK_STATUS_DELAY = 2;
    /**
     * Seconds allowed without an emission before the polling stream fails with TimeoutException.
     * Because at most one item passes take(1), this limit bounds the whole wait.
     */
    private static final int CHECK_STATUS_TIMEOUT = 90;

    private final WebService webService;
    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;

    public CheckTransactionsStatusCommand(WebService webService, UserSearchParamsService userSearchParamsService, UserContactsStorage userContactsStorage) {
        this.webService = webService;
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
    }

    public Subscription checkTransactionsStatus(Action1<TransactionStatusModel> onNext, Action1<Throwable> onError, final Context context, final Long transactionId)
    {
        return checkTransactionsStatusObservable(context, transactionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public Subscription checkTransactionsStatusNoTimeout(Action1<TransactionStatusModel> onNext, Action1<Throwable> onError, final Context context, final Long transactionId)
    {
        return checkTransactionsStatusObservableNoTimeout(context, transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public Observable<TransactionStatusModel> checkTransactionsStatusObservable(final Context context, final Long transactionId)
    {
        return Observable.interval(CHECK_STATUS_PERIOD, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long aLong) {
                        // A null context skips the connectivity check. Otherwise, a tick while
                        // offline ends the whole stream with a TimeoutException carrying the
                        // message "offline" instead of issuing a request.
                        return (context != null && !Utils.isOnline(context))
                                ? Observable.<Long>error(new TimeoutException("offline"))
                                : Observable.just(aLong);
                    }
                })
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                    }
                })
                .observeOn(Schedulers.io())
                .concatMap(new Func1<Long, Observable<TransactionStatusModel>>() {
                    @Override
                    public Observable<TransactionStatusModel> call(Long aLong) {
                        // concatMap runs one request at a time, so a slow response delays later
                        // ticks instead of overlapping with them. retry() resubscribes the call
                        // after every failure with no limit, so errors never leave this step and
                        // only the outer timeout ends a run that keeps failing.
                        return Observable.fromCallable(new Callable<TransactionStatusModel>() {
                            @Override
                            public TransactionStatusModel call() throws Exception {
                                return webService.checkTransactionsStatus(transactionId);
                            }
                        })
                                .retry();
                    }
                })
                .filter(new Func1<TransactionStatusModel, Boolean>() {
                    @Override
                    public Boolean call(TransactionStatusModel to50TransactionStatusModel) {
                        // Example: IN_PROGRESS at 5 s, UNCONFIRMED at 10 s and any other status at
                        // 15 s give one emission at about 15 s. If no final status arrives within
                        // 90 s, the subscriber gets TimeoutException.
                        return to50TransactionStatusModel != null && to50TransactionStatusModel.getStatus() != TransactionStatusModel.Status.UNCONFIRMED
                                && to50TransactionStatusModel.getStatus() != TransactionStatusModel.Status.IN_PROGRESS;
                    }
                })
                .take(1)
                .timeout(CHECK_STATUS_TIMEOUT, TimeUnit.SECONDS, Schedulers.io());
    }

    public Observable<TransactionStatusModel> checkTransactionsStatusObservableNoTimeout(final Context context, final Long transactionId) {
        return Observable.fromCallable(new Callable<TransactionStatusModel>() {
            @Override
            public TransactionStatusModel call() throws Exception {
                // Makes one request per subscription with no polling, filtering or timeout, so an
                // IN_PROGRESS status is delivered as it is.
                return webService.checkTransactionsStatus(transactionId);
            }
        });
    }
}
