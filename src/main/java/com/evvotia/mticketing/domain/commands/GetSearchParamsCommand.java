/*
 * Reads saved train search criteria and segment train lists from the shared search-params service
 * in three styles. RxJava 1 Observables defer the read until subscription, and callback methods
 * subscribe those Observables on the io scheduler and deliver on the Android main thread. An
 * RxJava 2 Flowable wraps the result in Resource states. Every path ends in a call to the same
 * service, so all of them see the same stored data.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel;
import com.evvotia.mticketing.model.common.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetSearchParamsCommand {

    private final UserSearchParamsService userSearchParamsService;

    public GetSearchParamsCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    public void getAllSimpleSearchCriteriaResultModel(Action1<List<SimpleTrainSearchCriteriaModel>> onSuccess, Action1<Throwable> onError) {
        getAllSimpleSearchParamsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Observable<List<SimpleTrainSearchCriteriaModel>> getAllSimpleSearchParamsObservable() {
        return Observable.fromCallable(new Callable<List<SimpleTrainSearchCriteriaModel>>() {
            @Override
            public List<SimpleTrainSearchCriteriaModel> call() throws Exception {
                // Arrays.asList yields a fixed-size list, so callers can replace elements but
                // cannot add or remove them.
                return Arrays.asList(userSearchParamsService.getAllTrainSearchParams());
            }
        });
    }

    public void getAllTrainSearchResultModelParams(Action1<TrainSearchResultModel[]> onSuccess, Action1<Throwable> onError) {
        getAllTrainSearchResultModelParamsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Returns the service's array directly, without wrapping it in a list.
     */
    public Observable<TrainSearchResultModel[]> getAllTrainSearchResultModelParamsObservable() {
        return Observable.fromCallable(new Callable<TrainSearchResultModel[]>() {
            @Override
            public TrainSearchResultModel[] call() throws Exception {
                return userSearchParamsService.getAllSegmentTrainList();
            }
        });
    }

    /**
     * Behaves exactly like getSimpleSearchParams; the index is passed to the service as the
     * segment id.
     */
    public void getSimpleSearchCriteriaResultModel(int index, boolean isEditRoute, Action1<SimpleTrainSearchCriteriaModel> onSuccess, Action1<Throwable> onError) {
        getSimpleSearchParamsObservable(index, isEditRoute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void getSimpleSearchParams(final int segmentId, final boolean isEditRoute, Action1<SimpleTrainSearchCriteriaModel> onSuccess, Action1<Throwable> onError) {
        getSimpleSearchParamsObservable(segmentId, isEditRoute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Unlike the Observable variants, this reports progress: Loading, then Success carrying the
     * model, then completion. An exception thrown by the service is routed by Flowable.create to
     * onError after Loading has already been sent. With BackpressureStrategy.LATEST only the
     * newest undelivered item is kept, so a subscriber that requests nothing until both items are
     * emitted receives Success and never sees Loading.
     */
    public Flowable<Resource<SimpleTrainSearchCriteriaModel>> getSimpleSearchParamsFlowable(final int segmentId, final boolean isEditRoute) {
        return Flowable.create(new FlowableOnSubscribe<Resource<SimpleTrainSearchCriteriaModel>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<SimpleTrainSearchCriteriaModel>> emitter) throws Exception {
                emitter.onNext(new Resource.Loading<SimpleTrainSearchCriteriaModel>());
                // Skips the service call when the subscriber cancelled right after Loading;
                // onComplete below is still called, and a cancelled emitter ignores it.
                if (!emitter.isCancelled()) {
                    SimpleTrainSearchCriteriaModel model = userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute);
                    emitter.onNext(new Resource.Success<>(model));
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Backs both callback methods above, and sets no scheduler itself.
     */
    public Observable<SimpleTrainSearchCriteriaModel> getSimpleSearchParamsObservable(final int segmentId, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<SimpleTrainSearchCriteriaModel>() {
            @Override
            public SimpleTrainSearchCriteriaModel call() throws Exception {
                return userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute);
            }
        });
    }
}
