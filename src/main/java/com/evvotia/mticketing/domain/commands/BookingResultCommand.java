/*
 * Reads and writes the stored list of BookingResultModel through UserSearchParamsService. Each
 * operation is offered both as an RxJava 2 Flowable wrapped in Resource.Success and as an RxJava 1
 * Observable of the bare list. Every method only builds a deferred stream: the service is touched
 * when a subscriber subscribes, and because no scheduler is set here it runs on the subscribing
 * thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.model.common.Resource;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class BookingResultCommand {

    private final UserSearchParamsService userSearchParamsService;

    public BookingResultCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public Flowable<Resource<List<BookingResultModel>>> getResultFlowable()
    {
        return Flowable.fromCallable(new Callable<Resource<List<BookingResultModel>>>() {
            @Override
            public Resource<List<BookingResultModel>> call() throws Exception {
                // An exception from getBookingResult reaches the subscriber as onError, not as a
                // Resource value, because fromCallable forwards it.
                return new Resource.Success<>(userSearchParamsService.getBookingResult());
            }
        });
    }

    public Observable<List<BookingResultModel>> getResultObservable()
    {
        return Observable.fromCallable(new Callable<List<BookingResultModel>>() {
            @Override
            public List<BookingResultModel> call() throws Exception {
                return userSearchParamsService.getBookingResult();
            }
        });
    }

    public Flowable<Resource<List<BookingResultModel>>> saveResultFlowable(final List<BookingResultModel> bookingResultModel)
    {
        return Flowable.fromCallable(new Callable<Resource<List<BookingResultModel>>>() {
            @Override
            public Resource<List<BookingResultModel>> call() throws Exception {
                // Storing happens before emission, so a subscriber that receives the value knows
                // the write returned without throwing. The emitted list is the same reference that
                // was passed in.
                userSearchParamsService.storeBookingResult(bookingResultModel);
                return new Resource.Success<>(bookingResultModel);
            }
        });
    }

    public Observable<List<BookingResultModel>> saveResultObservable(final List<BookingResultModel> bookingResultModel)
    {
        return Observable.fromCallable(new Callable<List<BookingResultModel>>() {
            @Override
            public List<BookingResultModel> call() throws Exception {
                userSearchParamsService.storeBookingResult(bookingResultModel);
                return bookingResultModel;
            }
        });
    }
}
