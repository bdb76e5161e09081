package com.evvotia.mticketing.view.stages.trains.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.data.services.sorting.TrainListSortingService

import v1.o_2
import v1.x_2

/**
 * Holds the sorting choice and per-criterion selection flags separately for the outbound ("There")
 * and return ("Back") train lists.
 */
class SortTrainsViewModel : x_2() {

    companion object {

        private var instance: SortTrainsViewModel? = null

        /**
         * Returns the cached instance, or creates one, which the init block then registers as the
         * shared instance.
         */
        fun getInstance(): SortTrainsViewModel {
            if (instance == null) {
                instance = SortTrainsViewModel()
            }

            return instance!!
        }
    }

    // The most recently created view model becomes the shared instance
    init {
        instance = this
    }

    /**
     * Each holder is created on first read. Departure starts selected (true) and the rest start
     * false, matching the DEPARTURE fallback used when no sorting type is chosen.
     */
    val isThereDepartureSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereDepartureSortingSelectedData ?: o_2<Boolean>().apply {
            isThereDepartureSortingSelectedData = this
            value = true
        }
    private var isThereDepartureSortingSelectedData: o_2<Boolean>? = null

    val isThereArrivalSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereArrivalSortingSelectedData ?: o_2<Boolean>().apply {
            isThereArrivalSortingSelectedData = this
            value = false
        }
    private var isThereArrivalSortingSelectedData: o_2<Boolean>? = null

    val isThereTravelTimeSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereTravelTimeSortingSelectedData ?: o_2<Boolean>().apply {
            isThereTravelTimeSortingSelectedData = this
            value = false
        }
    private var isThereTravelTimeSortingSelectedData: o_2<Boolean>? = null

    val isThereRatingSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereRatingSortingSelectedData ?: o_2<Boolean>().apply {
            isThereRatingSortingSelectedData = this
            value = false
        }
    private var isThereRatingSortingSelectedData: o_2<Boolean>? = null

    val isTherePriceSortingSelectedLiveData: LiveData<Boolean>
        get() = isTherePriceSortingSelectedData ?: o_2<Boolean>().apply {
            isTherePriceSortingSelectedData = this
            value = false
        }
    private var isTherePriceSortingSelectedData: o_2<Boolean>? = null

    val isBackDepartureSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackDepartureSortingSelectedData ?: o_2<Boolean>().apply {
            isBackDepartureSortingSelectedData = this
            value = true
        }
    private var isBackDepartureSortingSelectedData: o_2<Boolean>? = null

    val isBackArrivalSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackArrivalSortingSelectedData ?: o_2<Boolean>().apply {
            isBackArrivalSortingSelectedData = this
            value = false
        }
    private var isBackArrivalSortingSelectedData: o_2<Boolean>? = null

    val isBackTravelTimeSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackTravelTimeSortingSelectedData ?: o_2<Boolean>().apply {
            isBackTravelTimeSortingSelectedData = this
            value = false
        }
    private var isBackTravelTimeSortingSelectedData: o_2<Boolean>? = null

    val isBackRatingSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackRatingSortingSelectedData ?: o_2<Boolean>().apply {
            isBackRatingSortingSelectedData = this
            value = false
        }
    private var isBackRatingSortingSelectedData: o_2<Boolean>? = null

    val isBackPriceSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackPriceSortingSelectedData ?: o_2<Boolean>().apply {
            isBackPriceSortingSelectedData = this
            value = false
        }
    private var isBackPriceSortingSelectedData: o_2<Boolean>? = null

    /**
     * Starts with a null value; getSortingTypeForSegment never returns null because of the
     * fallback below.
     */
    val choosenSortingTypeThereLiveData: LiveData<TrainListSortingService.SortingType>
        get() = choosenSortingTypeThereData ?: o_2<TrainListSortingService.SortingType>().apply {
            choosenSortingTypeThereData = this
            value = null
        }
    private var choosenSortingTypeThereData: o_2<TrainListSortingService.SortingType>? = null

    val choosenSortingTypeBackLiveData: LiveData<TrainListSortingService.SortingType>
        get() = choosenSortingTypeBackData ?: o_2<TrainListSortingService.SortingType>().apply {
            choosenSortingTypeBackData = this
            value = null
        }
    private var choosenSortingTypeBackData: o_2<TrainListSortingService.SortingType>? = null


    /**
     * Reads fall back to DEPARTURE while the LiveData still holds its initial null, so observers
     * of choosenSortingTypeThereLiveData can see null even though this returns DEPARTURE. The
     * setter's cast holds because the public getter only ever returns an o_2 and creates one on
     * first access.
     */
    private var choosenSortingTypeThere: TrainListSortingService.SortingType
        get() = choosenSortingTypeThereLiveData.value ?: TrainListSortingService.SortingType.DEPARTURE
        set(value) {
            (choosenSortingTypeThereLiveData as o_2<TrainListSortingService.SortingType>).value = value
        }

