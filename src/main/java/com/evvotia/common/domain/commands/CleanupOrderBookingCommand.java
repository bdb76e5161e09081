/*
 * Clears the order booking data held by UserSearchParamsService, synchronously on the calling
 * thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;

import java.util.concurrent.Callable;

import rx.Observable;

public class CleanupOrderBookingCommand {

    private final UserSearchParamsService userSearchParamsService;

    public CleanupOrderBookingCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    /**
     * The Observable is subscribed on the spot with no scheduler, so the clearing finishes before
     * cleanup returns. With no error handler, a service exception surfaces as
     * OnErrorNotImplementedException.
     */
    public void cleanup() {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.cleanDataForOrderBooking();
                return null;
            }
        }).subscribe();
    }
}
