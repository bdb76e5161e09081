/*
 * Filters train lists for the filter screens, using FiltersService and the filter predicate
 * classes. Both filter models are computed inside fromCallable, so no work starts until
 * subscription. The callback methods run that work on the io scheduler and deliver results on the
 * Android main thread. The train-list methods stream each train through predicates and gather the
 * survivors with toList into one emitted list.
 */
package com.evvotia.mticketing.domain.commands

import com.evvotia.mticketing.data.services.FiltersService
import com.evvotia.mticketing.domain.models.FastFilterModel
import com.evvotia.mticketing.domain.models.FastFilterType
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.stages.filters.filters.ArrivalFilter
import com.evvotia.mticketing.view.stages.filters.filters.DepartureFilter
import com.evvotia.mticketing.view.stages.filters.filters.FastFilter
import com.evvotia.mticketing.view.stages.filters.filters.PricesFilter
import com.evvotia.mticketing.view.stages.filters.filters.SeatTypeFilter
import com.evvotia.mticketing.view.stages.filters.filters.TravelTimeFilter
import com.evvotia.mticketing.view.stages.filters.filters.WagonTypeFilter

import io.reactivex.Flowable

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class FiltersCommand constructor(private val filtersService: FiltersService) {

    private fun getFastFiltersModelObservable(trainList: List<TrainTripModel>?):
            Observable<FastFilterModel> {
        return Observable.fromCallable { filtersService.getFastFilterModel(trainList) }
    }

    private fun getFilterModelObservable(fullTrainList: List<TrainTripModel>?, oldFilterModel:
    FilterModel?): Observable<FilterModel> {
        return Observable.fromCallable { filtersService.getFilterModel(fullTrainList, oldFilterModel) }
    }

    /**
     * Builds the fast-filter model on the io scheduler and calls onNext on the main thread.
     * Nothing is returned, so the caller gets the result only through the callbacks.
     */
    fun getFastFilterModel(trainList: List<TrainTripModel>?, onNext: Action1<FastFilterModel>?, onError: Action1<Throwable>?) {
        this.getFastFiltersModelObservable(trainList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    /**
     * Keeps only the trains that FastFilter accepts for the given type and delivers them as a
     * single list. An empty input produces an empty list.
     */
    fun getFastFilteredTrainList(fullTrainList: List<TrainTripModel>, type: FastFilterType?,
                                 onNext: Action1<List<TrainTripModel>>, onError: Action1<Throwable>?) {
        Observable.from(fullTrainList)
                .filter(FastFilter(type))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    /**
     * Threading is the same as in getFastFilterModel. oldFilterModel is forwarded unchanged to
     * FiltersService.getFilterModel.
     */
    fun getFilterModel(fullTrainList: List<TrainTripModel>?, oldFilterModel:
    FilterModel?, onNext: Action1<FilterModel>?, onError: Action1<Throwable>?) {
        this.getFilterModelObservable(fullTrainList, oldFilterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * Unlike getFilterModel, this applies no schedulers, so the subscriber decides the threads. An
     * exception from FiltersService ends the Flowable with an error and is not wrapped in a
     * Resource.
     */
    fun getFilterModelFlowable(fullTrainList: List<TrainTripModel>?, oldFilterModel:
    FilterModel?):  Flowable<Resource<FilterModel>> {
        return Flowable.fromCallable { Resource.Success(filtersService.getFilterModel(fullTrainList, oldFilterModel)) }
    }

    /**
     * The predicates are chained, so a train must pass all six in order. For example, a train that
     * ArrivalFilter rejects never reaches WagonTypeFilter. No subscribeOn or observeOn is set, so
     * filtering and callbacks run synchronously on the calling thread.
     */
    fun getFilteredTrainList(fullTrainList: List<TrainTripModel>?, filterModel: FilterModel?, onNext: Action1<List<TrainTripModel>>?, onError: Action1<Throwable>?) {
        Observable.from(fullTrainList)
            .filter(PricesFilter(filterModel))
            .filter(TravelTimeFilter(filterModel))
            .filter(DepartureFilter(filterModel))
            .filter(ArrivalFilter(filterModel))
            .filter(WagonTypeFilter(filterModel))
            .filter(SeatTypeFilter(filterModel))
            .toList()
            .subscribe(onNext, onError)
    }
}
