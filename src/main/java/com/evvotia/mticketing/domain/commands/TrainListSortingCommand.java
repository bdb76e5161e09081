/*
 * Sorts a list of train trips by a chosen sorting type off the main thread. It hands the result,
 * or any error from the sorting service, to callbacks on the Android main thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.sorting.TrainListSortingService;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrainListSortingCommand {
    private final TrainListSortingService trainListSortingService;

    public TrainListSortingCommand(TrainListSortingService trainListSortingService) {
        this.trainListSortingService = trainListSortingService;
    }

    /**
     * Callbacks come first and the inputs after them. The work starts as soon as this method is
     * called, and no Subscription is returned for cancelling it.
     */
    public void getSortedTrainList(Action1<List<TrainTripModel>> onSuccess,
                                   Action1<Throwable> onError,
                                   final List<TrainTripModel> trainList,
                                   final TrainListSortingService.SortingType sortingType) {
        Observable.fromCallable(new Callable<List<TrainTripModel>>() {
            @Override
            public List<TrainTripModel> call() throws Exception {
                // A null list skips sorting and onSuccess receives null, so callers must handle a
                // null result.
                if (trainList == null) return null;
                return trainListSortingService.sortByType(sortingType, trainList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,
                        onError);
    }
}