    /**
     * Same fallback and cast as the outbound one, for the return segment.
     */
    private var choosenSortingTypeBack: TrainListSortingService.SortingType
        get() = choosenSortingTypeBackLiveData.value ?: TrainListSortingService.SortingType.DEPARTURE
        set(value) {
            (choosenSortingTypeBackLiveData as o_2<TrainListSortingService.SortingType>).value = value
        }


    /**
     * Segment 0 is the outbound ("There") side; every other id, including negatives, selects the
     * return ("Back") side.
     */
    fun getSortingTypeForSegment(segmentId: Int = 0): TrainListSortingService.SortingType {
        return if (segmentId == 0) choosenSortingTypeThere else choosenSortingTypeBack
    }

    fun setSortingTypeForSegment(segmentId: Int = 0, sortingType: TrainListSortingService.SortingType) {
        if (segmentId == 0) choosenSortingTypeThere = sortingType else choosenSortingTypeBack = sortingType
    }


    /**
     * The !! relies on the lazy getter seeding true or false on first access and on the setters
     * taking only non-null Booleans.
     */
    fun isThereDepartureSortingSelected() = isThereDepartureSortingSelectedLiveData.value!!
    fun isThereArrivalSortingSelected() = isThereArrivalSortingSelectedLiveData.value!!
    fun isThereTravelTimeSortingSelected() = isThereTravelTimeSortingSelectedLiveData.value!!
    fun isThereRatingSortingSelected() = isThereRatingSortingSelectedLiveData.value!!
    fun isTherePriceSortingSelected() = isTherePriceSortingSelectedLiveData.value!!

    fun isBackDepartureSortingSelected() = isBackDepartureSortingSelectedLiveData.value!!
    fun isBackArrivalSortingSelected() = isBackArrivalSortingSelectedLiveData.value!!
    fun isBackTravelTimeSortingSelected() = isBackTravelTimeSortingSelectedLiveData.value!!
    fun isBackRatingSortingSelected() = isBackRatingSortingSelectedLiveData.value!!
    fun isBackPriceSortingSelected() = isBackPriceSortingSelectedLiveData.value!!

    /**
     * Setting one flag leaves the other four flags and the chosen sorting type untouched, so
     * callers must keep them consistent. Calling a setter before any read still works: the getter
     * first creates the holder with its default, then the value is overwritten.
     */
    fun setThereDepartureSortingSelected(isThereDepartureSortingSelected: Boolean) {
        (isThereDepartureSortingSelectedLiveData as o_2<Boolean>).value = isThereDepartureSortingSelected
    }

    fun setThereArrivalSortingSelected(isThereArrivalSortingSelected: Boolean) {
        (isThereArrivalSortingSelectedLiveData as o_2<Boolean>).value = isThereArrivalSortingSelected
    }

    fun setThereTravelTimeSortingSelected(isThereTravelTimeSortingSelected: Boolean) {
        (isThereTravelTimeSortingSelectedLiveData as o_2<Boolean>).value = isThereTravelTimeSortingSelected
    }

    fun setThereRatingSortingSelected(isThereRatingSortingSelected: Boolean) {
        (isThereRatingSortingSelectedLiveData as o_2<Boolean>).value = isThereRatingSortingSelected
    }

    fun setTherePriceSortingSelected(isTherePriceSortingSelected: Boolean) {
        (isTherePriceSortingSelectedLiveData as o_2<Boolean>).value = isTherePriceSortingSelected
    }

    fun setBackDepartureSortingSelected(isBackDepartureSortingSelected: Boolean) {
        (isBackDepartureSortingSelectedLiveData as o_2<Boolean>).value = isBackDepartureSortingSelected
    }

    fun setBackArrivalSortingSelected(isBackArrivalSortingSelected: Boolean) {
        (isBackArrivalSortingSelectedLiveData as o_2<Boolean>).value = isBackArrivalSortingSelected
    }

    fun setBackTravelTimeSortingSelected(isBackTravelTimeSortingSelected: Boolean) {
        (isBackTravelTimeSortingSelectedLiveData as o_2<Boolean>).value = isBackTravelTimeSortingSelected
    }

    fun setBackRatingSortingSelected(isBackRatingSortingSelected: Boolean) {
        (isBackRatingSortingSelectedLiveData as o_2<Boolean>).value = isBackRatingSortingSelected
    }

    fun setBackPriceSortingSelected(isBackPriceSortingSelected: Boolean) {
        (isBackPriceSortingSelectedLiveData as o_2<Boolean>).value = isBackPriceSortingSelected
    }
}
