/*
 * Wraps the user search params service in RxJava calls so screens can read and write the
 * per-segment trip choices: trains, wagons, passages and passengers. Methods that take Action1
 * callbacks subscribe at once, run the service work on the io scheduler and deliver on the Android
 * main thread. Methods that return an Observable or Flowable are lazy and leave scheduling to the
 * caller. Segments are indexed from zero up to the stored segment count, and most calls pass an
 * isEditRoute flag straight through to the service. The Flowable variants use the Resource
 * wrapper, usually a Loading item followed by Success.
 */
package com.evvotia.mticketing.domain.commands.to50;

import android.util.Pair;

import com.evvotia.mticketing.data.services.passengers.DocumentTypeService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.common.Resource;
import com.evvotia.mticketing.utils.ThrowableHelper;
import com.evvotia.mticketing.utils.Utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Holds no state beyond the two services, so each subscription reads or writes the service afresh.
 */
public class UserSearchParamsCommand {
    private final UserSearchParamsService userSearchParamsService;
    private final DocumentTypeService documentTypeService;

    public UserSearchParamsCommand(UserSearchParamsService userSearchParamsService, DocumentTypeService documentTypeService) {
        this.userSearchParamsService = userSearchParamsService;
        this.documentTypeService = documentTypeService;
    }

