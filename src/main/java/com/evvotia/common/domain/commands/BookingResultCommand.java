/*
 * Exposes reading and writing of the stored booking result list on UserSearchParamsService as lazy
 * single-item streams, in two forms: RxJava 2 Flowables that wrap the list in Resource.Success,
 * and RxJava 1 Observables that emit the bare list. No service call happens until a stream is
 * subscribed, and each subscription repeats the call. An exception from the service reaches the
 * subscriber as an error rather than being thrown here.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.models.BookingResultModel;
import com.evvotia.common.model.common.Resource;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class BookingResultCommand {

    private final UserSearchParamsService userSearchParamsService;

    public BookingResultCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public Flowable<Resource<List<BookingResultModel>>> getResultFlowable() {
        return Flowable.fromCallable(new Callable<Resource<List<BookingResultModel>>>() {
            @Override
            public Resource<List<BookingResultModel>> call() throws Exception {
                return new Resource.Success<>(userSearchParamsService.getBookingResult());
            }
        });
    }

    public Observable<List<BookingResultModel>> getResultObservable() {
        return Observable.fromCallable(new Callable<List<BookingResultModel>>() {
            @Override
            public List<BookingResultModel> call() throws Exception {
                return userSearchParamsService.getBookingResult();
            }
        });
    }

    /**
     * Stores first and then emits the very list passed in, so the subscriber gets back what was
     * written; if storing throws, the only thing emitted is the error.
     */
    public Flowable<Resource<List<BookingResultModel>>> saveResultFlowable(final List<BookingResultModel> bookingResultModel) {
        return Flowable.fromCallable(new Callable<Resource<List<BookingResultModel>>>() {
            @Override
            public Resource<List<BookingResultModel>> call() throws Exception {
                userSearchParamsService.storeBookingResult(bookingResultModel);
                return new Resource.Success<>(bookingResultModel);
            }
        });
    }

    /**
     * Performs the same write as saveResultFlowable but emits the list itself rather than a
     * Resource.
     */
    public Observable<List<BookingResultModel>> saveResultObservable(final List<BookingResultModel> bookingResultModel) {
        return Observable.fromCallable(new Callable<List<BookingResultModel>>() {
            @Override
            public List<BookingResultModel> call() throws Exception {
                userSearchParamsService.storeBookingResult(bookingResultModel);
                return bookingResultModel;
            }
        });
    }
}
