/*
 * Holds the train-list sorting choices for two trip segments as lazily created LiveData, shared
 * through one static instance. Each value lives in a nullable MutableLiveData field that its
 * matching ...LiveData() getter creates on first call with a default. Every getter and setter goes
 * through those getters, so none of them touches a field that is still null. One SortingType per
 * segment is read and written by segment number: 0 maps to the forward ("There") holder and any
 * other number maps to the back one. Separately, five Boolean flags per segment mark which sorting
 * option is selected, and nothing in this class ties them to the chosen SortingType.
 */
package com.evvotia.common.view.stages.trains.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.data.services.sorting.TrainListSortingService.SortingType

/**
 * Setters assign MutableLiveData.value, which LiveData requires to happen on the main thread.
 */
class SortTrainsViewModel : ViewModel() {
    companion object {
        /**
         * Stores the most recently constructed instance, because init assigns it as well, not only
         * getInstance.
         */
        private var instance: SortTrainsViewModel? = null
        /**
         * Constructs an instance only while none is stored. The constructor's init block already
         * stores it, so the assignment below stores the same object a second time.
         */
        fun getInstance(): SortTrainsViewModel {
            if (instance == null) {
                instance = SortTrainsViewModel()
            }
            return instance!!
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Choosen sorting

    private var choosenSortingTypeBackData: MutableLiveData<SortingType?>? = null
    /**
     * Both SortingType holders start as null fields and are created by their LiveData getters. A
     * null value inside them means no choice has been made for that segment yet.
     */
    private var choosenSortingTypeThereData: MutableLiveData<SortingType?>? = null

    /**
     * Falls back to DEPARTURE while the holder still carries its initial null, so callers always
     * receive a non-null SortingType.
     */
    private fun getChoosenSortingTypeBack(): SortingType {
        return getChoosenSortingTypeBackLiveData().value ?: SortingType.DEPARTURE
    }

    private fun getChoosenSortingTypeThere(): SortingType {
        return getChoosenSortingTypeThereLiveData().value ?: SortingType.DEPARTURE
    }

    /**
     * The cast back to MutableLiveData succeeds because the getter returns the very field it
     * created as a MutableLiveData.
     */
    private fun setChoosenSortingTypeBack(choosenSortingTypeBack: SortingType) {
        (getChoosenSortingTypeBackLiveData() as MutableLiveData<SortingType?>).value = choosenSortingTypeBack
    }

    private fun setChoosenSortingTypeThere(choosenSortingTypeThere: SortingType) {
        (getChoosenSortingTypeThereLiveData() as MutableLiveData<SortingType?>).value = choosenSortingTypeThere
    }

    /**
     * Seeding the new holder with an explicit null marks it as having a value, so observers
     * attached before any choice receive null instead of no emission at all.
     */
    fun getChoosenSortingTypeBackLiveData(): LiveData<SortingType?> {
        if (choosenSortingTypeBackData == null) {
            choosenSortingTypeBackData = MutableLiveData()
            choosenSortingTypeBackData!!.value = null
        }
        return choosenSortingTypeBackData!!
    }

    fun getChoosenSortingTypeThereLiveData(): LiveData<SortingType?> {
        if (choosenSortingTypeThereData == null) {
            choosenSortingTypeThereData = MutableLiveData()
            choosenSortingTypeThereData!!.value = null
        }
        return choosenSortingTypeThereData!!
    }

    /**
     * For example, getSortingTypeForSegment() uses the default 0 and returns the forward choice,
     * or DEPARTURE if nothing is set. Calling it with 1, 2 or -1 returns the back choice.
     */
    fun getSortingTypeForSegment(segmentId: Int = 0): SortingType {
        return when (segmentId) {
            0 -> getChoosenSortingTypeThere()
            else -> getChoosenSortingTypeBack()
        }
    }

    /**
     * segmentId has a default but sortingType does not, so a caller relying on the default segment
     * must pass the type by name, as in setSortingTypeForSegment(sortingType = x).
     */
    fun setSortingTypeForSegment(segmentId: Int = 0, sortingType: SortingType) {
        when (segmentId) {
            0 -> setChoosenSortingTypeThere(sortingType)
            else -> setChoosenSortingTypeBack(sortingType)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Forward trip sorting

    private var isThereDepartureSortingSelectedData: MutableLiveData<Boolean>? = null
    /**
     * Forward-trip flags, one per sorting option. Each is created by its ...LiveData() getter,
     * with departure starting true and the other four starting false.
     */
    private var isThereArrivalSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isThereTravelTimeSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isTherePriceSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isThereRatingSortingSelectedData: MutableLiveData<Boolean>? = null

    /**
     * The !! holds because each holder is seeded with a non-null Boolean on creation and the
     * setters only accept non-null values. Before any set, this returns true and the other four
     * forward getters return false.
     */
    fun isThereDepartureSortingSelected(): Boolean {
        return isThereDepartureSortingSelectedLiveData().value!!
    }

    fun isThereArrivalSortingSelected(): Boolean {
        return isThereArrivalSortingSelectedLiveData().value!!
    }

    fun isThereTravelTimeSortingSelected(): Boolean {
        return isThereTravelTimeSortingSelectedLiveData().value!!
    }

    fun isTherePriceSortingSelected(): Boolean {
        return isTherePriceSortingSelectedLiveData().value!!
    }

    fun isThereRatingSortingSelected(): Boolean {
        return isThereRatingSortingSelectedLiveData().value!!
    }

    /**
     * Starting as true shows departure as selected by default, which matches the DEPARTURE
     * fallback that getSortingTypeForSegment(0) returns.
     */
    fun isThereDepartureSortingSelectedLiveData(): LiveData<Boolean> {
        if (isThereDepartureSortingSelectedData == null) {
            isThereDepartureSortingSelectedData = MutableLiveData()
            isThereDepartureSortingSelectedData!!.value = true
        }
        return isThereDepartureSortingSelectedData!!
    }

    fun isThereArrivalSortingSelectedLiveData(): LiveData<Boolean> {
        if (isThereArrivalSortingSelectedData == null) {
            isThereArrivalSortingSelectedData = MutableLiveData()
            isThereArrivalSortingSelectedData!!.value = false
        }
        return isThereArrivalSortingSelectedData!!
    }

    fun isThereTravelTimeSortingSelectedLiveData(): LiveData<Boolean> {
        if (isThereTravelTimeSortingSelectedData == null) {
            isThereTravelTimeSortingSelectedData = MutableLiveData()
            isThereTravelTimeSortingSelectedData!!.value = false
        }
        return isThereTravelTimeSortingSelectedData!!
    }

    fun isTherePriceSortingSelectedLiveData(): LiveData<Boolean> {
        if (isTherePriceSortingSelectedData == null) {
            isTherePriceSortingSelectedData = MutableLiveData()
            isTherePriceSortingSelectedData!!.value = false
        }
        return isTherePriceSortingSelectedData!!
    }

    fun isThereRatingSortingSelectedLiveData(): LiveData<Boolean> {
        if (isThereRatingSortingSelectedData == null) {
            isThereRatingSortingSelectedData = MutableLiveData()
            isThereRatingSortingSelectedData!!.value = false
        }
        return isThereRatingSortingSelectedData!!
    }

    /**
     * Setting one forward flag leaves the other four unchanged, so several flags can be true at
     * once unless each one is set explicitly.
     */
    fun setThereDepartureSortingSelected(isThereDepartureSortingSelected: Boolean) {
        (isThereDepartureSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isThereDepartureSortingSelected
    }

    fun setThereArrivalSortingSelected(isThereArrivalSortingSelected: Boolean) {
        (isThereArrivalSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isThereArrivalSortingSelected
    }

    fun setThereTravelTimeSortingSelected(isThereTravelTimeSortingSelected: Boolean) {
        (isThereTravelTimeSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isThereTravelTimeSortingSelected
    }

    fun setTherePriceSortingSelected(isTherePriceSortingSelected: Boolean) {
        (isTherePriceSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isTherePriceSortingSelected
    }

    fun setThereRatingSortingSelected(isThereRatingSortingSelected: Boolean) {
        (isThereRatingSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isThereRatingSortingSelected
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Back trip sorting

    private var isBackDepartureSortingSelectedData: MutableLiveData<Boolean>? = null
    /**
     * Back-trip flags use holders separate from the forward ones, so changing a flag for one
     * segment never changes the other segment.
     */
    private var isBackArrivalSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isBackTravelTimeSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isBackPriceSortingSelectedData: MutableLiveData<Boolean>? = null
    private var isBackRatingSortingSelectedData: MutableLiveData<Boolean>? = null

    /**
     * Relies on the same non-null seeding as the forward getters, which is why the !! on the value
     * holds.
     */
    fun isBackDepartureSortingSelected(): Boolean {
        return isBackDepartureSortingSelectedLiveData().value!!
    }

    fun isBackArrivalSortingSelected(): Boolean {
        return isBackArrivalSortingSelectedLiveData().value!!
    }

    fun isBackTravelTimeSortingSelected(): Boolean {
        return isBackTravelTimeSortingSelectedLiveData().value!!
    }

    fun isBackPriceSortingSelected(): Boolean {
        return isBackPriceSortingSelectedLiveData().value!!
    }

    fun isBackRatingSortingSelected(): Boolean {
        return isBackRatingSortingSelectedLiveData().value!!
    }

    /**
     * Defaults to true, matching the DEPARTURE fallback that getSortingTypeForSegment returns for
     * any non-zero segment.
     */
    fun isBackDepartureSortingSelectedLiveData(): LiveData<Boolean> {
        if (isBackDepartureSortingSelectedData == null) {
            isBackDepartureSortingSelectedData = MutableLiveData()
            isBackDepartureSortingSelectedData!!.value = true
        }
        return isBackDepartureSortingSelectedData!!
    }

    fun isBackArrivalSortingSelectedLiveData(): LiveData<Boolean> {
        if (isBackArrivalSortingSelectedData == null) {
            isBackArrivalSortingSelectedData = MutableLiveData()
            isBackArrivalSortingSelectedData!!.value = false
        }
        return isBackArrivalSortingSelectedData!!
    }

    fun isBackTravelTimeSortingSelectedLiveData(): LiveData<Boolean> {
        if (isBackTravelTimeSortingSelectedData == null) {
            isBackTravelTimeSortingSelectedData = MutableLiveData()
            isBackTravelTimeSortingSelectedData!!.value = false
        }
        return isBackTravelTimeSortingSelectedData!!
    }

    fun isBackPriceSortingSelectedLiveData(): LiveData<Boolean> {
        if (isBackPriceSortingSelectedData == null) {
            isBackPriceSortingSelectedData = MutableLiveData()
            isBackPriceSortingSelectedData!!.value = false
        }
        return isBackPriceSortingSelectedData!!
    }

    fun isBackRatingSortingSelectedLiveData(): LiveData<Boolean> {
        if (isBackRatingSortingSelectedData == null) {
            isBackRatingSortingSelectedData = MutableLiveData()
            isBackRatingSortingSelectedData!!.value = false
        }
        return isBackRatingSortingSelectedData!!
    }

    /**
     * Like the forward setters, this leaves the other four back-trip flags as they were.
     */
    fun setBackDepartureSortingSelected(isBackDepartureSortingSelected: Boolean) {
        (isBackDepartureSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isBackDepartureSortingSelected
    }

    fun setBackArrivalSortingSelected(isBackArrivalSortingSelected: Boolean) {
        (isBackArrivalSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isBackArrivalSortingSelected
    }

    fun setBackTravelTimeSortingSelected(isBackTravelTimeSortingSelected: Boolean) {
        (isBackTravelTimeSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isBackTravelTimeSortingSelected
    }

    fun setBackPriceSortingSelected(isBackPriceSortingSelected: Boolean) {
        (isBackPriceSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isBackPriceSortingSelected
    }

    fun setBackRatingSortingSelected(isBackRatingSortingSelected: Boolean) {
        (isBackRatingSortingSelectedLiveData() as MutableLiveData<Boolean>).value = isBackRatingSortingSelected
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Initialization

    init {
        // Every construction overwrites the shared instance, whether it comes through getInstance
        // or any other path. Afterwards getInstance returns the newest object, and LiveData held
        // by an older instance is no longer reached through it.
        instance = this
    }
}
