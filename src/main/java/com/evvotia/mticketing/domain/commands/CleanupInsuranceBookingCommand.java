/*
 * Clears the insurance-booking data held by UserSearchParamsService through an RxJava 1 Observable
 * that is subscribed in place.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;

import java.util.concurrent.Callable;

import rx.Observable;

public class CleanupInsuranceBookingCommand {

    private final UserSearchParamsService userSearchParamsService;

    public CleanupInsuranceBookingCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public void cleanup()
    {
        // With no scheduler, the work runs synchronously on the caller's thread before cleanup
        // returns. subscribe() has no error handler, so a failure surfaces as
        // OnErrorNotImplementedException.
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForInsuranceBooking();
                return null;
            }
        })
                .subscribe();
    }
}
