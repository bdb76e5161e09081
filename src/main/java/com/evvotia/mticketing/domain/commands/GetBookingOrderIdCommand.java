/*
 * Turns the booking results held by the search-params service into flat lists of order GUIDs or
 * order ids, one entry per result and in the same order. The lists come back either directly on
 * the calling thread or wrapped in an Observable that reads the results only when subscribed.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.domain.models.BookingResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetBookingOrderIdCommand {

    private final UserSearchParamsService userSearchParamsService;

    public GetBookingOrderIdCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public Observable<List<Long>> getBookingOrderGUIDObservable() {
        // fromCallable delays the read until subscription, and no scheduler is set here, so the
        // subscriber decides the thread.
        return Observable.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                List<BookingResultModel> models = userSearchParamsService.getBookingResult();
                // An empty booking result list gives an empty list, not null.
                List<Long> guids = new ArrayList<>();
                for (BookingResultModel model : models) {
                    guids.add(model.orderGUID);
                    new StringBuilder().append(getClass().getName()).append(" ").append(model.orderGUID);
                }
                return guids;
            }
        });
    }




    /**
     * Reads synchronously on the caller's thread, using the same projection as
     * getBookingOrderIdObservable.
     */
    public List<Long> getBookingOrderId() {
        List<BookingResultModel> models = userSearchParamsService.getBookingResult();
        List<Long> ids = new ArrayList<>();
        for (BookingResultModel model : models) {
            ids.add(model.orderId);
        }
        return ids;
    }

    public Observable<List<Long>> getBookingOrderIdObservable() {
        return Observable.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                List<BookingResultModel> models = userSearchParamsService.getBookingResult();
                List<Long> ids = new ArrayList<>();
                for (BookingResultModel model : models) {
                    ids.add(model.orderId);
                }
                return ids;
            }
        });
    }
}
