/*
 * Clears the insurance pricing data held by UserSearchParamsService, either at once or as a stream
 * that the caller subscribes to.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;

import java.util.concurrent.Callable;

import rx.Observable;

public class CleanupInsurancePricingCommand {

    private final UserSearchParamsService userSearchParamsService;

    public CleanupInsurancePricingCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    /**
     * Runs synchronously on the calling thread, because the Observable is subscribed immediately
     * with no scheduler and no error handler.
     */
    public void cleanup() {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForInsurancePricing();
                return null;
            }
        }).subscribe();
    }

    /**
     * Does nothing until subscribed. The single emitted item is null, so subscribers should react
     * to its arrival or to completion, not to its value.
     */
    public Observable<Void> cleanupObservable() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForInsurancePricing();
                return null;
            }
        });
    }
}
