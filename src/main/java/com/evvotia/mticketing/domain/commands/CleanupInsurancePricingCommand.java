/*
 * Clears the insurance-pricing data in UserSearchParamsService, either at once through cleanup or
 * lazily through an Observable that does the same work when it is subscribed.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;

import java.util.concurrent.Callable;

import rx.Observable;

public class CleanupInsurancePricingCommand {

    private final UserSearchParamsService userSearchParamsService;

    public CleanupInsurancePricingCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public void cleanup()
    {
        // Runs synchronously on the calling thread. An error is rethrown as
        // OnErrorNotImplementedException because subscribe() has no error callback.
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForInsurancePricing();
                return null;
            }
        })
                .subscribe();
    }

    public Observable<Void> cleanupObservable()
    {
        // Emits a single null Void after clearing, so subscribers can chain work on completion.
        // Each subscription clears the data again.
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForInsurancePricing();
                return null;
            }
        });
    }
}
