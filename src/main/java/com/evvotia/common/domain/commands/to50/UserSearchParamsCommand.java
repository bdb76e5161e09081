/*
 * Exposes a per-segment search-params store as reactive calls over passenger passages, passages
 * info, selected trains and wagons, and segment progress, using a second service to turn allowed
 * document types into names. The callback methods run the store call on the RxJava 1 io scheduler
 * and deliver the result or error to callbacks on the Android main thread. Methods returning an
 * Observable leave scheduling to the caller and do nothing until subscribed. The Flowable methods
 * (RxJava 2) wrap values in Resource objects. Segment-indexed calls take an index from 0 to
 * segments count minus one and an edit-route flag, both passed through to the service.
 */
package com.evvotia.common.domain.commands.to50;

import android.util.Pair;

import com.evvotia.common.data.services.passengers.DocumentTypeService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.to50.PassagesInfoModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.model.common.Resource;
import com.evvotia.common.utils.ThrowableHelper;
import com.evvotia.common.utils.Utils;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class UserSearchParamsCommand {

    private final UserSearchParamsService userSearchParamsService;
    private final DocumentTypeService documentTypeService;

    public UserSearchParamsCommand(UserSearchParamsService userSearchParamsService,
                                   DocumentTypeService documentTypeService) {
        this.userSearchParamsService = userSearchParamsService;
        this.documentTypeService = documentTypeService;
    }

    /**
     * Cleans train-search data for every segment index; with zero segments nothing is cleaned and
     * success is still called with null.
     */
    public void clearDataForSearch(Action1<Void> success, Action1<Throwable> error) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The segment count is re-read from the service on every loop check, so the bound
                // follows any change the cleaning makes to it.
                for (int i = 0; i < userSearchParamsService.getSegmentsCount(); i++) {
                    userSearchParamsService.cleanDataForTrainSearch(i);
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Empties the passage list and search model of every segment's passages info; segments with no
     * stored info (null) are skipped. Unlike clearDataForSearch, the count is read once before the
     * loop.
     */
    public void clearPassagesInfo(final boolean isEditRoute, Action1<Void> success, Action1<Throwable> error) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final int segmentCount = userSearchParamsService.getSegmentsCount();

                for (int i = 0; i < segmentCount; i++) {
                    final PassagesInfoModel passagesInfo = userSearchParamsService.getPassagesInfo50(i, isEditRoute);
                    if (passagesInfo != null) {
                        passagesInfo.getPassages().clear();
                        passagesInfo.setPassageSearchModel(null);

                        // The emptied model is stored back explicitly, so the service receives the
                        // cleared state and the code does not depend on the returned object being
                        // the stored instance.
                        userSearchParamsService.storePassagesInfo50(passagesInfo, i, isEditRoute);
                    }
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Single-segment form of clearPassagesInfo; if the segment has no stored info, nothing is
     * written and success is still called.
     */
    public void clearPassagesInfoForSegment(final int segmentId, final boolean isEditRoute, Action1<Void> success, Action1<Throwable> error) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final PassagesInfoModel passagesInfo = userSearchParamsService.getPassagesInfo50(segmentId, isEditRoute);
                if (passagesInfo != null) {
                    passagesInfo.getPassages().clear();
                    passagesInfo.setPassageSearchModel(null);

                    userSearchParamsService.storePassagesInfo50(passagesInfo, segmentId, isEditRoute);
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Any exception from the service reaches onError instead of onSuccess.
     */
    public void getPassengerPassages(Action1<List<PassengerPassage>> onSuccess, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<List<PassengerPassage>>() {
            @Override
            public List<PassengerPassage> call() throws Exception {
                return userSearchParamsService.getPassengerPassages();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void getPassengers(Action1<List<Passenger>> onSuccess, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                return userSearchParamsService.getPassengers();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Reuses the unscheduled observable below and adds io and main-thread scheduling.
     */
    public void getPassagesInfo(Action1<PassagesInfoModel[]> onSuccess, Action1<Throwable> onError) {
        getPassagesInfoObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * The service read is deferred to each subscription, so every subscriber gets a fresh read on
     * whatever thread subscribes.
     */
    public Observable<PassagesInfoModel[]> getPassagesInfoObservable() {
        return Observable.fromCallable(new Callable<PassagesInfoModel[]>() {
            @Override
            public PassagesInfoModel[] call() throws Exception {
                return userSearchParamsService.getAllPassagesInfo();
            }
        });
    }

    /**
     * Emits Loading, then Success with all passages info, then completes. An exception thrown by
     * the service is passed to onError by Flowable.create. With LATEST, a slow consumer may see
     * only the Success item.
     */
    public Flowable<Resource<PassagesInfoModel[]>> getPassagesInfoFlowable() {
        return Flowable.create(new FlowableOnSubscribe<Resource<PassagesInfoModel[]>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<PassagesInfoModel[]>> emitter) throws Exception {
                emitter.onNext(new Resource.Loading<PassagesInfoModel[]>());
                // Skips the service read if the subscriber cancelled after receiving Loading.
                if (!emitter.isCancelled()) {
                    emitter.onNext(new Resource.Success<>(userSearchParamsService.getAllPassagesInfo()));
                }

                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Unlike the other Flowables, emits no Loading item and does no cancellation check: one
     * Success holding both arrays, read one after the other, then completes.
     */
    public Flowable<Resource<Pair<TrainTripModel[], WagonModel[]>>> getSelectedTrainsAndWagonsFlowable() {
        return Flowable.create(new FlowableOnSubscribe<Resource<Pair<TrainTripModel[], WagonModel[]>>>() {
            @Override
            public void subscribe(FlowableEmitter<Resource<Pair<TrainTripModel[], WagonModel[]>>> emitter) {
                final TrainTripModel[] trains = userSearchParamsService.getSelectedTrainTrips();
                final WagonModel[] wagons = userSearchParamsService.getSelectedWagons();

                Pair<TrainTripModel[], WagonModel[]> pair = new Pair<>(trains, wagons);
                emitter.onNext(new Resource.Success<>(pair));
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    public void getSelectedTrains(Action1<TrainTripModel[]> onSuccess, Action1<Throwable> onError) {
        getSelectedTrainsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * A service exception is logged and turned into a null array, so subscribers get null through
     * onNext rather than an error.
     */
    public Observable<TrainTripModel[]> getSelectedTrainsObservable() {
        return Observable.fromCallable(new Callable<TrainTripModel[]>() {
            @Override
            public TrainTripModel[] call() throws Exception {
                try {
                    return userSearchParamsService.getSelectedTrainTrips();
                } catch (Exception ex) {
                    ThrowableHelper.INSTANCE.logError(ex, true);
                    return null;
                }
            }
        });
    }

    /**
     * No catch here, so a service exception ends the stream with an error.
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
     * Each source emits one item, so the zip yields one pair. Trains may be null because of the
     * catch in getSelectedTrainsObservable, while a failure to read the wagons errors the whole
     * zip.
     */
    public Observable<Pair<TrainTripModel[], WagonModel[]>> getSelectedTrainsAndWagonsObservable() {
        return Observable.zip(getSelectedTrainsObservable(), getSelectedWagonsObservable(), new SelectedTrainsWagonsZipFunction());
    }

    public void getSelectedWagons(Action1<WagonModel[]> onSuccess, Action1<Throwable> onError) {
        getSelectedWagonsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Emits Loading, then Success for this segment's train, then completes. A failed read is
     * swallowed and yields Success(null), the same as a segment with no stored train.
     */
    public Flowable<Resource<TrainTripModel>> getSelectedTrainFlowable(int currentSegment, boolean isEditRoute) {
        // Final copies captured by the anonymous subscriber.
        final int segmentId = currentSegment;
        final boolean edit = isEditRoute;

        return Flowable.create(new FlowableOnSubscribe<Resource<TrainTripModel>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<TrainTripModel>> emitter) throws Exception {
                emitter.onNext(new Resource.Loading<TrainTripModel>());
                if (!emitter.isCancelled()) {
                    TrainTripModel trainTripModel = null;
                    try {
                        trainTripModel = userSearchParamsService.getSelectedTrainTrip(segmentId, edit);
                    } catch (Exception e) {
                    }

                    emitter.onNext(new Resource.Success<>(trainTripModel));
                }

                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Returns null both when the read fails and when the service returns null, so callers cannot
     * tell the two apart.
     */
    public Observable<TrainTripModel> getSelectedTrainObservable(int currentSegment, boolean isEditRoute) {
        final int segmentId = currentSegment;
        final boolean edit = isEditRoute;

        return Observable.fromCallable(new Callable<TrainTripModel>() {
            @Override
            public TrainTripModel call() throws Exception {
                try {
                    return userSearchParamsService.getSelectedTrainTrip(segmentId, edit);
                } catch (Exception e) {
                }
                return null;
            }
        });
    }

    /**
     * Service exceptions propagate as errors here, unlike the train variant.
     */
    public Observable<WagonModel> getSelectedWagonObservable(final int currentSegment, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<WagonModel>() {
            @Override
            public WagonModel call() throws Exception {
                return userSearchParamsService.getSelectedWagon(currentSegment, isEditRoute);
            }
        });
    }

    /**
     * Nothing is stored until subscription. It then re-emits the same wagon so the store can be
     * chained with later steps.
     */
    public Observable<WagonModel> getStoreSelectedWagonObservable(final WagonModel wagonModel,
                                                                  final int segmentId,
                                                                  final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<WagonModel>() {
            @Override
            public WagonModel call() throws Exception {
                userSearchParamsService.storeSelectedWagon(wagonModel, segmentId, isEditRoute);
                return wagonModel;
            }
        });
    }

    /**
     * Builds the document names a passenger may use. unknownDocType is unboxed, so it must not be
     * null. When it is true, every name in docNameArray is returned without reading wagons.
     */
    public Observable<List<String>> getAllowedDocTypesObservable(final String[] docNameArray,
                                                                 final Passenger.AgeType ageType,
                                                                 Boolean unknownDocType) {
        if (unknownDocType) {
            List<String> documentTypes = new ArrayList<>();
            Collections.addAll(documentTypes, docNameArray);
            return Observable.just(documentTypes);
        } else {
            return getSelectedWagonsObservable().flatMap(new Func1<WagonModel[], Observable<List<String>>>() {
                @Override
                public Observable<List<String>> call(WagonModel[] wagons) {
                    List<String> documentTypes = new ArrayList<>();
                    // With two or more wagons and the first two present, only wagons 0 and 1
                    // count: names come from Utils.intersection of their allowed types, and later
                    // wagons are ignored. If this yields no names, the list stays empty; the
                    // fallback below is not applied on this path.
                    if (wagons.length > 1 && wagons[0] != null && wagons[1] != null) {
                        List<com.evvotia.common.domain.models.PassengerDocument.Type> allowedDocTypes = Utils.intersection(wagons[0].getAllowedDocTypes(), wagons[1].getAllowedDocTypes());
                        documentTypes.addAll(documentTypeService.getNameList(allowedDocTypes, docNameArray, ageType));
                    } else {
                        // Covers a single wagon, no wagons, or a null among the first two, e.g.
                        // [w0, null]. Names from every non-null wagon are appended without
                        // removing duplicates.
                        for (WagonModel wagon : wagons) {
                            if (wagon != null) {
                                List<String> localDocumentTypes = documentTypeService.getNameList(wagon.getAllowedDocTypes(), docNameArray, ageType);
                                documentTypes.addAll(localDocumentTypes);
                            }
                        }
                        // Falls back to all supplied names: for an empty wagons array or all-null
                        // wagons, the result equals docNameArray.
                        if (documentTypes.size() == 0) {
                            documentTypes = new ArrayList<>();
                            Collections.addAll(documentTypes, docNameArray);
                        }
                    }

                    return Observable.just(documentTypes);
                }
            });
        }
    }

    /**
     * Errors are ignored: onSuccess is simply not called if the count cannot be read.
     */
    public void isCurrentSegmentNotLast(Action1<Boolean> onSuccess, final int currentSegmentId) {
        isCurrentSegmentNotLastObservable(currentSegmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    public Observable<Boolean> isCurrentSegmentNotLastObservable(final int currentSegmentId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Example: with 3 segments, id 1 gives 1 < 2, true; id 2 gives false. With 0
                // segments, the bound is -1, so any non-negative id gives false.
                return currentSegmentId < userSearchParamsService.getSegmentsCount() - 1;
            }
        });
    }

    /**
     * Errors are logged rather than passed to the caller, so onSuccess is skipped on failure.
     */
    public void segmentComplete(Action1<Void> onSuccess, int currentSegmentId) {
        segmentCompleteObservable(currentSegmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, (Throwable ex) -> {
                    ThrowableHelper.INSTANCE.logError(ex, true);
                });
    }

    /**
     * The service call runs once per subscription, followed by a single null item and completion.
     */
    public Observable<Void> segmentCompleteObservable(final int currentSegmentId) {
        return Observable.<Void>create(sub -> {
            userSearchParamsService.segmentComplete(currentSegmentId);
            sub.onNext(null);
            sub.onCompleted();
        });
    }

    public void storePassengerPassages(List<PassengerPassage> passengerPassages, Action1<Void> onSuccess, Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userSearchParamsService.storePassengersPassages(passengerPassages);

                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * The error handler is empty, so a failed store is silently dropped and onSuccess is not
     * called.
     */
    public void storeSegmentsCount(Action1<Void> onSuccess, int segmentsCount) {
        Observable.<Void>create(sub -> {
            userSearchParamsService.storeSegmentsCount(segmentsCount);
            sub.onNext(null);
            sub.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, ex -> {
                });
    }

    /**
     * Emits the train that was passed in after storing it, not a re-read from the service.
     */
    public void storeSelectedTrain(Action1<TrainTripModel> onSuccess, Action1<Throwable> onError, final TrainTripModel train, final int currentSegment, final boolean isEditRoute) {
        Observable.fromCallable(new Callable<TrainTripModel>() {
            @Override
            public TrainTripModel call() throws Exception {
                userSearchParamsService.storeSelectedTrain(train, currentSegment, isEditRoute);
                return train;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Emits the wagon that was passed in once the store returns.
     */
    public void storeSelectedWagon(Action1<WagonModel> onSuccess, Action1<Throwable> onError, final WagonModel wagon, final int segmentIndex, final boolean isEditRoute) {
        Observable.fromCallable(new Callable<WagonModel>() {
            @Override
            public WagonModel call() throws Exception {
                userSearchParamsService.storeSelectedWagon(wagon, segmentIndex, isEditRoute);
                return wagon;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Success receives null once the store returns; a store exception reaches onError.
     */
    public void storePassagesInfo(Action1<Void> onSuccess, Action1<Throwable> onError, final PassagesInfoModel passagesInfo, final int segmentIndex, final boolean isEditRoute) {
        Observable.<Void>fromCallable(() -> {
            userSearchParamsService.storePassagesInfo50(passagesInfo, segmentIndex, isEditRoute);
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pairs the two arrays as they are, including a null trains array. It is an inner class, so
     * each instance holds a reference to its enclosing command.
     */
    public class SelectedTrainsWagonsZipFunction implements Func2<TrainTripModel[], WagonModel[], Pair<TrainTripModel[], WagonModel[]>> {
        @Override
        public Pair<TrainTripModel[], WagonModel[]> call(TrainTripModel[] trains, WagonModel[] wagons) {
            return new Pair<>(trains, wagons);
        }
    }
}
