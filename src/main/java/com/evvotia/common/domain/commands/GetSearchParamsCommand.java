/*
 * Wraps reads of stored train search criteria and search results from UserSearchParamsService in
 * RxJava types. Each "...Observable" method builds a deferred rx.Observable with fromCallable and
 * sets no scheduler, so nothing is read until something subscribes. Its paired callback method
 * subscribes on the io scheduler and delivers to the main thread. getSimpleSearchParamsFlowable
 * instead returns an RxJava 2 Flowable that reports a loading state before the data, so a UI can
 * show progress.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.TrainSearchResultModel;
import com.evvotia.common.model.common.Resource;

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

    /**
     * Arrays.asList wraps the service's array in a fixed-size list backed by that array, so
     * calling add or remove on the emitted list throws UnsupportedOperationException.
     */
    public Observable<List<SimpleTrainSearchCriteriaModel>> getAllSimpleSearchParamsObservable(){
        return Observable.fromCallable(new Callable<List<SimpleTrainSearchCriteriaModel>>() {
            @Override
            public List<SimpleTrainSearchCriteriaModel> call() throws Exception {
                return Arrays.asList(userSearchParamsService.getAllTrainSearchParams());
            }
        });
    }

    /**
     * Fire-and-forget form of getAllSimpleSearchParamsObservable: the read runs on io, the
     * callbacks run on the main thread, and no Subscription is handed back.
     */
    public void getAllSimpleSearchCriteriaResultModel(Action1<List<SimpleTrainSearchCriteriaModel>> onSuccess, Action1<Throwable> onError) {
        getAllSimpleSearchParamsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Emits the service's array as returned, without copying or wrapping it in a list.
     */
    public Observable<TrainSearchResultModel[]> getAllTrainSearchResultModelParamsObservable(){
        return Observable.fromCallable(new Callable<TrainSearchResultModel[]>() {
            @Override
            public TrainSearchResultModel[] call() throws Exception {
                return userSearchParamsService.getAllSegmentTrainList();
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
     * segmentId and isEditRoute go straight to getTrainSearchParams unchecked, so their meaning
     * and valid ranges are decided by the service.
     */
    public Observable<SimpleTrainSearchCriteriaModel> getSimpleSearchParamsObservable(final int segmentId, final boolean isEditRoute) {
        return Observable.fromCallable(new Callable<SimpleTrainSearchCriteriaModel>() {
            @Override
            public SimpleTrainSearchCriteriaModel call() throws Exception {
                return userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute);
            }
        });
    }

    public void getSimpleSearchCriteriaResultModel(int segmentId, boolean isEditRoute, Action1<SimpleTrainSearchCriteriaModel> onSuccess, Action1<Throwable> onError) {
        getSimpleSearchParamsObservable(segmentId, isEditRoute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Emits Loading, then Success wrapping the fetched model, then completes. If the subscriber
     * cancels after Loading, the service call is skipped and only completion follows. An exception
     * from the service ends the stream with onError and no Success. LATEST keeps only the newest
     * undelivered item for a slow consumer. No scheduler is applied, so the read runs on the
     * subscribing thread.
     */
    public Flowable<Resource<SimpleTrainSearchCriteriaModel>> getSimpleSearchParamsFlowable(final int segmentId, final boolean isEditRoute) {
        return Flowable.create(new FlowableOnSubscribe<Resource<SimpleTrainSearchCriteriaModel>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<SimpleTrainSearchCriteriaModel>> e) throws Exception {
                e.onNext(new Resource.Loading<>());
                if (!e.isCancelled()) {
                    SimpleTrainSearchCriteriaModel simpleTrainSearchCriteriaModel = userSearchParamsService.getTrainSearchParams(segmentId, isEditRoute);
                    e.onNext(new Resource.Success<SimpleTrainSearchCriteriaModel>(simpleTrainSearchCriteriaModel));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Runs the same observable with the same schedulers as getSimpleSearchCriteriaResultModel. It
     * differs only in the order of its parameters relative to the callbacks.
     */
    public void getSimpleSearchParams(int segmentId, boolean isEditRoute, Action1<SimpleTrainSearchCriteriaModel> onSuccess, Action1<Throwable> onError) {
        getSimpleSearchParamsObservable(segmentId, isEditRoute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
