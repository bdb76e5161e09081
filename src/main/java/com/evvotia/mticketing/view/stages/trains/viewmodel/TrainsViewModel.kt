/*
 * Holds train search state as LiveData fields, each created on first access and seeded with a
 * default, so observers can watch a value while callers read and write it through a plain
 * property. Fields named There serve segment id 0, and fields named Back serve every other id; the
 * get, set and post methods that take a segmentId route to the matching pair. Plain setters write
 * at once with setValue and need the main thread, whereas the post methods use postValue and
 * deliver later. Date, train, search depth and promo range setters raise the shared updateCalendar
 * flag after storing their value. setDefaults returns the shared fields plus one segment's fields
 * to their starting values.
 */
package com.evvotia.mticketing.view.stages.trains.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.FastFilterModel
import com.evvotia.mticketing.domain.models.FastFilterType
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.SearchDepthsModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

import java.util.Date

/**
 * Each state item repeats one trio: a private nullable MutableLiveData backing field, a public
 * read-only LiveData getter that builds it on demand, and a property whose getter reads the
 * current value and whose setter casts back to MutableLiveData to write it. Reading the property
 * gives a snapshot and does not subscribe, so observers must attach to the LiveData getter.
 */
class TrainsViewModel : BaseViewModel() {
    companion object {
        /**
         * Holds the most recently constructed instance. init overwrites it on every construction,
         * so an older instance stays usable but is no longer what instance returns.
         */
        private var sharedInstance: TrainsViewModel? = null
        /**
         * Returns the stored instance, or constructs one when none exists yet. That constructor's
         * init stores it, so the next call returns the same object instead of building another.
         */
        val instance get() = sharedInstance ?: TrainsViewModel()
    }

    init {
        // Runs on every construction, including the one made by the instance getter, so
        // sharedInstance points at the newest object.
        sharedInstance = this
    }

