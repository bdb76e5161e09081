/*
 * Filters train lists and builds filter models through FiltersService and the filter predicate
 * classes. The callback methods build an Observable, run it on the io scheduler, deliver results
 * on the Android main thread and subscribe with the given Action1 callbacks, so the work starts as
 * soon as they are called. getFilterModelFlowable instead returns an unsubscribed RxJava 2
 * Flowable that wraps its result in Resource.Success. getFilteredTrainList chains six predicates
 * and applies no scheduler.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.FiltersService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.view.stages.filters.filters.ArrivalFilter
import com.evvotia.common.view.stages.filters.filters.DepartureFilter
import com.evvotia.common.view.stages.filters.filters.FastFilter
import com.evvotia.common.view.stages.filters.filters.PricesFilter
import com.evvotia.common.view.stages.filters.filters.SeatTypeFilter
import com.evvotia.common.view.stages.filters.filters.TravelTimeFilter
import com.evvotia.common.view.stages.filters.filters.WagonTypeFilter

import io.reactivex.Flowable

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class FiltersCommand(private val filtersService: FiltersService) {

    /**
     * Defers the fast-filter computation until subscription, so it runs on whichever scheduler the
     * caller sets.
     */
    private fun getFastFiltersModelObservable(trainList: List<TrainTripModel>?): Observable<FastFilterModel> {
        return Observable.fromCallable { filtersService.getFastFilterModel(trainList) }
    }

    /**
     * Like the fast-filter helper, this defers the call, so the previous filter model is read only
     * when the Observable is subscribed.
     */
    private fun getFilterModelObservable(fullTrainList: List<TrainTripModel>?, oldFilterModel: FilterModel?): Observable<FilterModel> {
        return Observable.fromCallable { filtersService.getFilterModel(fullTrainList, oldFilterModel) }
    }

    /**
     * Delivers exactly one FastFilterModel, or one error, to the callbacks on the main thread.
     */
    fun getFastFilterModel(trainList: List<TrainTripModel>?, onNext: Action1<FastFilterModel>?, onError: Action1<Throwable>?) {
        getFastFiltersModelObservable(trainList).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Emits the full list item by item, keeps the trains that FastFilter accepts for the given
     * type, and collects the survivors back into one list. That list is delivered once on the main
     * thread. An empty input gives an empty list.
     */
    fun getFastFilteredTrainList(fullTrainList: List<TrainTripModel>,
        type: FastFilterType?,
        onNext: Action1<List<TrainTripModel>>,
        onError: Action1<Throwable>?) {
        Observable.from(fullTrainList)
            .filter(FastFilter(type))
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Sends the full list and the previous filter model to FiltersService off the main thread and
     * delivers the resulting FilterModel on the main thread.
     */
    fun getFilterModel(fullTrainList: List<TrainTripModel>?,
        oldFilterModel: FilterModel?,
        onNext: Action1<FilterModel>?,
        onError: Action1<Throwable>?) {
        getFilterModelObservable(fullTrainList, oldFilterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Nothing runs until a subscriber arrives. Only success is wrapped in a Resource, so an
     * exception from getFilterModel reaches the subscriber as an onError signal and not as a
     * Resource value.
     */
    fun getFilterModelFlowable(fullTrainList: List<TrainTripModel>?, oldFilterModel: FilterModel?): Flowable<Resource<FilterModel>> {
        return Flowable.fromCallable { Resource.Success(filtersService.getFilterModel(fullTrainList, oldFilterModel)) }
    }

    fun getFilteredTrainList(fullTrainList: List<TrainTripModel>?,
        filterModel: FilterModel?,
        userSearchParamsService: UserSearchParamsService,
        segmentId: Int,
        onNext: Action1<List<TrainTripModel>>?,
        onError: Action1<Throwable>?) {
        // With no scheduler, filtering runs on the calling thread and onNext fires before this
        // method returns. The predicates run in order, and each one sees only the trains the
        // earlier ones kept. For example, a train dropped by PricesFilter is never checked by
        // SeatTypeFilter. An empty input gives an empty list.
        Observable.from(fullTrainList)
            .filter(PricesFilter(filterModel))
            .filter(TravelTimeFilter(filterModel))
            .filter(DepartureFilter(filterModel))
            .filter(ArrivalFilter(filterModel))
            .filter(WagonTypeFilter(filterModel, userSearchParamsService, segmentId))
            .filter(SeatTypeFilter(filterModel))
            .toList()
            .subscribe(onNext, onError)
    }
}