    /**
     * Resets train-search data for every segment, from 0 up to the segment count minus one. The
     * Void callable returns null, so the action receives null once all segments are cleared.
     */
    public void clearDataForSearch(Action1<Void> action, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The segment count is read again on each pass of the loop, unlike
                // clearPassagesInfo, which reads it once.
                for (int i = 0; i < userSearchParamsService.getSegmentsCount(); i++) {
                    userSearchParamsService.cleanDataForTrainSearch(i);
                }
                return null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, onError);
    }

    /**
     * For each segment that has stored passages info, empties its passage list, drops its passage
     * search model and stores it again under the same index and edit flag. Segments whose info is
     * null are skipped.
     */
    public void clearPassagesInfo(
        final boolean isEditRoute,
        Action1<Void> action,
        Action1<Throwable> onError
    ) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                int segmentsCount = userSearchParamsService.getSegmentsCount();
                for (int i = 0; i < segmentsCount; i++) {
                    PassagesInfoModel passagesInfoModel = userSearchParamsService.getPassagesInfo50(i, isEditRoute);
                    if (passagesInfoModel != null) {
                        passagesInfoModel.getPassages().clear();
                        passagesInfoModel.setPassageSearchModel(null);
                        userSearchParamsService.storePassagesInfo50(passagesInfoModel, i, isEditRoute);
                    }
                }
                return null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, onError);
    }

    /**
     * Same clearing as clearPassagesInfo, but for one segment only; segmentId is handed to the
     * service unchecked.
     */
    public void clearPassagesInfoForSegment(final int segmentId, final boolean isEditRoute, Action1<Void> action, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                PassagesInfoModel passagesInfoModel = userSearchParamsService.getPassagesInfo50(segmentId, isEditRoute);
                if (passagesInfoModel != null) {
                    passagesInfoModel.getPassages().clear();
                    passagesInfoModel.setPassageSearchModel(null);
                    userSearchParamsService.storePassagesInfo50(passagesInfoModel, segmentId, isEditRoute);
                }
                return null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, onError);
    }

    /**
     * Builds the list of document names a passenger may choose. useAllDocTypes is unboxed, so it
     * must not be null. When it is true, the whole docNameArray is returned without reading the
     * selected wagons.
     */
    public Observable<List<String>> getAllowedDocTypesObservable(final String[] docNameArray, final Passenger.AgeType ageType, Boolean useAllDocTypes) {
        if (useAllDocTypes) {
            List<String> docNameList = new ArrayList();
            Collections.addAll(docNameList, docNameArray);
            return Observable.just(docNameList);
        }
        return getSelectedWagonsObservable().flatMap(new Func1<WagonModel[], Observable<List<String>>>() {
            public Observable<List<String>> call(WagonModel[] wagons) {
                List<String> docNameList = new ArrayList();
                // Takes this branch when there are fewer than two wagons or either of the first
                // two is null. It concatenates the names allowed by each non-null wagon, so
                // duplicates can appear. For example, wagons [A, null] give only A's names, and an
                // empty array gives none, which then triggers the fallback below.
                if (wagons.length <= 1 || wagons[0] == null || wagons[1] == null) {
                    for (WagonModel wagon : wagons) {
                        if (wagon != null) {
                            docNameList.addAll(documentTypeService.getNameList(wagon.getAllowedDocTypes(), docNameArray, ageType));
                        }
                    }
                    // An empty result, from no wagons, all-null wagons or no matching names, falls
                    // back to the full docNameArray. The two-wagon path below has no such fallback
                    // and may return an empty list.
                    if (docNameList.size() == 0) {
                        docNameList = new ArrayList();
                        Collections.addAll(docNameList, docNameArray);
                    }
                    return Observable.just(docNameList);
                }
                // Reached only when at least two wagons exist and both of the first two are
                // non-null. Only wagons 0 and 1 take part, so with three wagons the third is
                // ignored.
                List<Integer> allowedDocTypes = Utils.intersection(wagons[0].getAllowedDocTypes(), wagons[1].getAllowedDocTypes());
                docNameList.addAll(documentTypeService.getNameList(allowedDocTypes, docNameArray, ageType));
                return Observable.just(docNameList);
            }
        });
    }

    /**
     * Runs getPassagesInfoObservable on io and hands the array of all segments' passages info to
     * the subscriber on the main thread.
     */
    public void getPassagesInfo(Action1<PassagesInfoModel[]> subscriber, Action1<Throwable> errorSubscriber) {
        getPassagesInfoObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Emits Loading, then Success with every segment's passages info, then completes. An exception
     * thrown by the service is caught by Flowable.create and signalled as onError. With
     * BackpressureStrategy.LATEST, a slow consumer may see only the latest item, so Loading can be
     * dropped.
     */
    public Flowable<Resource<PassagesInfoModel[]>> getPassagesInfoFlowable() {
        return Flowable.create(new FlowableOnSubscribe<Resource<PassagesInfoModel[]>>() {
            public void subscribe(@NonNull FlowableEmitter<Resource<PassagesInfoModel[]>> e) throws Exception {
                e.onNext(new Resource.Loading<PassagesInfoModel[]>());
                // Skips the service read entirely if the subscriber cancelled after receiving
                // Loading.
                if (!e.isCancelled()) {
                    e.onNext(new Resource.Success(userSearchParamsService.getAllPassagesInfo()));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    public Observable<PassagesInfoModel[]> getPassagesInfoObservable() {
        return Observable.fromCallable(new Callable<PassagesInfoModel[]>() {
            @Override
            public PassagesInfoModel[] call() throws Exception {
                return userSearchParamsService.getAllPassagesInfo();
            }
        });
    }

    public void getPassengerPassages(Action1<List<PassengerPassage>> subscriber, Action1<Throwable> errorSubscriber) {
        Observable.fromCallable(new Callable<List<PassengerPassage>>() {
            @Override
            public List<PassengerPassage> call() throws Exception {
                return userSearchParamsService.getPassengerPassages();
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    public void getPassengers(Action1<List<Passenger>> subscriber, Action1<Throwable> errorSubscriber) {
        Observable.fromCallable(new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                return userSearchParamsService.getPassengers();
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Same Loading, Success, complete sequence as getPassagesInfoFlowable, but for one segment's
     * selected train.
     */
    public Flowable<Resource<TrainTripModel>> getSelectedTrainFlowable(final int currentSegment, final boolean isEditRoute) {
        return Flowable.create(new FlowableOnSubscribe<Resource<TrainTripModel>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<TrainTripModel>> e) throws Exception {
                e.onNext(new Resource.Loading<TrainTripModel>());
                if (!e.isCancelled()) {
                    TrainTripModel resultTrainTripModel = null;
                    // Any exception from the lookup leaves the result null, so subscribers get
                    // Success(null) rather than an error.
                    try {
                        resultTrainTripModel = userSearchParamsService.getSelectedTrainTrip(currentSegment, isEditRoute);
                    } catch (Exception ex) {
                    }
                    e.onNext(new Resource.Success(resultTrainTripModel));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Emits null instead of an error when the service lookup throws; RxJava 1 fromCallable lets
     * null through as an item.
     */
    public Observable<TrainTripModel> getSelectedTrainObservable(final int currentSegment, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<TrainTripModel>() {
            @Override
            public TrainTripModel call() throws Exception {
                try {
                    return userSearchParamsService.getSelectedTrainTrip(currentSegment, isEditRoute);
                } catch (Exception e) {
                    return null;
                }
            }
        });
    }

    /**
     * Delivers the selected trains of all segments on the main thread. A failed read arrives as
     * null, not as an error, because getSelectedTrainsObservable catches it.
     */
    public void getSelectedTrains(Action1<TrainTripModel[]> subscriber, Action1<Throwable> errorSubscriber) {
        getSelectedTrainsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Reads trains and wagons together inside subscribe and emits one Success pair without a
     * Loading item or a cancellation check. Unlike getSelectedTrainsObservable, a thrown service
     * exception is not caught here and reaches the subscriber as an error.
     */
    public Flowable<Resource<Pair<TrainTripModel[], WagonModel[]>>> getSelectedTrainsAndWagonsFlowable() {
        return Flowable.create(new FlowableOnSubscribe<Resource<Pair<TrainTripModel[], WagonModel[]>>>() {
            public void subscribe(FlowableEmitter<Resource<Pair<TrainTripModel[], WagonModel[]>>> e) {
                e.onNext(new Resource.Success(new Pair(userSearchParamsService.getSelectedTrainTrips(), userSearchParamsService.getSelectedWagons())));
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Each source emits exactly one array, so the zip yields exactly one pair. A train read that
     * fails still gives a pair with null trains, while a wagon read that fails errors the whole
     * zip.
     */
    public Observable<Pair<TrainTripModel[], WagonModel[]>> getSelectedTrainsAndWagonsObservable() {
        return Observable.zip(getSelectedTrainsObservable(), getSelectedWagonsObservable(), new SelectedTrainsWagonsZipFunction());
    }

    /**
     * Logs the failure through ThrowableHelper and returns null, so downstream code must handle a
     * null trains array.
     */
    public Observable<TrainTripModel[]> getSelectedTrainsObservable() {
        return Observable.fromCallable(new Callable<TrainTripModel[]>() {
            @Override
            public TrainTripModel[] call() throws Exception {
                try {
                    return userSearchParamsService.getSelectedTrainTrips();
                } catch (Exception e) {
                    ThrowableHelper.INSTANCE.logError(e, true);
                    return null;
                }
            }
        });
    }

    /**
     * Lazy read of one segment's selected wagon; service exceptions propagate as onError.
     */
    public Observable<WagonModel> getSelectedWagonObservable(final int segmentNumber, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<WagonModel>() {
            @Override
            public WagonModel call() throws Exception {
                return userSearchParamsService.getSelectedWagon(segmentNumber, isEditRoute);
            }
        });
    }

    /**
     * Delivers all segments' selected wagons on the main thread, with errors passed to
     * errorSubscriber.
     */
    public void getSelectedWagons(Action1<WagonModel[]> subscriber, Action1<Throwable> errorSubscriber) {
        getSelectedWagonsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Shared by getSelectedWagons, getAllowedDocTypesObservable and the trains-and-wagons zip.
     */
    public Observable<WagonModel[]> getSelectedWagonsObservable() {
        return Observable.fromCallable(new Callable<WagonModel[]>() {
            @Override
            public WagonModel[] call() throws Exception {
                return userSearchParamsService.getSelectedWagons();
            }
        });
    }

    /**
     * Nothing is stored until subscription, and each new subscription stores the wagon again. The
     * item emitted is the wagon passed in, not a fresh read.
     */
    public Observable<WagonModel> getStoreSelectedWagonObservable(final WagonModel wagon, final int segmentNumber, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<WagonModel>() {
            public WagonModel call() throws Exception {
                userSearchParamsService.storeSelectedWagon(wagon, segmentNumber, isEditRoute);
                return wagon;
            }
        });
    }

    /**
     * Errors go to an empty handler, so if the count lookup fails the subscriber is simply never
     * called.
     */
    public void isCurrentSegmentNotLast(Action1<Boolean> subscriber, final int currentSegmentId) {
        isCurrentSegmentNotLastObservable(currentSegmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
    }

    public Observable<Boolean> isCurrentSegmentNotLastObservable(final int currentSegmentId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // With 3 segments, ids 0 and 1 give true and id 2 gives false. With a count of 0
                // the bound is -1, so every non-negative id gives false.
                return currentSegmentId < userSearchParamsService.getSegmentsCount() - 1;
            }
        });
    }

    /**
     * Marks the segment complete; failures are logged through ThrowableHelper and the subscriber
     * is not called.
     */
    public void segmentComplete(Action1<Void> subscriber, final int segmentNumber) {
        segmentCompleteObservable(segmentNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ThrowableHelper.INSTANCE.logError(throwable, true);
                }
            });
    }

    /**
     * Emits a single null after the service call returns, then completes.
     */
    public Observable<Void> segmentCompleteObservable(final int segmentNumber) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                userSearchParamsService.segmentComplete(segmentNumber);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Persists one segment's passages info, then calls subscriber with null on the main thread.
     */
    public void storePassagesInfo(
        Action1<Void> subscriber,
        Action1<Throwable> errorSubscriber,
        final PassagesInfoModel passagesInfoModel,
        final int segmentIndex,
        final boolean isEditRoute
    ) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.storePassagesInfo50(passagesInfoModel, segmentIndex, isEditRoute);
                return null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Saves the passenger-passage list through the service; the subscriber gets null when it is
     * done.
     */
    public void storePassengerPassages(final List<PassengerPassage> passengerPassages, Action1<Void> subscriber, Action1<Throwable> errorSubscriber) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.storePassengersPassages(passengerPassages);
                return null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Errors are passed to an empty handler, so a failed store is silent.
     */
    public void storeSegmentsCount(Action1<Void> subscriber, final int segmentsCount) {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Inside call, subscriber is the Rx Subscriber parameter, which shadows the
                // Action1 argument of the same name.
                userSearchParamsService.storeSegmentsCount(segmentsCount);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
    }

    /**
     * Stores the train for the segment and emits the same train object passed in, not a re-read
     * from the service.
     */
    public void storeSelectedTrain(
        Action1<TrainTripModel> subscriber,
        Action1<Throwable> errorSubscriber, final TrainTripModel train, final int segmentNumber, final boolean isEditRoute
    ) {
        Observable.fromCallable(new Callable<TrainTripModel>() {
            @Override
            public TrainTripModel call() throws Exception {
                userSearchParamsService.storeSelectedTrain(train, segmentNumber, isEditRoute);
                return train;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }

    /**
     * Same pattern as storeSelectedTrain: stores the wagon and emits the wagon that was passed in.
     */
    public void storeSelectedWagon(
        Action1<WagonModel> subscriber,
        Action1<Throwable> errorSubscriber, final WagonModel wagon, final int segmentNumber, final boolean isEditRoute
    ) {
        Observable.fromCallable(new Callable<WagonModel>() {
            @Override
            public WagonModel call() throws Exception {
                userSearchParamsService.storeSelectedWagon(wagon, segmentNumber, isEditRoute);
                return wagon;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber, errorSubscriber);
    }


    /**
     * Zip function that pairs the trains and wagons arrays unchanged. The constructor is private,
     * so only this command creates it, in getSelectedTrainsAndWagonsObservable.
     */
    public class SelectedTrainsWagonsZipFunction implements Func2<TrainTripModel[], WagonModel[], Pair<TrainTripModel[], WagonModel[]>> {
        private SelectedTrainsWagonsZipFunction() {
        }

        public Pair<TrainTripModel[], WagonModel[]> call(TrainTripModel[] trains, WagonModel[] wagons) {
            return new Pair(trains, wagons);
        }
    }

}
