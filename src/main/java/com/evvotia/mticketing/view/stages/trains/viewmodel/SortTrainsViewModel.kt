/*
 * Keeps the sort selection for a train list with two segments, an outbound one named There and a
 * return one named Back: five Boolean flags per segment, one for each sort key, plus the chosen
 * SortingType for each segment. Each LiveData is created on the first read of its public getter,
 * which stores a new MutableLiveData in the private backing field and seeds its starting value.
 * Setters cast the public getter back to MutableLiveData and write through it, so observers are
 * notified. Segment id 0 selects There and any other id selects Back. A companion object holds one
 * shared instance, and the init block replaces it with each new view model.
 */
package com.evvotia.mticketing.view.stages.trains.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.data.services.sorting.TrainListSortingService

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SortTrainsViewModel : ViewModel() {

    companion object {

        /**
         * Assigned both by getInstance and by the init block, so it refers to whichever
         * SortTrainsViewModel was constructed last, whether through getInstance or through a
         * ViewModelProvider.
         */
        private var instance: SortTrainsViewModel? = null

        /**
         * Constructs a view model only while no instance exists; otherwise it returns the one
         * stored last. The constructor call already stores itself through init, so the assignment
         * below stores that same object.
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
     * The first read creates the LiveData, stores it and seeds it with true, and later reads
     * return that same object. Departure starts as true and the other four There keys start as
     * false, so Departure is preselected.
     */
    val isThereDepartureSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereDepartureSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isThereDepartureSortingSelectedData = this
            value = true
        }
    /**
     * Null until the public getter is first read. Only that getter assigns it, so the casts in the
     * setters always find a MutableLiveData.
     */
    private var isThereDepartureSortingSelectedData: MutableLiveData<Boolean>? = null

    val isThereArrivalSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereArrivalSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isThereArrivalSortingSelectedData = this
            value = false
        }
    private var isThereArrivalSortingSelectedData: MutableLiveData<Boolean>? = null

    val isThereTravelTimeSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereTravelTimeSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isThereTravelTimeSortingSelectedData = this
            value = false
        }
    private var isThereTravelTimeSortingSelectedData: MutableLiveData<Boolean>? = null

    val isThereRatingSortingSelectedLiveData: LiveData<Boolean>
        get() = isThereRatingSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isThereRatingSortingSelectedData = this
            value = false
        }
    private var isThereRatingSortingSelectedData: MutableLiveData<Boolean>? = null

    val isTherePriceSortingSelectedLiveData: LiveData<Boolean>
        get() = isTherePriceSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isTherePriceSortingSelectedData = this
            value = false
        }
    private var isTherePriceSortingSelectedData: MutableLiveData<Boolean>? = null

    /**
     * The return segment mirrors the outbound flags, with Departure seeded true and the other four
     * keys seeded false.
     */
    val isBackDepartureSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackDepartureSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isBackDepartureSortingSelectedData = this
            value = true
        }
    private var isBackDepartureSortingSelectedData: MutableLiveData<Boolean>? = null

    val isBackArrivalSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackArrivalSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isBackArrivalSortingSelectedData = this
            value = false
        }
    private var isBackArrivalSortingSelectedData: MutableLiveData<Boolean>? = null

    val isBackTravelTimeSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackTravelTimeSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isBackTravelTimeSortingSelectedData = this
            value = false
        }
    private var isBackTravelTimeSortingSelectedData: MutableLiveData<Boolean>? = null

    val isBackRatingSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackRatingSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isBackRatingSortingSelectedData = this
            value = false
        }
    private var isBackRatingSortingSelectedData: MutableLiveData<Boolean>? = null

    val isBackPriceSortingSelectedLiveData: LiveData<Boolean>
        get() = isBackPriceSortingSelectedData ?: MutableLiveData<Boolean>().apply {
            isBackPriceSortingSelectedData = this
            value = false
        }
    private var isBackPriceSortingSelectedData: MutableLiveData<Boolean>? = null

    /**
     * Seeded with null rather than a SortingType, so an observer attached before any set sees null
     * first.
     */
    val choosenSortingTypeThereLiveData: LiveData<TrainListSortingService.SortingType>
        get() = choosenSortingTypeThereData ?: MutableLiveData<TrainListSortingService.SortingType>().apply {
            choosenSortingTypeThereData = this
            value = null
        }
    private var choosenSortingTypeThereData: MutableLiveData<TrainListSortingService.SortingType>? = null

    val choosenSortingTypeBackLiveData: LiveData<TrainListSortingService.SortingType>
        get() = choosenSortingTypeBackData ?: MutableLiveData<TrainListSortingService.SortingType>().apply {
            choosenSortingTypeBackData = this
            value = null
        }
    private var choosenSortingTypeBackData: MutableLiveData<TrainListSortingService.SortingType>? = null


    /**
     * Reads fall back to DEPARTURE while the LiveData still holds its initial null, so observers
     * of choosenSortingTypeThereLiveData can see null even though this returns DEPARTURE. The
     * setter's cast holds because the public getter only ever returns an MutableLiveData and creates one on
     * first access.
     */
    private var choosenSortingTypeThere: TrainListSortingService.SortingType
        get() = choosenSortingTypeThereLiveData.value ?: TrainListSortingService.SortingType.DEPARTURE
        set(value) {
            (choosenSortingTypeThereLiveData as MutableLiveData<TrainListSortingService.SortingType>).value = value
        }

    /**
     * Gives the return segment the same DEPARTURE fallback and write-through setter as
     * choosenSortingTypeThere.
     */
    private var choosenSortingTypeBack: TrainListSortingService.SortingType
        get() = choosenSortingTypeBackLiveData.value ?: TrainListSortingService.SortingType.DEPARTURE
        set(value) {
            (choosenSortingTypeBackLiveData as MutableLiveData<TrainListSortingService.SortingType>).value = value
        }


    /**
     * Segment 0 reads There and every other id reads Back. For example, before any set,
     * getSortingTypeForSegment() and getSortingTypeForSegment(1) both return DEPARTURE, and 1, 2
     * or -1 all resolve to the Back value.
     */
    fun getSortingTypeForSegment(segmentId: Int = 0): TrainListSortingService.SortingType {
        return if (segmentId == 0) choosenSortingTypeThere else choosenSortingTypeBack
    }

    /**
     * Writes through the segment's LiveData, so observers of choosenSortingTypeThereLiveData or
     * choosenSortingTypeBackLiveData receive the new type. Because the write uses
     * MutableLiveData.setValue, the call must be made on the main thread.
     */
    fun setSortingTypeForSegment(segmentId: Int = 0, sortingType: TrainListSortingService.SortingType) {
        if (segmentId == 0) choosenSortingTypeThere = sortingType else choosenSortingTypeBack = sortingType
    }


    /**
     * The !! does not throw, because the getter seeds a non-null Boolean before .value is read and
     * every setter takes a non-null Boolean. Reading also creates the LiveData if nothing has
     * touched it yet.
     */
    fun isThereDepartureSortingSelected() = isThereDepartureSortingSelectedLiveData.value!!
    fun isThereArrivalSortingSelected() = isThereArrivalSortingSelectedLiveData.value!!
    fun isThereTravelTimeSortingSelected() = isThereTravelTimeSortingSelectedLiveData.value!!
    fun isThereRatingSortingSelected() = isThereRatingSortingSelectedLiveData.value!!
    fun isTherePriceSortingSelected() = isTherePriceSortingSelectedLiveData.value!!

    /**
     * These read the return segment's five flags, with the same lazy creation and non-null
     * guarantee as the There readers.
     */
    fun isBackDepartureSortingSelected() = isBackDepartureSortingSelectedLiveData.value!!
    fun isBackArrivalSortingSelected() = isBackArrivalSortingSelectedLiveData.value!!
    fun isBackTravelTimeSortingSelected() = isBackTravelTimeSortingSelectedLiveData.value!!
    fun isBackRatingSortingSelected() = isBackRatingSortingSelectedLiveData.value!!
    fun isBackPriceSortingSelected() = isBackPriceSortingSelectedLiveData.value!!

    /**
     * Sets only this one flag. Nothing here clears the other keys of the segment, so keeping a
     * single key selected per segment is up to the callers. Like every setter here, it must run on
     * the main thread.
     */
    fun setThereDepartureSortingSelected(isThereDepartureSortingSelected: Boolean) {
        (isThereDepartureSortingSelectedLiveData as MutableLiveData<Boolean>).value = isThereDepartureSortingSelected
    }

    fun setThereArrivalSortingSelected(isThereArrivalSortingSelected: Boolean) {
        (isThereArrivalSortingSelectedLiveData as MutableLiveData<Boolean>).value = isThereArrivalSortingSelected
    }

    fun setThereTravelTimeSortingSelected(isThereTravelTimeSortingSelected: Boolean) {
        (isThereTravelTimeSortingSelectedLiveData as MutableLiveData<Boolean>).value = isThereTravelTimeSortingSelected
    }

    fun setThereRatingSortingSelected(isThereRatingSortingSelected: Boolean) {
        (isThereRatingSortingSelectedLiveData as MutableLiveData<Boolean>).value = isThereRatingSortingSelected
    }

    fun setTherePriceSortingSelected(isTherePriceSortingSelected: Boolean) {
        (isTherePriceSortingSelectedLiveData as MutableLiveData<Boolean>).value = isTherePriceSortingSelected
    }

    /**
     * The Back setters behave like the There setters, but each writes to the return segment's
     * LiveData for its key.
     */
    fun setBackDepartureSortingSelected(isBackDepartureSortingSelected: Boolean) {
        (isBackDepartureSortingSelectedLiveData as MutableLiveData<Boolean>).value = isBackDepartureSortingSelected
    }

    fun setBackArrivalSortingSelected(isBackArrivalSortingSelected: Boolean) {
        (isBackArrivalSortingSelectedLiveData as MutableLiveData<Boolean>).value = isBackArrivalSortingSelected
    }

    fun setBackTravelTimeSortingSelected(isBackTravelTimeSortingSelected: Boolean) {
        (isBackTravelTimeSortingSelectedLiveData as MutableLiveData<Boolean>).value = isBackTravelTimeSortingSelected
    }

    fun setBackRatingSortingSelected(isBackRatingSortingSelected: Boolean) {
        (isBackRatingSortingSelectedLiveData as MutableLiveData<Boolean>).value = isBackRatingSortingSelected
    }

    fun setBackPriceSortingSelected(isBackPriceSortingSelected: Boolean) {
        (isBackPriceSortingSelectedLiveData as MutableLiveData<Boolean>).value = isBackPriceSortingSelected
    }
}
