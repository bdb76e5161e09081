/*
 * Sorts a list of train trips by a chosen sorting type through the sorting service, on a
 * background thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.sorting.TrainListSortingService;
import com.evvotia.common.domain.models.to50.TrainTripModel;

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
     * Runs the sort on the io scheduler and hands the result to action on the Android main thread.
     * A null trainList is passed on as null without calling the service, and a thrown error goes
     * to errorAction. Nothing is returned, so the work cannot be unsubscribed.
     */
    public void getSortedTrainList(Action1<List<TrainTripModel>> action, Action1<Throwable> errorAction,
                                   final List<TrainTripModel> trainList,
                                   final TrainListSortingService.SortingType sortingType) {

       Observable.fromCallable(new Callable<List<TrainTripModel>>() {
            @Override
            public List<TrainTripModel> call() throws Exception {
                if (trainList == null) {
                    return null;
                } else {
                    return trainListSortingService.sortByType(sortingType, trainList);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, errorAction);
    }

}