    /**
     * Stays null until showNoRegDialogLiveData is first read. Every other access goes through that
     * getter.
     */
    private var showNoRegDialogData: MutableLiveData<Boolean>? = null
    val showNoRegDialogLiveData: LiveData<Boolean>
        get() {
            // Creates the backing object once. Later reads skip this block and return the same
            // MutableLiveData, so all observers and writers share one instance.
            if (showNoRegDialogData == null) {
                showNoRegDialogData = MutableLiveData()
                showNoRegDialogData?.run {
                    // The seed is stored with setValue and counts as a real value, so an observer
                    // attached later receives false at once instead of waiting for the first
                    // write. Because setValue is used, the first read of this getter has to happen
                    // on the main thread.
                    value = false
                }
            }
            // Non-null here because the branch above assigns the field whenever it was null.
            return showNoRegDialogData!!
        }
    /**
     * The getter's !! relies on the false seed, and a Boolean setter cannot store null. The setter
     * writes through setValue, so active observers run before it returns, and callers must be on
     * the main thread.
     */
    var showNoRegDialog: Boolean
        get() = showNoRegDialogLiveData.value!!
        set(value) {
            (showNoRegDialogLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Same pattern as showNoRegDialog with a false seed; setDefaults writes false here again.
     */
    private var showSpecSaleDialogData: MutableLiveData<Boolean>? = null
    val showSpecSaleDialogLiveData: LiveData<Boolean>
        get() {
            if (showSpecSaleDialogData == null) {
                showSpecSaleDialogData = MutableLiveData()
                showSpecSaleDialogData?.run {
                    value = false
                }
            }
            return showSpecSaleDialogData!!
        }
    var showSpecSaleDialog: Boolean
        get() = showSpecSaleDialogLiveData.value!!
        set(value) {
            (showSpecSaleDialogLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false and written back to false by setDefaults. It has no post variant, so every
     * write must come from the main thread.
     */
    private var fromFiltersData: MutableLiveData<Boolean>? = null
    val fromFiltersLiveData: LiveData<Boolean>
        get() {
            if (fromFiltersData == null) {
                fromFiltersData = MutableLiveData()
                fromFiltersData?.run {
                    value = false
                }
            }
            return fromFiltersData!!
        }
    var fromFilters: Boolean
        get() = fromFiltersLiveData.value!!
        set(value) {
            (fromFiltersLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false. Besides the synchronous setter, postScrollToTop serves writers off the main
     * thread.
     */
    private var scrollToTopData: MutableLiveData<Boolean>? = null
    val scrollToTopLiveData: LiveData<Boolean>
        get() {
            if (scrollToTopData == null) {
                scrollToTopData = MutableLiveData()
                scrollToTopData?.run {
                    value = false
                }
            }
            return scrollToTopData!!
        }
    var scrollToTop: Boolean
        get() = scrollToTopLiveData.value!!
        set(value) {
            (scrollToTopLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * postValue hands the value to the main thread later, so scrollToTop still returns the old
     * value right after this call. If true and then false are posted before the main thread runs,
     * observers see only false.
     */
    fun postScrollToTop(scrollToTop: Boolean) {
        (scrollToTopLiveData as MutableLiveData).run {
            this.postValue(scrollToTop)
        }
    }

    /**
     * Seeded false. It is written synchronously by the isRefreshing setter, or later through
     * postIsRefreshing.
     */
    private var isRefreshingData: MutableLiveData<Boolean>? = null
    val isRefreshingLiveData: LiveData<Boolean>
        get() {
            if (isRefreshingData == null) {
                isRefreshingData = MutableLiveData()
                isRefreshingData?.run {
                    value = false
                }
            }
            return isRefreshingData!!
        }
    var isRefreshing: Boolean
        get() = isRefreshingLiveData.value!!
        set(value) {
            (isRefreshingLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Like postScrollToTop: the new value reaches isRefreshing and its observers only once the
     * main thread dispatches it, and of several quick posts only the last is delivered.
     */
    fun postIsRefreshing(isRefreshing: Boolean) {
        (isRefreshingLiveData as MutableLiveData).run {
            this.postValue(isRefreshing)
        }
    }

    /**
     * Seeded false, with the same synchronous setter plus post variant as isRefreshing;
     * setDefaults clears it.
     */
    private var isListRefreshedData: MutableLiveData<Boolean>? = null
    val isListRefreshedLiveData: LiveData<Boolean>
        get() {
            if (isListRefreshedData == null) {
                isListRefreshedData = MutableLiveData()
                isListRefreshedData?.run {
                    value = false
                }
            }
            return isListRefreshedData!!
        }
    var isListRefreshed: Boolean
        get() = isListRefreshedLiveData.value!!
        set(value) {
            (isListRefreshedLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Queues the value for the main thread, so a read of isListRefreshed straight after this call
     * still sees the previous value.
     */
    fun postIsListRefreshed(isListRefreshed: Boolean) {
        (isListRefreshedLiveData as MutableLiveData).run {
            this.postValue(isListRefreshed)
        }
    }

    /**
     * Segment 0 value behind getCityFrom, setCityFrom and postCityFrom. The null seed is
     * dispatched, so an observer attached before any write receives null first.
     */
    private var cityFromThereData: MutableLiveData<String?>? = null
    val cityFromThereLiveData: LiveData<String?>
        get() {
            if (cityFromThereData == null) {
                cityFromThereData = MutableLiveData()
                cityFromThereData?.run {
                    value = null
                }
            }
            return cityFromThereData!!
        }
    /**
     * Private, so outside code changes it only through setCityFrom or postCityFrom with segment id
     * 0.
     */
    private var cityFromThere: String?
        get() = cityFromThereLiveData.value
        set(value) {
            (cityFromThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 counterpart of cityFromCodeBack, reached through getCityFromCode, setCityFromCode
     * and postCityFromCode.
     */
    private var cityFromCodeThereData: MutableLiveData<String?>? = null
    val cityFromCodeThereLiveData: LiveData<String?>
        get() {
            if (cityFromCodeThereData == null) {
                cityFromCodeThereData = MutableLiveData()
                cityFromCodeThereData?.run {
                    value = null
                }
            }
            return cityFromCodeThereData!!
        }
    private var cityFromCodeThere: String?
        get() = cityFromCodeThereLiveData.value
        set(value) {
            (cityFromCodeThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 value behind getCityTo. Unlike cityFromThere it has no post method, so setCityTo
     * must run on the main thread.
     */
    private var cityToThereData: MutableLiveData<String?>? = null
    val cityToThereLiveData: LiveData<String?>
        get() {
            if (cityToThereData == null) {
                cityToThereData = MutableLiveData()
                cityToThereData?.run {
                    value = null
                }
            }
            return cityToThereData!!
        }
    private var cityToThere: String?
        get() = cityToThereLiveData.value
        set(value) {
            (cityToThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 code paired with cityToThere. It is written only through setCityToCode, which
     * needs the main thread.
     */
    private var cityToCodeThereData: MutableLiveData<String?>? = null
    val cityToCodeThereLiveData: LiveData<String?>
        get() {
            if (cityToCodeThereData == null) {
                cityToCodeThereData = MutableLiveData()
                cityToCodeThereData?.run {
                    value = null
                }
            }
            return cityToCodeThereData!!
        }
    private var cityToCodeThere: String?
        get() = cityToCodeThereLiveData.value
        set(value) {
            (cityToCodeThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 string behind getDateStr and setDateStr. Unlike most segment fields this property
     * is public, so it can also be set directly.
     */
    private var dateStrThereData: MutableLiveData<String?>? = null
    val dateStrThereLiveData: LiveData<String?>
        get() {
            if (dateStrThereData == null) {
                dateStrThereData = MutableLiveData()
                dateStrThereData?.run {
                    value = null
                }
            }
            return dateStrThereData!!
        }
    var dateStrThere: String?
        get() = dateStrThereLiveData.value
        set(value) {
            (dateStrThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 Date behind getSelectedDate and setSelectedDate, seeded null.
     */
    private var selectedDateThereData: MutableLiveData<Date?>? = null
    val selectedDateThereLiveData: LiveData<Date?>
        get() {
            if (selectedDateThereData == null) {
                selectedDateThereData = MutableLiveData()
                selectedDateThereData?.run {
                    value = null
                }
            }
            return selectedDateThereData!!
        }
    private var selectedDateThere: Date?
        get() = selectedDateThereLiveData.value
        set(value) {
            (selectedDateThereLiveData as MutableLiveData).run {
                this.value = value
            }
            // Raised after the date is stored, so an observer of updateCalendarLiveData that reads
            // the date during its synchronous dispatch already sees the new one.
            updateCalendar = true
        }

    /**
     * Back fields mirror There fields and are picked for every segment id other than 0. For
     * example, ids 1, 2 and -1 all land here.
     */
    private var cityFromBackData: MutableLiveData<String?>? = null
    val cityFromBackLiveData: LiveData<String?>
        get() {
            if (cityFromBackData == null) {
                cityFromBackData = MutableLiveData()
                cityFromBackData?.run {
                    value = null
                }
            }
            return cityFromBackData!!
        }
    /**
     * Private; written only via setCityFrom or postCityFrom with a non-zero segment id.
     */
    private var cityFromBack: String?
        get() = cityFromBackLiveData.value
        set(value) {
            (cityFromBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Back counterpart of cityFromCodeThere, also reachable from a background thread through
     * postCityFromCode.
     */
    private var cityFromCodeBackData: MutableLiveData<String?>? = null
    val cityFromCodeBackLiveData: LiveData<String?>
        get() {
            if (cityFromCodeBackData == null) {
                cityFromCodeBackData = MutableLiveData()
                cityFromCodeBackData?.run {
                    value = null
                }
            }
            return cityFromCodeBackData!!
        }
    private var cityFromCodeBack: String?
        get() = cityFromCodeBackLiveData.value
        set(value) {
            (cityFromCodeBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Back counterpart of cityToThere, written only through setCityTo with a non-zero id.
     */
    private var cityToBackData: MutableLiveData<String?>? = null
    val cityToBackLiveData: LiveData<String?>
        get() {
            if (cityToBackData == null) {
                cityToBackData = MutableLiveData()
                cityToBackData?.run {
                    value = null
                }
            }
            return cityToBackData!!
        }
    private var cityToBack: String?
        get() = cityToBackLiveData.value
        set(value) {
            (cityToBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Back counterpart of cityToCodeThere, written through setCityToCode.
     */
    private var cityToCodeBackData: MutableLiveData<String?>? = null
    val cityToCodeBackLiveData: LiveData<String?>
        get() {
            if (cityToCodeBackData == null) {
                cityToCodeBackData = MutableLiveData()
                cityToCodeBackData?.run {
                    value = null
                }
            }
            return cityToCodeBackData!!
        }
    private var cityToCodeBack: String?
        get() = cityToCodeBackLiveData.value
        set(value) {
            (cityToCodeBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Back counterpart of dateStrThere. It is public like that property and is also reached
     * through getDateStr and setDateStr.
     */
    private var dateStrBackData: MutableLiveData<String?>? = null
    val dateStrBackLiveData: LiveData<String?>
        get() {
            if (dateStrBackData == null) {
                dateStrBackData = MutableLiveData()
                dateStrBackData?.run {
                    value = null
                }
            }
            return dateStrBackData!!
        }
    var dateStrBack: String?
        get() = dateStrBackLiveData.value
        set(value) {
            (dateStrBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Back counterpart of selectedDateThere, seeded null.
     */
    private var selectedDateBackData: MutableLiveData<Date?>? = null
    val selectedDateBackLiveData: LiveData<Date?>
        get() {
            if (selectedDateBackData == null) {
                selectedDateBackData = MutableLiveData()
                selectedDateBackData?.run {
                    value = null
                }
            }
            return selectedDateBackData!!
        }
    private var selectedDateBack: Date?
        get() = selectedDateBackLiveData.value
        set(value) {
            (selectedDateBackLiveData as MutableLiveData).run {
                this.value = value
            }
            // Set after storing the date for the same reason as in selectedDateThere. This setter
            // raises the flag whether the date is null or not.
            updateCalendar = true
        }

    /**
     * The five train list layers (full, trains, filtered, fast filtered, sorted) are stored
     * independently per segment. Nothing here derives one from another, so callers keep them
     * consistent.
     */
    private var fullTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fullTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fullTrainsListThereData == null) {
                fullTrainsListThereData = MutableLiveData()
                fullTrainsListThereData?.run {
                    value = null
                }
            }
            return fullTrainsListThereData!!
        }
    /**
     * The getter returns the list object held by the LiveData, so add or remove calls on it change
     * the stored list without notifying observers. To notify them, assign a list through a setter
     * or post method.
     */
    private var fullTrainsListThere: MutableList<TrainTripModel>?
        get() = fullTrainsListThereLiveData.value
        set(value) {
            (fullTrainsListThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var fullTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fullTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fullTrainsListBackData == null) {
                fullTrainsListBackData = MutableLiveData()
                fullTrainsListBackData?.run {
                    value = null
                }
            }
            return fullTrainsListBackData!!
        }
    private var fullTrainsListBack: MutableList<TrainTripModel>?
        get() = fullTrainsListBackLiveData.value
        set(value) {
            (fullTrainsListBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Picks the list by segment id: 0 gives fullTrainsListThere, and any other id, such as 1,
     * gives fullTrainsListBack. Returns null until a list is set or posted.
     */
    fun getFullTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) fullTrainsListThere else fullTrainsListBack
    }

    /**
     * Writes synchronously through the private setter, so it must be called on the main thread;
     * from other threads use postFullTrainsList.
     */
    fun setFullTrainsList(segmentId: Int, fullTrainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) fullTrainsListThere = fullTrainsList else fullTrainsListBack = fullTrainsList
    }

    /**
     * Posts to the LiveData of the chosen segment. getFullTrainsList keeps returning the old list
     * until the main thread dispatches the post.
     */
    fun postFullTrainsList(segmentId: Int, fullTrainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0)
            (fullTrainsListThereLiveData as MutableLiveData).run {
                this.postValue(fullTrainsList)
            }
        else
            (fullTrainsListBackLiveData as MutableLiveData).run {
                this.postValue(fullTrainsList)
            }
    }


    /**
     * Second list layer per segment, with get, set and post methods like the full list.
     */
    private var trainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val trainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (trainsListThereData == null) {
                trainsListThereData = MutableLiveData()
                trainsListThereData?.run {
                    value = null
                }
            }
            return trainsListThereData!!
        }
    /**
     * Private; reached through getTrainsList, setTrainsList and postTrainsList with segment id 0.
     */
    private var trainsListThere: MutableList<TrainTripModel>?
        get() = trainsListThereLiveData.value
        set(value) {
            (trainsListThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var trainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val trainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (trainsListBackData == null) {
                trainsListBackData = MutableLiveData()
                trainsListBackData?.run {
                    value = null
                }
            }
            return trainsListBackData!!
        }
    private var trainsListBack: MutableList<TrainTripModel>?
        get() = trainsListBackLiveData.value
        set(value) {
            (trainsListBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Returns trainsListThere for id 0 and trainsListBack otherwise, null until one is stored.
     */
    fun getTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) trainsListThere else trainsListBack
    }

    fun setTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) trainsListThere = trainList else trainsListBack = trainList
    }

    /**
     * Same routing as setTrainsList but through postValue, so it may be called off the main thread
     * and takes effect later.
     */
    fun postTrainsList(segmentId: Int, trainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0)
            (trainsListThereLiveData as MutableLiveData).run {
                this.postValue(trainsList)
            }
        else
            (trainsListBackLiveData as MutableLiveData).run {
                this.postValue(trainsList)
            }
    }

    /**
     * Filtered layer for segment 0. Only a setter and a getter exist for it, with no post variant.
     */
    private var filteredTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val filteredTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (filteredTrainsListThereData == null) {
                filteredTrainsListThereData = MutableLiveData()
                filteredTrainsListThereData?.run {
                    value = null
                }
            }
            return filteredTrainsListThereData!!
        }
    private var filteredTrainsListThere: MutableList<TrainTripModel>?
        get() = filteredTrainsListThereLiveData.value
        set(value) {
            (filteredTrainsListThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var filteredTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val filteredTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (filteredTrainsListBackData == null) {
                filteredTrainsListBackData = MutableLiveData()
                filteredTrainsListBackData?.run {
                    value = null
                }
            }
            return filteredTrainsListBackData!!
        }
    private var filteredTrainsListBack: MutableList<TrainTripModel>?
        get() = filteredTrainsListBackLiveData.value
        set(value) {
            (filteredTrainsListBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Synchronous write with the usual id routing: 0 updates filteredTrainsListThere, anything
     * else updates filteredTrainsListBack. Main thread only.
     */
    fun setFiltredTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) filteredTrainsListThere = trainList else filteredTrainsListBack = trainList
    }

    /**
     * Reads the filtered layer of the segment, which is null after setDefaults has cleared that
     * segment.
     */
    fun getFiltredTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) filteredTrainsListThere else filteredTrainsListBack
    }

    /**
     * Seeded false, yet setDefaults writes true, so its value before the first setDefaults call
     * differs from the value after it.
     */
    private var enableFilterData: MutableLiveData<Boolean>? = null
    val enableFilterLiveData: LiveData<Boolean>
        get() {
            if (enableFilterData == null) {
                enableFilterData = MutableLiveData()
                enableFilterData?.run {
                    value = false
                }
            }
            return enableFilterData!!
        }
    var enableFilter: Boolean
        get() = enableFilterLiveData.value!!
        set(value) {
            (enableFilterLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Posts the flag for main thread delivery; enableFilter keeps its old value until then.
     */
    fun postEnableFilter(enableFilter: Boolean) {
        (enableFilterLiveData as MutableLiveData).run {
            this.postValue(enableFilter)
        }
    }

    /**
     * Seeded null and reset to null by setDefaults. A single filter model is shared by both
     * segments.
     */
    private var filterModelData: MutableLiveData<FilterModel?>? = null
    val filterModelLiveData: LiveData<FilterModel?>
        get() {
            if (filterModelData == null) {
                filterModelData = MutableLiveData()
                filterModelData?.run {
                    value = null
                }
            }
            return filterModelData!!
        }
    var filterModel: FilterModel?
        get() = filterModelLiveData.value
        set(value) {
            (filterModelLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Delivers the model later on the main thread. Of several posts made before that, only the
     * last reaches observers.
     */
    fun postFilterModel(filterModel: FilterModel?) {
        (filterModelLiveData as MutableLiveData).run {
            this.postValue(filterModel)
        }
    }

    /**
     * Fast filtered layer for segment 0, set and read only through setFastFiltredTrainsList and
     * getFastFiltredTrainsList.
     */
    private var fastFilteredTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fastFilteredTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fastFilteredTrainsListThereData == null) {
                fastFilteredTrainsListThereData = MutableLiveData()
                fastFilteredTrainsListThereData?.run {
                    value = null
                }
            }
            return fastFilteredTrainsListThereData!!
        }
    private var fastFilteredTrainsListThere: MutableList<TrainTripModel>?
        get() = fastFilteredTrainsListThereLiveData.value
        set(value) {
            (fastFilteredTrainsListThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var fastFilteredTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fastFilteredTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fastFilteredTrainsListBackData == null) {
                fastFilteredTrainsListBackData = MutableLiveData()
                fastFilteredTrainsListBackData?.run {
                    value = null
                }
            }
            return fastFilteredTrainsListBackData!!
        }
    private var fastFilteredTrainsListBack: MutableList<TrainTripModel>?
        get() = fastFilteredTrainsListBackLiveData.value
        set(value) {
            (fastFilteredTrainsListBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Main thread write routed by id: 0 goes to the There list, any other id to the Back list.
     */
    fun setFastFiltredTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) fastFilteredTrainsListThere = trainList else fastFilteredTrainsListBack = trainList
    }

    /**
     * Returns the fast filtered list of the segment, null until set.
     */
    fun getFastFiltredTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) fastFilteredTrainsListThere else fastFilteredTrainsListBack
    }

    /**
     * Unlike the other object fields, this one is seeded with a new FastFilterModel, so observers
     * first receive a model rather than null. The property still accepts null.
     */
    private var fastFilterModelData: MutableLiveData<FastFilterModel?>? = null
    val fastFilterModelLiveData: LiveData<FastFilterModel?>
        get() {
            if (fastFilterModelData == null) {
                fastFilterModelData = MutableLiveData()
                fastFilterModelData?.run {
                    // A fresh object is created each time the backing field is built. setDefaults
                    // replaces it with another fresh FastFilterModel instead of clearing it.
                    value = FastFilterModel()
                }
            }
            return fastFilterModelData!!
        }
    var fastFilterModel: FastFilterModel?
        get() = fastFilterModelLiveData.value
        set(value) {
            (fastFilterModelLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Sorted layer for segment 0, read and written only through getSortedTrainList and
     * setSortedTrainList.
     */
    private var sortedTrainListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val sortedTrainListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (sortedTrainListThereData == null) {
                sortedTrainListThereData = MutableLiveData()
                sortedTrainListThereData?.run {
                    value = null
                }
            }
            return sortedTrainListThereData!!
        }
    private var sortedTrainListThere: MutableList<TrainTripModel>?
        get() = sortedTrainListThereLiveData.value
        set(value) {
            (sortedTrainListThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var sortedTrainListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val sortedTrainListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (sortedTrainListBackData == null) {
                sortedTrainListBackData = MutableLiveData()
                sortedTrainListBackData?.run {
                    value = null
                }
            }
            return sortedTrainListBackData!!
        }
    private var sortedTrainListBack: MutableList<TrainTripModel>?
        get() = sortedTrainListBackLiveData.value
        set(value) {
            (sortedTrainListBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * 0 returns the There list, any other id the Back list.
     */
    fun getSortedTrainList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) sortedTrainListThere else sortedTrainListBack
    }

    /**
     * Synchronous write; no post variant exists for the sorted layer.
     */
    fun setSortedTrainList(segmentId: Int, sortedTrainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) sortedTrainListThere = sortedTrainList else sortedTrainListBack = sortedTrainList
    }

    /**
     * Reads the selected date of the segment, null until set.
     */
    fun getSelectedDate(segmentId: Int): Date? {
        return if (segmentId == 0) selectedDateThere else selectedDateBack
    }

    /**
     * The private setters already raise updateCalendar, and the line below raises it again. After
     * this call the flag is true for either segment, and for a null date as well.
     */
    fun setSelectedDate(segmentId: Int, selectedDate: Date?) {
        if (segmentId == 0) selectedDateThere = selectedDate else selectedDateBack = selectedDate
        updateCalendar = true
    }

    /**
     * One fast filter selection shared by both segments, seeded null and cleared by setDefaults.
     */
    private var selectedFastFilterData: MutableLiveData<FastFilterType?>? = null
    val selectedFastFilterLiveData: LiveData<FastFilterType?>
        get() {
            if (selectedFastFilterData == null) {
                selectedFastFilterData = MutableLiveData()
                selectedFastFilterData?.run {
                    value = null
                }
            }
            return selectedFastFilterData!!
        }
    var selectedFastFilter: FastFilterType?
        get() = selectedFastFilterLiveData.value
        set(value) {
            (selectedFastFilterLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 train, seeded null. Its setter raises updateCalendar like the date setters.
     */
    private var selectedTrainThereData: MutableLiveData<TrainTripModel?>? = null
    val selectedTrainThereLiveData: LiveData<TrainTripModel?>
        get() {
            if (selectedTrainThereData == null) {
                selectedTrainThereData = MutableLiveData()
                selectedTrainThereData?.run {
                    value = null
                }
            }
            return selectedTrainThereData!!
        }
    private var selectedTrainThere: TrainTripModel?
        get() = selectedTrainThereLiveData.value
        set(value) {
            (selectedTrainThereLiveData as MutableLiveData).run {
                this.value = value
            }
            // Raised after storing the train, so observers of updateCalendar that read the train
            // see the new one.
            updateCalendar = true
        }

    /**
     * Back counterpart of selectedTrainThere, chosen for every non-zero id.
     */
    private var selectedTrainBackData: MutableLiveData<TrainTripModel?>? = null
    val selectedTrainBackLiveData: LiveData<TrainTripModel?>
        get() {
            if (selectedTrainBackData == null) {
                selectedTrainBackData = MutableLiveData()
                selectedTrainBackData?.run {
                    value = null
                }
            }
            return selectedTrainBackData!!
        }
    private var selectedTrainBack: TrainTripModel?
        get() = selectedTrainBackLiveData.value
        set(value) {
            (selectedTrainBackLiveData as MutableLiveData).run {
                this.value = value
            }
            updateCalendar = true
        }

    /**
     * Public start date with no segment routing. Its setter raises updateCalendar, including when
     * setDefaults clears it to null.
     */
    private var toSegmentStartDateData: MutableLiveData<Date?>? = null
    val toSegmentStartDateLiveData: LiveData<Date?>
        get() {
            if (toSegmentStartDateData == null) {
                toSegmentStartDateData = MutableLiveData()
                toSegmentStartDateData?.run {
                    value = null
                }
            }
            return toSegmentStartDateData!!
        }
    var toSegmentStartDate: Date?
        get() = toSegmentStartDateLiveData.value
        set(value) {
            (toSegmentStartDateLiveData as MutableLiveData).run {
                this.value = value
            }
            updateCalendar = true
        }

    /**
     * Same as toSegmentStartDate for the other date; setting it, even to null, raises
     * updateCalendar.
     */
    private var backSegmentStartDateData: MutableLiveData<Date?>? = null
    val backSegmentStartDateLiveData: LiveData<Date?>
        get() {
            if (backSegmentStartDateData == null) {
                backSegmentStartDateData = MutableLiveData()
                backSegmentStartDateData?.run {
                    value = null
                }
            }
            return backSegmentStartDateData!!
        }
    var backSegmentStartDate: Date?
        get() = backSegmentStartDateLiveData.value
        set(value) {
            (backSegmentStartDateLiveData as MutableLiveData).run {
                this.value = value
            }
            updateCalendar = true
        }

    /**
     * Returns selectedTrainThere for id 0 and selectedTrainBack otherwise.
     */
    fun getSelectedTrain(segmentId: Int): TrainTripModel? {
        return if (segmentId == 0) selectedTrainThere else selectedTrainBack
    }

    /**
     * Both private setters raise updateCalendar, so this call leaves the flag true for either
     * segment.
     */
    fun setSelectedTrain(segmentId: Int, selectedTrain: TrainTripModel?) {
        if (segmentId == 0) selectedTrainThere = selectedTrain else selectedTrainBack = selectedTrain
    }

    /**
     * Shared string, seeded null and cleared by setDefaults.
     */
    private var referrerData: MutableLiveData<String?>? = null
    val referrerLiveData: LiveData<String?>
        get() {
            if (referrerData == null) {
                referrerData = MutableLiveData()
                referrerData?.run {
                    value = null
                }
            }
            return referrerData!!
        }
    var referrer: String?
        get() = referrerLiveData.value
        set(value) {
            (referrerLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Routes 0 to dateStrThere and other ids to dateStrBack.
     */
    fun getDateStr(segmentId: Int): String? {
        return if (segmentId == 0) dateStrThere else dateStrBack
    }

    fun setDateStr(segmentId: Int, dateStr: String?) {
        if (segmentId == 0) dateStrThere = dateStr else dateStrBack = dateStr
    }

    /**
     * The four city getters below share the same routing: 0 reads the There field and any other id
     * the Back field, null until written.
     */
    fun getCityFromCode(segmentId: Int): String? {
        return if (segmentId == 0) cityFromCodeThere else cityFromCodeBack
    }

    fun getCityFrom(segmentId: Int): String? {
        return if (segmentId == 0) cityFromThere else cityFromBack
    }

    fun getCityToCode(segmentId: Int): String? {
        return if (segmentId == 0) cityToCodeThere else cityToCodeBack
    }

    fun getCityTo(segmentId: Int): String? {
        return if (segmentId == 0) cityToThere else cityToBack
    }

    /**
     * Off-main-thread write for the city code. getCityFromCode returns the previous code until the
     * post is dispatched.
     */
    fun postCityFromCode(segmentId: Int, cityFromCode: String?) {
        if (segmentId == 0)
            (cityFromCodeThereLiveData as MutableLiveData).run {
                this.postValue(cityFromCode)
            }
        else
            (cityFromCodeBackLiveData as MutableLiveData).run {
                this.postValue(cityFromCode)
            }
    }

    /**
     * Same as postCityFromCode but for the city value. The To fields have no post counterpart.
     */
    fun postCityFrom(segmentId: Int, cityFrom: String?) {
        if (segmentId == 0)
            (cityFromThereLiveData as MutableLiveData).run {
                this.postValue(cityFrom)
            }
        else
            (cityFromBackLiveData as MutableLiveData).run {
                this.postValue(cityFrom)
            }
    }

    /**
     * Synchronous counterparts of the two post methods above. setDefaults uses these and the two
     * To setters below to clear a segment's cities.
     */
    fun setCityFromCode(segmentId: Int, cityFromCode: String?) {
        if (segmentId == 0) cityFromCodeThere = cityFromCode else cityFromCodeBack = cityFromCode
    }

    fun setCityFrom(segmentId: Int, cityFrom: String?) {
        if (segmentId == 0) cityFromThere = cityFrom else cityFromBack = cityFrom
    }

    fun setCityToCode(segmentId: Int, cityToCode: String?) {
        if (segmentId == 0) cityToCodeThere = cityToCode else cityToCodeBack = cityToCode
    }

    fun setCityTo(segmentId: Int, cityTo: String?) {
        if (segmentId == 0) cityToThere = cityTo else cityToBack = cityTo
    }

    /**
     * Shared CityModel, seeded null, with both a setter and postDLDestinationCity.
     */
    private var dlDestinationCityData: MutableLiveData<CityModel?>? = null
    val dlDestinationCityLiveData: LiveData<CityModel?>
        get() {
            if (dlDestinationCityData == null) {
                dlDestinationCityData = MutableLiveData()
                dlDestinationCityData?.run {
                    value = null
                }
            }
            return dlDestinationCityData!!
        }
    var dlDestinationCity: CityModel?
        get() = dlDestinationCityLiveData.value
        set(value) {
            (dlDestinationCityLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Delivered later on the main thread, so dlDestinationCity still returns the previous city
     * right after the call.
     */
    fun postDLDestinationCity(city: CityModel?) {
        (dlDestinationCityLiveData as MutableLiveData).run {
            this.postValue(city)
        }
    }

    /**
     * Shared CityModel, seeded null and cleared by setDefaults.
     */
    private var dlOriginCityData: MutableLiveData<CityModel?>? = null
    val dlOriginCityLiveData: LiveData<CityModel?>
        get() {
            if (dlOriginCityData == null) {
                dlOriginCityData = MutableLiveData()
                dlOriginCityData?.run {
                    value = null
                }
            }
            return dlOriginCityData!!
        }
    var dlOriginCity: CityModel?
        get() = dlOriginCityLiveData.value
        set(value) {
            (dlOriginCityLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Queues the city for main thread delivery; of several quick posts only the last arrives.
     */
    fun postDLOriginCity(city: CityModel?) {
        (dlOriginCityLiveData as MutableLiveData).run {
            this.postValue(city)
        }
    }

    /**
     * Seeded false. It is set directly on the main thread, or through postIsInProgress from
     * elsewhere.
     */
    private var isInProgressData: MutableLiveData<Boolean>? = null
    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData?.run {
                    value = false
                }
            }
            return isInProgressData!!
        }
    var isInProgress: Boolean
        get() = isInProgressLiveData.value!!
        set(value) {
            (isInProgressLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Queues the flag, so a quick true followed by false before dispatch reaches observers only as
     * false.
     */
    fun postIsInProgress(isInProgress: Boolean) {
        (isInProgressLiveData as MutableLiveData).run {
            this.postValue(isInProgress)
        }
    }

    /**
     * Seeded false. It has no post variant, so writes must come from the main thread.
     */
    private var isSeatsProgressData: MutableLiveData<Boolean>? = null
    val isSeatsProgressLiveData: LiveData<Boolean>
        get() {
            if (isSeatsProgressData == null) {
                isSeatsProgressData = MutableLiveData()
                isSeatsProgressData?.run {
                    value = false
                }
            }
            return isSeatsProgressData!!
        }
    var isSeatsProgress: Boolean
        get() = isSeatsProgressLiveData.value!!
        set(value) {
            (isSeatsProgressLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Shared nullable message, seeded null and cleared by setDefaults.
     */
    private var errorMsgData: MutableLiveData<String?>? = null
    val errorMsgLiveData: LiveData<String?>
        get() {
            if (errorMsgData == null) {
                errorMsgData = MutableLiveData()
                errorMsgData?.run {
                    value = null
                }
            }
            return errorMsgData!!
        }
    var errorMsg: String?
        get() = errorMsgLiveData.value
        set(value) {
            (errorMsgLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Posts the message; errorMsg returns the previous text until the main thread applies it.
     */
    fun postErrorMsg(errorMsg: String?) {
        (errorMsgLiveData as MutableLiveData).run {
            this.postValue(errorMsg)
        }
    }

    /**
     * Int counter seeded 1, not 0, and returned to 1 by setDefaults. The getter's !! relies on
     * that seed.
     */
    private var passCntData: MutableLiveData<Int>? = null
    val passCntLiveData: LiveData<Int>
        get() {
            if (passCntData == null) {
                passCntData = MutableLiveData()
                passCntData?.run {
                    value = 1
                }
            }
            return passCntData!!
        }
    var passCnt: Int
        get() = passCntLiveData.value!!
        set(value) {
            (passCntLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false and cleared by setDefaults.
     */
    private var isFromDeepLinkData: MutableLiveData<Boolean>? = null
    val isFromDeepLinkLiveData: LiveData<Boolean>
        get() {
            if (isFromDeepLinkData == null) {
                isFromDeepLinkData = MutableLiveData()
                isFromDeepLinkData?.run {
                    value = false
                }
            }
            return isFromDeepLinkData!!
        }
    var isFromDeepLink: Boolean
        get() = isFromDeepLinkLiveData.value!!
        set(value) {
            (isFromDeepLinkLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * A separate LiveData from isFromDeepLinkLiveData, although the names differ only in letter
     * case. Writing one does not change the other; setDefaults clears both.
     */
    private var isFromDeeplinkData: MutableLiveData<Boolean>? = null
    val isFromDeeplinkLiveData: LiveData<Boolean>
        get() {
            if (isFromDeeplinkData == null) {
                isFromDeeplinkData = MutableLiveData()
                isFromDeeplinkData?.run {
                    value = false
                }
            }
            return isFromDeeplinkData!!
        }
    var isFromDeeplink: Boolean
        get() = isFromDeeplinkLiveData.value!!
        set(value) {
            (isFromDeeplinkLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false and cleared by setDefaults.
     */
    private var isFromPromoData: MutableLiveData<Boolean>? = null
    val isFromPromoLiveData: LiveData<Boolean>
        get() {
            if (isFromPromoData == null) {
                isFromPromoData = MutableLiveData()
                isFromPromoData?.run {
                    value = false
                }
            }
            return isFromPromoData!!
        }
    var isFromPromo: Boolean
        get() = isFromPromoLiveData.value!!
        set(value) {
            (isFromPromoLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false, cleared by setDefaults, and set only synchronously.
     */
    private var isDeeplinkInProgressData: MutableLiveData<Boolean>? = null
    val isDeeplinkInProgressLiveData: LiveData<Boolean>
        get() {
            if (isDeeplinkInProgressData == null) {
                isDeeplinkInProgressData = MutableLiveData()
                isDeeplinkInProgressData?.run {
                    value = false
                }
            }
            return isDeeplinkInProgressData!!
        }
    var isDeeplinkInProgress: Boolean
        get() = isDeeplinkInProgressLiveData.value!!
        set(value) {
            (isDeeplinkInProgressLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * The only Boolean here seeded true. setDefaults also writes true, so its start and reset
     * values match.
     */
    private var isToolButtonsEnabledData: MutableLiveData<Boolean>? = null
    val isToolButtonsEnabledLiveData: LiveData<Boolean>
        get() {
            if (isToolButtonsEnabledData == null) {
                isToolButtonsEnabledData = MutableLiveData()
                isToolButtonsEnabledData?.run {
                    value = true
                }
            }
            return isToolButtonsEnabledData!!
        }
    var isToolButtonsEnabled: Boolean
        get() = isToolButtonsEnabledLiveData.value!!
        set(value) {
            (isToolButtonsEnabledLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Posts the flag for later delivery on the main thread.
     */
    fun postIsToolButtonsEnabled(isToolButtonsEnabled: Boolean) {
        (isToolButtonsEnabledLiveData as MutableLiveData).run {
            this.postValue(isToolButtonsEnabled)
        }
    }

    /**
     * Seeded false; set synchronously or through postShowAlphaProgress.
     */
    private var showAlphaProgressData: MutableLiveData<Boolean>? = null
    val showAlphaProgressLiveData: LiveData<Boolean>
        get() {
            if (showAlphaProgressData == null) {
                showAlphaProgressData = MutableLiveData()
                showAlphaProgressData?.run {
                    value = false
                }
            }
            return showAlphaProgressData!!
        }
    var showAlphaProgress: Boolean
        get() = showAlphaProgressLiveData.value!!
        set(value) {
            (showAlphaProgressLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    fun postShowAlphaProgress(showAlphaProgress: Boolean) {
        (showAlphaProgressLiveData as MutableLiveData).run {
            this.postValue(showAlphaProgress)
        }
    }

    /**
     * Seeded false and reset by setDefaults.
     */
    private var isErrorOnRouteData: MutableLiveData<Boolean>? = null
    val isErrorOnRouteLiveData: LiveData<Boolean>
        get() {
            if (isErrorOnRouteData == null) {
                isErrorOnRouteData = MutableLiveData()
                isErrorOnRouteData?.run {
                    value = false
                }
            }
            return isErrorOnRouteData!!
        }
    var isErrorOnRoute: Boolean
        get() = isErrorOnRouteLiveData.value!!
        set(value) {
            (isErrorOnRouteLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded false and reset by setDefaults; no post variant.
     */
    private var showTrainListSortingDialogData: MutableLiveData<Boolean>? = null
    val showTrainListSortingDialogLiveData: LiveData<Boolean>
        get() {
            if (showTrainListSortingDialogData == null) {
                showTrainListSortingDialogData = MutableLiveData()
                showTrainListSortingDialogData?.run {
                    value = false
                }
            }
            return showTrainListSortingDialogData!!
        }
    var showTrainListSortingDialog: Boolean
        get() = showTrainListSortingDialogLiveData.value!!
        set(value) {
            (showTrainListSortingDialogLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded with an empty string rather than null, and setDefaults writes an empty string again.
     * The property type still allows null.
     */
    private var dlFromCityData: MutableLiveData<String?>? = null
    val dlFromCityLiveData: LiveData<String?>
        get() {
            if (dlFromCityData == null) {
                dlFromCityData = MutableLiveData()
                dlFromCityData?.run {
                    value = ""
                }
            }
            return dlFromCityData!!
        }
    var dlFromCity: String?
        get() = dlFromCityLiveData.value
        set(value) {
            (dlFromCityLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Same seed and reset behaviour as dlFromCity.
     */
    private var dlToCityData: MutableLiveData<String?>? = null
    val dlToCityLiveData: LiveData<String?>
        get() {
            if (dlToCityData == null) {
                dlToCityData = MutableLiveData()
                dlToCityData?.run {
                    value = ""
                }
            }
            return dlToCityData!!
        }
    var dlToCity: String?
        get() = dlToCityLiveData.value
        set(value) {
            (dlToCityLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Backs dlDdate. It is seeded with an empty list and typed non-null, so dlDdate's !! does not
     * meet null; in-place changes to the returned list do not notify observers.
     */
    private var dlDateData: MutableLiveData<MutableList<Date>>? = null
    val dlDateLiveData: LiveData<MutableList<Date>>
        get() {
            if (dlDateData == null) {
                dlDateData = MutableLiveData()
                dlDateData?.run {
                    value = mutableListOf()
                }
            }
            return dlDateData!!
        }
    var dlDdate: MutableList<Date>
        get() = dlDateLiveData.value!!
        set(value) {
            (dlDateLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Raised by the setters of both selected dates, both selected trains, both segment start
     * dates, searchDepths and departurePromoRanges, and by setSelectedDate. Within this class only
     * setDefaults writes false. setValue dispatches every write, so observers see repeated true
     * values too.
     */
    private var updateCalendarData: MutableLiveData<Boolean>? = null
    val updateCalendarLiveData: LiveData<Boolean>
        get() {
            if (updateCalendarData == null) {
                updateCalendarData = MutableLiveData()
                updateCalendarData?.run {
                    value = false
                }
            }
            return updateCalendarData!!
        }
    var updateCalendar: Boolean
        get() = updateCalendarLiveData.value!!
        set(value) {
            (updateCalendarLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Seeded with a new SearchDepthsModel so the getter's !! holds. Its setter raises
     * updateCalendar.
     */
    private var searchDepthsData: MutableLiveData<SearchDepthsModel>? = null
    val searchDepthsLiveData: LiveData<SearchDepthsModel>
        get() {
            if (searchDepthsData == null) {
                searchDepthsData = MutableLiveData()
                searchDepthsData?.run {
                    value = SearchDepthsModel()
                }
            }
            return searchDepthsData!!
        }
    var searchDepths: SearchDepthsModel
        get() = searchDepthsLiveData.value!!
        set(value) {
            (searchDepthsLiveData as MutableLiveData).run {
                this.value = value
            }
            // Set after storing the depths, so calendar observers read the new model.
            updateCalendar = true
        }


    /**
     * Shared station code, seeded null and cleared by setDefaults, with no segment routing.
     */
    private var minPriceStationCodeFromData: MutableLiveData<String?>? = null
    val minPriceStationCodeFromLiveData: LiveData<String?>
        get() {
            if (minPriceStationCodeFromData == null) {
                minPriceStationCodeFromData = MutableLiveData()
                minPriceStationCodeFromData?.run {
                    value = null
                }
            }
            return minPriceStationCodeFromData!!
        }
    var minPriceStationCodeFrom: String?
        get() = minPriceStationCodeFromLiveData.value
        set(value) {
            (minPriceStationCodeFromLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Counterpart of minPriceStationCodeFrom, also shared by both segments.
     */
    private var minPriceStationCodeToData: MutableLiveData<String?>? = null
    val minPriceStationCodeToLiveData: LiveData<String?>
        get() {
            if (minPriceStationCodeToData == null) {
                minPriceStationCodeToData = MutableLiveData()
                minPriceStationCodeToData?.run {
                    value = null
                }
            }
            return minPriceStationCodeToData!!
        }
    var minPriceStationCodeTo: String?
        get() = minPriceStationCodeToLiveData.value
        set(value) {
            (minPriceStationCodeToLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Segment 0 search result, reached through the three TrainSearchResultModel methods that take
     * a segmentId.
     */
    private var trainSearchResultModelThereData: MutableLiveData<TrainSearchResultModel?>? = null
    val trainSearchResultModelThereLiveData: LiveData<TrainSearchResultModel?>
        get() {
            if (trainSearchResultModelThereData == null) {
                trainSearchResultModelThereData = MutableLiveData()
                trainSearchResultModelThereData?.run {
                    value = null
                }
            }
            return trainSearchResultModelThereData!!
        }
    private var trainSearchResultModelThere: TrainSearchResultModel?
        get() = trainSearchResultModelThereLiveData.value
        set(value) {
            (trainSearchResultModelThereLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    private var trainSearchResultModelBackData: MutableLiveData<TrainSearchResultModel?>? = null
    val trainSearchResultModelBackLiveData: LiveData<TrainSearchResultModel?>
        get() {
            if (trainSearchResultModelBackData == null) {
                trainSearchResultModelBackData = MutableLiveData()
                trainSearchResultModelBackData?.run {
                    value = null
                }
            }
            return trainSearchResultModelBackData!!
        }
    private var trainSearchResultModelBack: TrainSearchResultModel?
        get() = trainSearchResultModelBackLiveData.value
        set(value) {
            (trainSearchResultModelBackLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * 0 reads the There result, any other id the Back result.
     */
    fun getTrainSearchResultModel(segmentId: Int): TrainSearchResultModel? {
        return if (segmentId == 0) trainSearchResultModelThere else trainSearchResultModelBack
    }

    /**
     * Synchronous write, main thread only. Unlike the date and train setters, it does not touch
     * updateCalendar.
     */
    fun setTrainSearchResultModel(segmentId: Int, trainSearchResultModel : TrainSearchResultModel?) {
        if (segmentId == 0) trainSearchResultModelThere =  trainSearchResultModel
        else trainSearchResultModelBack =  trainSearchResultModel
    }

    /**
     * postValue variant; getTrainSearchResultModel returns the previous result until the main
     * thread applies it.
     */
    fun postTrainSearchResultModel(segmentId: Int, trainSearchResultModel: TrainSearchResultModel?) {
        if (segmentId == 0)
            (trainSearchResultModelThereLiveData as MutableLiveData).run {
                this.postValue(trainSearchResultModel)
            }
        else
            (trainSearchResultModelBackLiveData as MutableLiveData).run {
                this.postValue(trainSearchResultModel)
            }
    }

    /**
     * Backs departurePromoRangesLiveData despite the To in its name. One list is shared by both
     * segments.
     */
    private var departurePromoRangesToData: MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>? =
        null
    val departurePromoRangesLiveData: LiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>
        get() {
            if (departurePromoRangesToData == null) {
                departurePromoRangesToData = MutableLiveData()
                departurePromoRangesToData?.run {
                    value = null
                }
            }
            return departurePromoRangesToData!!
        }
    var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?
        get() = departurePromoRangesLiveData.value
        set(value) {
            (departurePromoRangesLiveData as MutableLiveData).run {
                this.value = value
            }
            // Set after storing the ranges, so calendar observers see the new list. The null
            // assignment from setDefaults raises the flag too.
            updateCalendar = true
        }

    /**
     * Shared list of strings, seeded null, with a setter and a post method.
     */
    private var trainFilterFromDeepLinkData: MutableLiveData<MutableList<String>?>? = null
    val trainFilterFromDeepLinkLiveData: LiveData<MutableList<String>?>
        get() {
            if (trainFilterFromDeepLinkData == null) {
                trainFilterFromDeepLinkData = MutableLiveData()
                trainFilterFromDeepLinkData?.run {
                    value = null
                }
            }
            return trainFilterFromDeepLinkData!!
        }
    var trainFilterFromDeepLink: MutableList<String>?
        get() = trainFilterFromDeepLinkLiveData.value
        set(value) {
            (trainFilterFromDeepLinkLiveData as MutableLiveData).run {
                this.value = value
            }
        }

    /**
     * Posts the list for main thread delivery; trainFilterFromDeepLink reads the old list until
     * then.
     */
    fun postTrainFilterFromDeepLink(trainFilterFromDeepLink: MutableList<String>?) {
        (trainFilterFromDeepLinkLiveData as MutableLiveData).run {
            this.postValue(trainFilterFromDeepLink)
        }
    }

    /**
     * Uses only synchronous setters, so it must run on the main thread. Shared fields return to
     * their seed values, except enableFilter, which becomes true. Per-segment fields are cleared
     * only for segmentId and the other segment is left untouched; for example, setDefaults(1)
     * keeps every There field.
     */
    fun setDefaults(segmentId: Int) {

        // Lowered first, but later steps (the segment start dates, searchDepths,
        // departurePromoRanges, setSelectedTrain and setSelectedDate) raise it again. After
        // setDefaults returns, updateCalendar is true.
        updateCalendar = false

        isInProgress = false
        isSeatsProgress = false
        scrollToTop = false
        showNoRegDialog = false
        showSpecSaleDialog = false
        isRefreshing = false
        isListRefreshed = false
        isDeeplinkInProgress = false
        isFromPromo = false
        isFromDeepLink = false
        fromFilters = false
        // True here even though the seed is false.
        enableFilter = true
        isFromDeeplink = false
        isToolButtonsEnabled = true
        showTrainListSortingDialog = false
        isErrorOnRoute = false
        showAlphaProgress = false

        selectedFastFilter = null
        // A new FastFilterModel restores the non-null seed instead of leaving null.
        fastFilterModel = FastFilterModel()
        referrer = null
        // Restores the empty string seeds and a new empty date list rather than null.
        dlFromCity = ""
        dlToCity = ""
        dlDdate = mutableListOf()

        dlOriginCity = null
        dlDestinationCity = null

        // Each of these setters raises updateCalendar even when given null.
        toSegmentStartDate = null
        backSegmentStartDate = null
        // A new SearchDepthsModel rather than null, because searchDepths is non-null and its
        // getter uses !!. This setter also raises updateCalendar.
        searchDepths = SearchDepthsModel()
        minPriceStationCodeFrom = null
        minPriceStationCodeTo = null
        departurePromoRanges = null

        // Restores the seed of 1.
        passCnt = 1

        trainFilterFromDeepLink = null

        errorMsg = null

        filterModel = null

        // Clears only the segment passed in. The first two calls raise updateCalendar;
        // setTrainSearchResultModel does not.
        setSelectedTrain(segmentId, null)
        setSelectedDate(segmentId, null)
        setTrainSearchResultModel(segmentId, null)
        setDateStr(segmentId, null)
        setCityToCode(segmentId, null)
        setCityFromCode(segmentId, null)
        setCityTo(segmentId, null)
        setCityFrom(segmentId, null)

        // All five list layers of this segment become null, while the matching layers of the other
        // segment are kept.
        setFullTrainsList(segmentId, null)
        setTrainsList(segmentId, null)
        setFiltredTrainsList(segmentId, null)
        setFastFiltredTrainsList(segmentId, null)
        setSortedTrainList(segmentId, null)
    }

}
