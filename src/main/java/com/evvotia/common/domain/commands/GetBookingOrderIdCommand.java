/*
 * Turns the stored booking result list from UserSearchParamsService into a list of identifiers,
 * one per result and in stored order. Two methods take orderId, one lazily in an RxJava 1
 * Observable and one synchronously. The third method takes orderGUID lazily.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.models.BookingResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetBookingOrderIdCommand {

    private final UserSearchParamsService userSearchParamsService;

    public GetBookingOrderIdCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    /**
     * Collects each result's orderGUID rather than its orderId; the service is read only when the
     * stream is subscribed.
     */
    public Observable<List<Long>> getBookingOrderGUIDObservable() {
        return Observable.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {

                List<BookingResultModel> bookingResult = userSearchParamsService.getBookingResult();
                List<Long> bookingOrderList = new ArrayList<>();

                for (BookingResultModel bookingResultItem : bookingResult) {
                    bookingOrderList.add(bookingResultItem.orderGUID);
                    new StringBuilder().append(this.getClass().getName()).append(" ").append(bookingResultItem.orderGUID);
                }

                return bookingOrderList;
            }
        });
    }

    /**
     * Runs at once on the calling thread. For example, stored results with orderId 10 and 11 give
     * [10, 11], and an empty stored list gives an empty list.
     */
    public List<Long> getBookingOrderId() {
        List<BookingResultModel> bookingResult = userSearchParamsService.getBookingResult();
        List<Long> bookingOrderList = new ArrayList<>();

        for (BookingResultModel bookingResultItem : bookingResult) {
            bookingOrderList.add(bookingResultItem.orderId);
        }

        return bookingOrderList;
    }

    /**
     * Applies the same mapping as getBookingOrderId but defers it until subscription, delivering
     * any exception from the service as the stream's error.
     */
    public Observable<List<Long>> getBookingOrderIdObservable() {
        return Observable.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {

                List<BookingResultModel> bookingResult = userSearchParamsService.getBookingResult();
                List<Long> bookingOrderList = new ArrayList<>();

                for (BookingResultModel bookingResultItem : bookingResult) {
                    bookingOrderList.add(bookingResultItem.orderId);
                }

                return bookingOrderList;
            }
        });
    }
}
