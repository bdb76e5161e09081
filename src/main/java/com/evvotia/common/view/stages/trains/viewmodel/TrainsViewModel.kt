/*
 * Keeps the state of a train search screen in lazily created LiveData holders that views can
 * observe, and exposes typed getters and setters over them. Most per-trip values exist twice: one
 * holder for segment 0 and one for any other segment id. The public segment-indexed methods, such
 * as getTrainsList or setCityFrom, pick the holder by testing segmentId == 0. Setting a selected
 * train or date, either segment start date, the search depths or the promo ranges also raises
 * updateCalendar, so one observer of that flag can react to all of them. setDefaults resets the
 * shared flags and one segment's data, and the companion keeps the latest constructed instance for
 * getInstance.
 */
package com.evvotia.common.view.stages.trains.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.SearchDepthsModel
import com.evvotia.common.domain.models.Warning
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.mvp.BaseViewModel
import java.util.ArrayList
import java.util.Date

/**
 * Extends BaseViewModel and can be constructed directly or obtained through getInstance. The init
 * block at the end registers each new object as the shared instance, so the object constructed
 * last is the one getInstance hands out.
 */
class TrainsViewModel : BaseViewModel() {
    /**
     * Backing holder for the segment 0 departure city code. It stays null until
     * getCityFromCodeThereLiveData first runs, and every later access reuses that same object, so
     * observers and setters always meet on one holder.
     */
    private var cityFromCodeThereData: MutableLiveData<String?>? = null
    /**
     * Creates the holder on the first call and returns it typed as LiveData so observers cannot
     * write through it. This class's own setters cast it back to MutableLiveData, which works
     * because only a MutableLiveData is ever stored in the field.
     */
    fun getCityFromCodeThereLiveData(): LiveData<String?> {
        if (cityFromCodeThereData == null) {
            cityFromCodeThereData = MutableLiveData()
            // Seeding with setValue gives the holder a version, so an observer attached before any
            // real value still gets one callback with null. It also means the first access must
            // run on the main thread, since MutableLiveData.setValue refuses other threads.
            cityFromCodeThereData!!.setValue(null)
        }
        return cityFromCodeThereData as MutableLiveData<String?>
    }

    /**
     * Goes through the LiveData getter, so a read creates and seeds the holder if needed. It
     * returns null until setCityFromCode(0, ...) stores a code.
     */
    private fun getCityFromCodeThere(): String? {
        return getCityFromCodeThereLiveData().getValue()
    }

    /**
     * Called only from setCityFromCode when segmentId is 0. The cast back to MutableLiveData is
     * what lets this class write a value that outsiders can only observe.
     */
    private fun setCityFromCodeThere(cityFromCodeThere: String?) {
        (getCityFromCodeThereLiveData() as MutableLiveData<String?>).setValue(cityFromCodeThere)
    }

    /**
     * Departure city text for segment 0, read and written only through getCityFrom and setCityFrom
     * with segmentId 0.
     */
    private var cityFromThereData: MutableLiveData<String?>? = null
    /**
     * A property getter with the same lazy pattern. The null check runs on every read, but only
     * the first read creates and seeds the holder.
     */
    val cityFromThereLiveData: LiveData<String?> get() {
        if (cityFromThereData == null) {
            cityFromThereData = MutableLiveData()
            cityFromThereData!!.setValue(null)
        }
        return cityFromThereData as MutableLiveData<String?>
    }

    /**
     * Private reader used by getCityFrom(0). It returns null until a city is stored.
     */
    private fun getCityFromThere(): String? {
        return cityFromThereLiveData.getValue()
    }

    private fun setCityFromThere(cityFromThere: String?) {
        (cityFromThereLiveData as MutableLiveData<String?>).setValue(cityFromThere)
    }

    /**
     * Holder for the segment 0 date string. This class keeps the date string apart from
     * selectedDateThere and never converts one into the other.
     */
    private var dateStrThereData: MutableLiveData<String?>? = null
    val dateStrThereLiveData: LiveData<String?> get() {
        if (dateStrThereData == null) {
            dateStrThereData = MutableLiveData()
            dateStrThereData!!.setValue(null)
        }
        return dateStrThereData as MutableLiveData<String?>
    }

    /**
     * Public, unlike most segment 0 accessors, so callers can read this value directly or through
     * getDateStr(0) and get the same result.
     */
    fun getDateStrThere(): String? {
        return dateStrThereLiveData.getValue()
    }

    /**
     * Writes with setValue, so it must be called on the main thread. Unlike the selected date
     * setters, it does not raise updateCalendar.
     */
    fun setDateStrThere(dateStrThere: String?) {
        (dateStrThereLiveData as MutableLiveData<String?>).setValue(dateStrThere)
    }

    /**
     * Holder for the train chosen in segment 0. It is read through getSelectedTrain(0) and exposed
     * to observers by getSelectedTrainThereLiveData.
     */
    private var selectedTrainThereData: MutableLiveData<TrainTripModel?>? = null
    fun getSelectedTrainThereLiveData(): LiveData<TrainTripModel?> {
        if (selectedTrainThereData == null) {
            selectedTrainThereData = MutableLiveData()
            selectedTrainThereData!!.setValue(null)
        }
        return selectedTrainThereData as MutableLiveData<TrainTripModel?>
    }

    /**
     * A read-only private view of the holder's current value, used by getSelectedTrain when
     * segmentId is 0.
     */
    private val selectedTrainThere: TrainTripModel?
        private get() {
            return getSelectedTrainThereLiveData().getValue()
        }

    /**
     * Stores the train before raising updateCalendar. An observer of updateCalendar that then
     * calls getSelectedTrain(0) already sees the new train.
     */
    private fun setSelectedTrainThere(selectedTrainThere: TrainTripModel?) {
        (getSelectedTrainThereLiveData() as MutableLiveData<TrainTripModel?>).setValue(selectedTrainThere)
        // The flag is raised for any value, including null. Clearing the train in setDefaults
        // therefore also ends with updateCalendar true.
        updateCalendar = true
    }

    /**
     * Error message holder for segment 0, written by setErrorMsgForSegment(0, ...) and by
     * setErrorMsgStringForSegment(0, ...).
     */
    private var errorMsgThereData: MutableLiveData<ErrorMessage?>? = null
    val errorMsgThereLiveData: LiveData<ErrorMessage?> get() {
        if (errorMsgThereData == null) {
            errorMsgThereData = MutableLiveData()
            errorMsgThereData!!.setValue(null)
        }
        return errorMsgThereData as MutableLiveData<ErrorMessage?>
    }

    /**
     * Returns null when no error is stored. setDefaults clears the value back to null for the
     * segment it resets.
     */
    private fun getErrorMsgThere(): ErrorMessage? {
        return errorMsgThereLiveData.getValue()
    }

    private fun setErrorMsgThere(errorMsg: ErrorMessage?) {
        (errorMsgThereLiveData as MutableLiveData<ErrorMessage?>).setValue(errorMsg)
    }

    /**
     * One of five separate train list holders for segment 0 (trains, filtered, full,
     * fast-filtered, sorted). This class never derives one list from another, so whoever fills
     * them must keep them consistent.
     */
    private var trainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val trainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (trainsListThereData == null) {
                trainsListThereData = MutableLiveData()
                trainsListThereData!!.setValue(null)
            }
            return trainsListThereData as MutableLiveData<MutableList<TrainTripModel>?>
        }

    /**
     * Returns the stored list object itself. Adding to or removing from it changes the held value
     * without notifying any observer; only a new setValue or postValue notifies them.
     */
    private val trainsListThere: MutableList<TrainTripModel>?
        private get() {
            return trainsListThereLiveData.getValue()
        }

    /**
     * Replaces the whole list through setValue on the main thread. postTrainsList(0, ...) is the
     * variant for other threads.
     */
    private fun setTrainsListThere(trainsListThere: MutableList<TrainTripModel>?) {
        (trainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(trainsListThere)
    }

    /**
     * Filtered train list for segment 0, reached through getFiltredTrainsList and
     * setFiltredTrainsList with segmentId 0. It has no post variant, so writes must come from the
     * main thread.
     */
    private var filteredTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val filteredTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (filteredTrainsListThereData == null) {
                filteredTrainsListThereData = MutableLiveData()
                filteredTrainsListThereData!!.setValue(null)
            }
            return filteredTrainsListThereData as MutableLiveData<MutableList<TrainTripModel>?>
        }

    private val filteredTrainsListThere: MutableList<TrainTripModel>?
        private get() {
            return filteredTrainsListThereLiveData.getValue()
        }

    private fun setFilteredTrainsListThere(filteredTrainsListThere: MutableList<TrainTripModel>?) {
        (filteredTrainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(filteredTrainsListThere)
    }

    /**
     * Full train list for segment 0. Besides the main-thread setter, postFullTrainsList(0, ...)
     * can fill it from a background thread.
     */
    private var fullTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fullTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fullTrainsListThereData == null) {
                fullTrainsListThereData = MutableLiveData()
                fullTrainsListThereData!!.setValue(null)
            }
            return fullTrainsListThereData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val fullTrainsListThere: MutableList<TrainTripModel>?
        private get() {
            return fullTrainsListThereLiveData.getValue()
        }

    private fun setFullTrainsListThere(fullTrainsListThere: MutableList<TrainTripModel>?) {
        (fullTrainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(fullTrainsListThere)
    }

    /**
     * Fast-filtered train list for segment 0, reached through getFastFiltredTrainsList and
     * setFastFiltredTrainsList. It is independent of fastFilterModel and selectedFastFilter, which
     * this class never applies to any list.
     */
    private var fastFilteredTrainsListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fastFilteredTrainsListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fastFilteredTrainsListThereData == null) {
                fastFilteredTrainsListThereData = MutableLiveData()
                fastFilteredTrainsListThereData!!.setValue(null)
            }
            return fastFilteredTrainsListThereData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val fastFilteredTrainsListThere: MutableList<TrainTripModel>?
        private get() {
            return fastFilteredTrainsListThereLiveData.getValue()
        }

    private fun setFastFilteredTrainsListThere(fastFilteredTrainsListThere: MutableList<TrainTripModel>?) {
        (fastFilteredTrainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(fastFilteredTrainsListThere)
    }

    /**
     * Sorted train list for segment 0. Nothing in this class sorts it; it holds whatever list
     * setSortedTrainList(0, ...) receives.
     */
    private var sortedTrainListThereData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val sortedTrainListThereLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (sortedTrainListThereData == null) {
                sortedTrainListThereData = MutableLiveData()
                sortedTrainListThereData!!.setValue(null)
            }
            return sortedTrainListThereData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val sortedTrainListThere: MutableList<TrainTripModel>?
        private get() {
            return sortedTrainListThereLiveData.getValue()
        }

    private fun setSortedTrainListThere(sortedTrainListThere: MutableList<TrainTripModel>?) {
        (sortedTrainListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(sortedTrainListThere)
    }

    /**
     * Selected date for segment 0, seeded with null. It is read by getSelectedDate(0) and written
     * only through setSelectedDate(0, ...).
     */
    private var selectedDateThereData: MutableLiveData<Date?>? = null
    val selectedDateThereLiveData: LiveData<Date?>
        get() {
            if (selectedDateThereData == null) {
                selectedDateThereData = MutableLiveData()
                selectedDateThereData!!.setValue(null)
            }
            return selectedDateThereData as MutableLiveData<Date?>
        }
    private val selectedDateThere: Date?
        private get() {
            return selectedDateThereLiveData.getValue()
        }

    /**
     * Raises updateCalendar right after storing the date. setSelectedDate raises the flag again
     * after this call, so observers are notified twice for segment 0.
     */
    private fun setSelectedDateThere(selectedDateThere: Date?) {
        (selectedDateThereLiveData as MutableLiveData<Date?>).setValue(selectedDateThere)
        updateCalendar = true
    }

    /**
     * Arrival city text for segment 0, paired with cityFromThereData through getCityTo and
     * setCityTo.
     */
    private var cityToThereData: MutableLiveData<String?>? = null
    val cityToThereLiveData: LiveData<String?>
        get() {
            if (cityToThereData == null) {
                cityToThereData = MutableLiveData()
                cityToThereData!!.setValue(null)
            }
            return cityToThereData as MutableLiveData<String?>
        }
    private val cityToThere: String?
        private get() {
            return cityToThereLiveData.getValue()
        }

    private fun setCityToThere(cityToThere: String?) {
        (cityToThereLiveData as MutableLiveData<String?>).setValue(cityToThere)
    }

    /**
     * Arrival city code for segment 0. It is stored apart from the arrival city text, and this
     * class never keeps the two in step.
     */
    private var cityToCodeThereData: MutableLiveData<String?>? = null
    val cityToCodeThereLiveData: LiveData<String?>
        get() {
            if (cityToCodeThereData == null) {
                cityToCodeThereData = MutableLiveData()
                cityToCodeThereData!!.setValue(null)
            }
            return cityToCodeThereData as MutableLiveData<String?>
        }
    private val cityToCodeThere: String?
        private get() {
            return cityToCodeThereLiveData.getValue()
        }

    private fun setCityToCodeThere(cityToCodeThere: String?) {
        (cityToCodeThereLiveData as MutableLiveData<String?>).setValue(cityToCodeThere)
    }

    /**
     * Departure city code for any non-zero segment, read through getCityFromCode when segmentId is
     * not 0.
     */
    private var cityFromCodeBackData: MutableLiveData<String?>? = null
    val cityFromCodeBackLiveData: LiveData<String?>
        get() {
            if (cityFromCodeBackData == null) {
                cityFromCodeBackData = MutableLiveData()
                cityFromCodeBackData!!.setValue(null)
            }
            return cityFromCodeBackData as MutableLiveData<String?>
        }
    private val cityFromCodeBack: String?
        private get() {
            return cityFromCodeBackLiveData.getValue()
        }

    private fun setCityFromCodeBack(cityFromCodeBack: String?) {
        (cityFromCodeBackLiveData as MutableLiveData<String?>).setValue(cityFromCodeBack)
    }

    /**
     * Arrival city code for any non-zero segment. It is exposed through a getter function rather
     * than a property, but the lazy creation works the same way.
     */
    private var cityToCodeBackData: MutableLiveData<String?>? = null
    fun getCityToCodeBackLiveData(): LiveData<String?> {
        if (cityToCodeBackData == null) {
            cityToCodeBackData = MutableLiveData()
            cityToCodeBackData!!.setValue(null)
        }
        return cityToCodeBackData as MutableLiveData<String?>
    }

    private fun getCityToCodeBack(): String? {
        return getCityToCodeBackLiveData().getValue()
    }

    private fun setCityToCodeBack(cityToCodeBack: String?) {
        (getCityToCodeBackLiveData() as MutableLiveData<String?>).setValue(cityToCodeBack)
    }

    /**
     * Departure city text for the non-zero segment, read by getCityFrom and written by setCityFrom
     * when segmentId is not 0.
     */
    private var cityFromBackData: MutableLiveData<String?>? = null
    val cityFromBackLiveData: LiveData<String?> get() {
        if (cityFromBackData == null) {
            cityFromBackData = MutableLiveData()
            cityFromBackData!!.setValue(null)
        }
        return cityFromBackData as MutableLiveData<String?>
    }

    private fun getCityFromBack(): String? {
        return cityFromBackLiveData.getValue()
    }

    private fun setCityFromBack(cityFromBack: String?) {
        (cityFromBackLiveData as MutableLiveData<String?>).setValue(cityFromBack)
    }

    /**
     * Arrival city text for the non-zero segment.
     */
    private var cityToBackData: MutableLiveData<String?>? = null
    val cityToBackLiveData: LiveData<String?>
        get() {
            if (cityToBackData == null) {
                cityToBackData = MutableLiveData()
                cityToBackData!!.setValue(null)
            }
            return cityToBackData as MutableLiveData<String?>
        }
    private val cityToBack: String?
        private get() {
            return cityToBackLiveData.getValue()
        }

    private fun setCityToBack(cityToBack: String?) {
        (cityToBackLiveData as MutableLiveData<String?>).setValue(cityToBack)
    }

    /**
     * Date string for the non-zero segment. Like dateStrThereData, its getter and setter are
     * public and do not touch updateCalendar.
     */
    private var dateStrBackData: MutableLiveData<String?>? = null
    val dateStrBackLiveData: LiveData<String?> get() {
        if (dateStrBackData == null) {
            dateStrBackData = MutableLiveData()
            dateStrBackData!!.setValue(null)
        }
        return dateStrBackData as MutableLiveData<String?>
    }

    fun getDateStrBack(): String? {
        return dateStrBackLiveData.getValue()
    }

    fun setDateStrBack(dateStrBack: String?) {
        (dateStrBackLiveData as MutableLiveData<String?>).setValue(dateStrBack)
    }

    /**
     * Train chosen in the non-zero segment, read by getSelectedTrain with any segmentId other than
     * 0.
     */
    private var selectedTrainBackData: MutableLiveData<TrainTripModel?>? = null
    val selectedTrainBackLiveData: LiveData<TrainTripModel?>
        get() {
            if (selectedTrainBackData == null) {
                selectedTrainBackData = MutableLiveData()
                selectedTrainBackData!!.setValue(null)
            }
            return selectedTrainBackData as MutableLiveData<TrainTripModel?>
        }
    private val selectedTrainBack: TrainTripModel?
        private get() {
            return selectedTrainBackLiveData.getValue()
        }

    /**
     * Same order as the segment 0 setter: the value is stored first, then the calendar flag is
     * raised.
     */
    private fun setSelectedTrainBack(selectedTrainBack: TrainTripModel?) {
        (selectedTrainBackLiveData as MutableLiveData<TrainTripModel?>).setValue(selectedTrainBack)
        // Raised on every call, including the null written by setDefaults.
        updateCalendar = true
    }

    /**
     * Error message holder for the non-zero segment.
     */
    private var errorMsgBackData: MutableLiveData<ErrorMessage?>? = null
    val errorMsgBackLiveData: LiveData<ErrorMessage?> get() {
        if (errorMsgBackData == null) {
            errorMsgBackData = MutableLiveData()
            errorMsgBackData!!.setValue(null)
        }
        return errorMsgBackData as MutableLiveData<ErrorMessage?>
    }

    private fun getErrorMsgBack(): ErrorMessage? {
        return errorMsgBackLiveData.getValue()
    }

    private fun setErrorMsgBack(errorMsg: ErrorMessage?) {
        (errorMsgBackLiveData as MutableLiveData<ErrorMessage?>).setValue(errorMsg)
    }

    /**
     * Train list for the non-zero segment. postTrainsList with a non-zero id writes here from
     * other threads.
     */
    private var trainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val trainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (trainsListBackData == null) {
                trainsListBackData = MutableLiveData()
                trainsListBackData!!.setValue(null)
            }
            return trainsListBackData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val trainsListBack: MutableList<TrainTripModel>?
        private get() {
            return trainsListBackLiveData.getValue()
        }

    private fun setTrainsListBack(trainsListBack: MutableList<TrainTripModel>?) {
        (trainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(trainsListBack)
    }

    /**
     * Filtered train list for the non-zero segment, with setter access only.
     */
    private var filteredTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val filteredTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (filteredTrainsListBackData == null) {
                filteredTrainsListBackData = MutableLiveData()
                filteredTrainsListBackData!!.setValue(null)
            }
            return filteredTrainsListBackData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val filteredTrainsListBack: MutableList<TrainTripModel>?
        private get() {
            return filteredTrainsListBackLiveData.getValue()
        }

    private fun setFilteredTrainsListBack(filteredTrainsListBack: MutableList<TrainTripModel>?) {
        (filteredTrainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(filteredTrainsListBack)
    }

    /**
     * Full train list for the non-zero segment. postFullTrainsList with a non-zero id writes here
     * from other threads.
     */
    private var fullTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fullTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fullTrainsListBackData == null) {
                fullTrainsListBackData = MutableLiveData()
                fullTrainsListBackData!!.setValue(null)
            }
            return fullTrainsListBackData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val fullTrainsListBack: MutableList<TrainTripModel>?
        private get() {
            return fullTrainsListBackLiveData.getValue()
        }

    private fun setFullTrainsListBack(fullTrainsListBack: MutableList<TrainTripModel>?) {
        (fullTrainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(fullTrainsListBack)
    }

    /**
     * Fast-filtered train list for the non-zero segment.
     */
    private var fastFilteredTrainsListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val fastFilteredTrainsListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (fastFilteredTrainsListBackData == null) {
                fastFilteredTrainsListBackData = MutableLiveData()
                fastFilteredTrainsListBackData!!.setValue(null)
            }
            return fastFilteredTrainsListBackData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val fastFilteredTrainsListBack: MutableList<TrainTripModel>?
        private get() {
            return fastFilteredTrainsListBackLiveData.getValue()
        }

    private fun setFastFilteredTrainsListBack(fastFilteredTrainsListBack: MutableList<TrainTripModel>?) {
        (fastFilteredTrainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(fastFilteredTrainsListBack)
    }

    /**
     * Sorted train list for the non-zero segment.
     */
    private var sortedTrainListBackData: MutableLiveData<MutableList<TrainTripModel>?>? = null
    val sortedTrainListBackLiveData: LiveData<MutableList<TrainTripModel>?>
        get() {
            if (sortedTrainListBackData == null) {
                sortedTrainListBackData = MutableLiveData()
                sortedTrainListBackData!!.setValue(null)
            }
            return sortedTrainListBackData as MutableLiveData<MutableList<TrainTripModel>?>
        }
    private val sortedTrainListBack: MutableList<TrainTripModel>?
        private get() {
            return sortedTrainListBackLiveData.getValue()
        }

    private fun setSortedTrainListBack(sortedTrainListBack: MutableList<TrainTripModel>?) {
        (sortedTrainListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).setValue(sortedTrainListBack)
    }

    /**
     * Selected date for the non-zero segment. setSelectedDate copies every value written here into
     * backSegmentStartDate as well.
     */
    private var selectedDateBackData: MutableLiveData<Date?>? = null
    val selectedDateBackLiveData: LiveData<Date?>
        get() {
            if (selectedDateBackData == null) {
                selectedDateBackData = MutableLiveData()
                selectedDateBackData!!.setValue(null)
            }
            return selectedDateBackData as MutableLiveData<Date?>
        }
    private val selectedDateBack: Date?
        private get() {
            return selectedDateBackLiveData.getValue()
        }

    /**
     * Raises updateCalendar. Together with the backSegmentStartDate setter and the last line of
     * setSelectedDate, one setSelectedDate(1, d) call sets the flag three times.
     */
    private fun setSelectedDateBack(selectedDateBack: Date?) {
        (selectedDateBackLiveData as MutableLiveData<Date?>).setValue(selectedDateBack)
        updateCalendar = true
    }

    /**
     * Search criteria for segment 0, stored as given. This class never builds criteria from the
     * city, code or date holders.
     */
    private var trainSearchCriteriaModelThereData: MutableLiveData<SimpleTrainSearchCriteriaModel?>? = null
    val trainSearchCriteriaModelThereLiveData: LiveData<SimpleTrainSearchCriteriaModel?> get() {
        if (trainSearchCriteriaModelThereData == null) {
            trainSearchCriteriaModelThereData = MutableLiveData()
            trainSearchCriteriaModelThereData!!.setValue(null)
        }
        return trainSearchCriteriaModelThereData as MutableLiveData<SimpleTrainSearchCriteriaModel?>
    }

    /**
     * Private reader used by getTrainSearchCriteriaModel when segmentId is 0.
     */
    private fun getTrainSearchCriteriaModelThere(): SimpleTrainSearchCriteriaModel? {
        return trainSearchCriteriaModelThereLiveData
            .getValue()
    }

    private fun setTrainSearchCriteriaModelThere(trainSearchCriteriaModelThere: SimpleTrainSearchCriteriaModel?) {
        (trainSearchCriteriaModelThereLiveData as MutableLiveData<SimpleTrainSearchCriteriaModel?>).setValue(trainSearchCriteriaModelThere)
    }

    /**
     * Search result for segment 0. This class only stores it and does not read trains out of it
     * into any list holder.
     */
    private var trainSearchResultModelThereData: MutableLiveData<TrainSearchResultModel?>? = null
    val trainSearchResultModelThereLiveData: LiveData<TrainSearchResultModel?>
        get() {
            if (trainSearchResultModelThereData == null) {
                trainSearchResultModelThereData = MutableLiveData()
                trainSearchResultModelThereData!!.setValue(null)
            }
            return trainSearchResultModelThereData as MutableLiveData<TrainSearchResultModel?>
        }
    private val trainSearchResultModelThere: TrainSearchResultModel?
        private get() {
            return trainSearchResultModelThereLiveData.getValue()
        }

    private fun setTrainSearchResultModelThere(trainSearchResultModelThere: TrainSearchResultModel?) {
        (trainSearchResultModelThereLiveData as MutableLiveData<TrainSearchResultModel?>).setValue(trainSearchResultModelThere)
    }

    /**
     * Search criteria for the non-zero segment.
     */
    private var trainSearchCriteriaModelBackData: MutableLiveData<SimpleTrainSearchCriteriaModel?>? = null
    val trainSearchCriteriaModelBackLiveData: LiveData<SimpleTrainSearchCriteriaModel?>
        get() {
            if (trainSearchCriteriaModelBackData == null) {
                trainSearchCriteriaModelBackData = MutableLiveData()
                trainSearchCriteriaModelBackData!!.setValue(null)
            }
            return trainSearchCriteriaModelBackData as MutableLiveData<SimpleTrainSearchCriteriaModel?>
        }
    private val trainSearchCriteriaModelBack: SimpleTrainSearchCriteriaModel?
        private get() {
            return trainSearchCriteriaModelBackLiveData.getValue()
        }

    private fun setTrainSearchCriteriaModelBack(trainSearchCriteriaModelBack: SimpleTrainSearchCriteriaModel?) {
        (trainSearchCriteriaModelBackLiveData as MutableLiveData<SimpleTrainSearchCriteriaModel?>).setValue(trainSearchCriteriaModelBack)
    }

    /**
     * Search result for the non-zero segment, read through a private function rather than a
     * private property; both forms go through the same lazy getter.
     */
    private var trainSearchResultModelBackData: MutableLiveData<TrainSearchResultModel?>? = null
    val trainSearchResultModelBackLiveData: LiveData<TrainSearchResultModel?> get() {
        if (trainSearchResultModelBackData == null) {
            trainSearchResultModelBackData = MutableLiveData()
            trainSearchResultModelBackData!!.setValue(null)
        }
        return trainSearchResultModelBackData as MutableLiveData<TrainSearchResultModel?>
    }

    private fun getTrainSearchResultModelBack(): TrainSearchResultModel? {
        return trainSearchResultModelBackLiveData.getValue()
    }

    private fun setTrainSearchResultModelBack(trainSearchResultModelBack: TrainSearchResultModel?) {
        (trainSearchResultModelBackLiveData as MutableLiveData<TrainSearchResultModel?>).setValue(trainSearchResultModelBack)
    }

    /**
     * Start date of the non-zero segment. It is written directly through the public property and
     * also by setSelectedDate for any non-zero segment.
     */
    private var backSegmentStartDateData: MutableLiveData<Date?>? = null
    fun getBackSegmentStartDateLiveData(): LiveData<Date?> {
        if (backSegmentStartDateData == null) {
            backSegmentStartDateData = MutableLiveData()
            backSegmentStartDateData!!.setValue(null)
        }
        return backSegmentStartDateData as MutableLiveData<Date?>
    }

    /**
     * Public property: reads come from the holder. setSelectedDate(1, d) stores d here as well as
     * in selectedDateBack, so the two match after such a call.
     */
    var backSegmentStartDate: Date? get() {
        return getBackSegmentStartDateLiveData().getValue()
    }

    set(backSegmentStartDate) {
        (getBackSegmentStartDateLiveData() as MutableLiveData<Date?>).setValue(backSegmentStartDate)
        // The setter raises updateCalendar for every value, including the null written by
        // setDefaults.
        updateCalendar = true
    }

    /**
     * Start date of segment 0. Unlike backSegmentStartDate, setSelectedDate(0, ...) does not write
     * it; within this class, only setDefaults changes it, by setting it to null.
     */
    private var toSegmentStartDateData: MutableLiveData<Date?>? = null
    fun getToSegmentStartDateLiveData(): LiveData<Date?> {
        if (toSegmentStartDateData == null) {
            toSegmentStartDateData = MutableLiveData()
            toSegmentStartDateData!!.setValue(null)
        }
        return toSegmentStartDateData as MutableLiveData<Date?>
    }

    var toSegmentStartDate: Date? get() {
        return getToSegmentStartDateLiveData().getValue()
    }

    set(toSegmentStartDate) {
        (getToSegmentStartDateLiveData() as MutableLiveData<Date?>).setValue(toSegmentStartDate)
        // Raises updateCalendar for every value, null included.
        updateCalendar = true
    }

    /**
     * Search depth settings. They are seeded with a new SearchDepthsModel rather than null, so the
     * holder never starts empty.
     */
    private var searchDepthsData: MutableLiveData<SearchDepthsModel>? = null

    fun getSearchDepthsLiveData(): LiveData<SearchDepthsModel> {
        if (searchDepthsData == null) {
            searchDepthsData = MutableLiveData()
            // This seed is what lets the searchDepths getter use !! without failing on the first
            // read.
            searchDepthsData!!.setValue(SearchDepthsModel())
        }
        return searchDepthsData as MutableLiveData<SearchDepthsModel>
    }

    /**
     * Non-null property. The setter accepts only SearchDepthsModel, so nothing written through it
     * can make the !! fail.
     */
    var searchDepths: SearchDepthsModel get() {
        return getSearchDepthsLiveData().getValue()!!
    }

    set(searchDepths) {
        (getSearchDepthsLiveData() as MutableLiveData<SearchDepthsModel>).setValue(searchDepths)
        // Raises updateCalendar, including when setDefaults puts in a fresh SearchDepthsModel.
        updateCalendar = true
    }

    /**
     * The adAgreement flag holder, seeded with false.
     */
    private var adAgreementData: MutableLiveData<Boolean>? = null
    fun getAdAgreementLiveData(): LiveData<Boolean> {
        if (adAgreementData == null) {
            adAgreementData = MutableLiveData()
            adAgreementData!!.setValue(false)
        }
        // The cast here is only to LiveData, unlike the MutableLiveData casts elsewhere. Callers
        // see the same object either way.
        return adAgreementData as LiveData<Boolean>
    }

    var adAgreement: Boolean get() {
        // Falls back to false if the holder ever holds null, so the getter never throws.
        return getAdAgreementLiveData().getValue() ?: false
    }

    set(adAgreement) {
        (getAdAgreementLiveData() as MutableLiveData<Boolean>).setValue(adAgreement)
    }

    /**
     * Promo departure date ranges. The holder is declared with a non-null List, yet it is seeded
     * with null through the Java setter, which is why the property reading it is nullable.
     */
    private var departurePromoRangesToData: MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>>? = null
    fun getDeparturePromoRangesLiveData(): LiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>> {
        if (departurePromoRangesToData == null) {
            departurePromoRangesToData = MutableLiveData()
            departurePromoRangesToData!!.setValue(null)
        }
        return departurePromoRangesToData as MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>>
    }

    /**
     * Reads the ranges, or null until set and again after setDefaults.
     */
    var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>? get() {
        return getDeparturePromoRangesLiveData().getValue()
    }

    set(departurePromoRanges) {
        (getDeparturePromoRangesLiveData() as MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>>).setValue(departurePromoRanges)
        // Raises updateCalendar, so any change of promo ranges, including clearing them, also
        // signals a calendar refresh.
        updateCalendar = true
    }

    /**
     * Station code stored with minPriceStationCodeFrom. Neither this nor the To code touches
     * updateCalendar.
     */
    private var minPriceStationCodeFromData: MutableLiveData<String?>? = null
    fun getMinPriceStationCodeFromLiveData(): LiveData<String?> {
        if (minPriceStationCodeFromData == null) {
            minPriceStationCodeFromData = MutableLiveData()
            minPriceStationCodeFromData!!.setValue(null)
        }
        return minPriceStationCodeFromData as MutableLiveData<String?>
    }

    var minPriceStationCodeFrom: String? get() {
        return getMinPriceStationCodeFromLiveData().getValue()
    }

    set(minPriceStationCodeFrom) {
        (getMinPriceStationCodeFromLiveData() as MutableLiveData<String?>).setValue(minPriceStationCodeFrom)
    }

    /**
     * Counterpart of minPriceStationCodeFrom. Both are set back to null by setDefaults.
     */
    private var minPriceStationCodeToData: MutableLiveData<String?>? = null
    fun getMinPriceStationCodeToLiveData(): LiveData<String?> {
        if (minPriceStationCodeToData == null) {
            minPriceStationCodeToData = MutableLiveData()
            minPriceStationCodeToData!!.setValue(null)
        }
        return minPriceStationCodeToData as MutableLiveData<String?>
    }

    var minPriceStationCodeTo: String? get() {
        return getMinPriceStationCodeToLiveData().getValue()
    }

    set(minPriceStationCodeTo) {
        (getMinPriceStationCodeToLiveData() as MutableLiveData<String?>).setValue(minPriceStationCodeTo)
    }

    /**
     * Holder for name, seeded with an empty string.
     */
    private var nameData: MutableLiveData<String>? = null
    fun getNameLiveData(): LiveData<String> {
        if (nameData == null) {
            nameData = MutableLiveData()
            nameData!!.setValue("")
        }
        return nameData as LiveData<String>
    }

    var name: String get() {
        // The elvis fallback keeps the getter non-null even if the holder is empty.
        return getNameLiveData().getValue() ?: ""
    }

    set(name) {
        (getNameLiveData() as MutableLiveData<String>).setValue(name)
    }

    /**
     * Holder for email, seeded with an empty string and reset to an empty string by setDefaults.
     */
    private var emailData: MutableLiveData<String>? = null
    fun getEmailLiveData(): LiveData<String> {
        if (emailData == null) {
            emailData = MutableLiveData()
            emailData!!.setValue("")
        }
        return emailData as LiveData<String>
    }

    var email: String get() {
        return getEmailLiveData().getValue() ?: ""
    }

    set(email) {
        (getEmailLiveData() as MutableLiveData<String>).setValue(email)
    }

    /**
     * Holder for phone, with the same empty-string seed, fallback and reset as name and email.
     */
    private var phoneData: MutableLiveData<String>? = null
    fun getPhoneLiveData(): LiveData<String> {
        if (phoneData == null) {
            phoneData = MutableLiveData()
            phoneData!!.setValue("")
        }
        return phoneData as LiveData<String>
    }

    var phone: String get() {
        return getPhoneLiveData().getValue() ?: ""
    }

    set(phone) {
        (getPhoneLiveData() as MutableLiveData<String>).setValue(phone)
    }

    /**
     * The pdAgreement flag holder, seeded with false. Its getter falls back to false like
     * adAgreement's.
     */
    private var pdAgreementData: MutableLiveData<Boolean>? = null
    fun getPdAgreementLiveData(): LiveData<Boolean> {
        if (pdAgreementData == null) {
            pdAgreementData = MutableLiveData()
            pdAgreementData!!.setValue(false)
        }
        return pdAgreementData as LiveData<Boolean>
    }

    var pdAgreement: Boolean get() {
        return getPdAgreementLiveData().getValue() ?: false
    }

    set(pdAgreement) {
        (getPdAgreementLiveData() as MutableLiveData<Boolean>).setValue(pdAgreement)
    }

    /**
     * Holds passCnt, seeded with 1 rather than 0, and setDefaults restores 1.
     */
    private var passCntData: MutableLiveData<Int>? = null
    fun getPassCntLiveData(): LiveData<Int> {
        if (passCntData == null) {
            passCntData = MutableLiveData()
            passCntData!!.setValue(1)
        }
        return passCntData as MutableLiveData<Int>
    }

    var passCnt: Int get() {
        // The !! holds because the holder is seeded with 1 and the setter only takes a non-null
        // Int.
        return getPassCntLiveData().getValue()!!
    }

    set(passCnt) {
        (getPassCntLiveData() as MutableLiveData<Int>).setValue(passCnt)
    }

    /**
     * The shared calendar refresh flag. It is raised by the setters of both selected trains and
     * dates, both segment start dates, searchDepths and departurePromoRanges, and by
     * setSelectedDate.
     */
    private var updateCalendarData: MutableLiveData<Boolean>? = null
    val updateCalendarLiveData: LiveData<Boolean> get() {
        if (updateCalendarData == null) {
            updateCalendarData = MutableLiveData()
            updateCalendarData!!.setValue(false)
        }
        return updateCalendarData as MutableLiveData<Boolean>
    }

    /**
     * Within this class, only setDefaults writes false here, and later steps of setDefaults raise
     * it again. Clearing the flag after reacting to it is up to callers.
     */
    var updateCalendar: Boolean get() {
        return updateCalendarLiveData.getValue()!!
    }

    set(updateCalendar) {
        (updateCalendarLiveData as MutableLiveData<Boolean>).setValue(updateCalendar)
    }

    /**
     * Progress flag, seeded with false.
     */
    private var isInProgressData: MutableLiveData<Boolean>? = null
    val isInProgressLiveData: LiveData<Boolean> get() {
        if (isInProgressData == null) {
            isInProgressData = MutableLiveData()
            isInProgressData!!.setValue(false)
        }
        return isInProgressData as MutableLiveData<Boolean>
    }

    /**
     * The setter uses setValue, so it may only run on the main thread.
     */
    var isInProgress: Boolean
        get() {
            return isInProgressLiveData.getValue()!!
        }

    set(isInProgress) {
        (isInProgressLiveData as MutableLiveData<Boolean>).setValue(isInProgress)
    }

    /**
     * Uses postValue for background threads. The getter keeps returning the old value until the
     * main thread applies the post, and several posts made before then are delivered as the last
     * one only.
     */
    fun postIsInProgress(isInProgress: Boolean) {
        (isInProgressLiveData as MutableLiveData<Boolean>).postValue(isInProgress)
    }

    /**
     * Separate progress flag for seats, with no post variant.
     */
    private var isSeatsProgressData: MutableLiveData<Boolean>? = null
    val isSeatsProgressLiveData: LiveData<Boolean> get() {
        if (isSeatsProgressData == null) {
            isSeatsProgressData = MutableLiveData()
            isSeatsProgressData!!.setValue(false)
        }
        return isSeatsProgressData as MutableLiveData<Boolean>
    }

    var isSeatsProgress: Boolean
        get() {
            return isSeatsProgressLiveData.getValue()!!
        }

    set(isSeatsProgress) {
        (isSeatsProgressLiveData as MutableLiveData<Boolean>).setValue(isSeatsProgress)
    }

    /**
     * Scroll request flag. Setting it true asks an observer to act; nothing here sets it back
     * except setDefaults or a caller.
     */
    private var scrollToTopData: MutableLiveData<Boolean>? = null
    val scrollToTopLiveData: LiveData<Boolean> get() {
        if (scrollToTopData == null) {
            scrollToTopData = MutableLiveData()
            scrollToTopData!!.setValue(false)
        }
        return scrollToTopData as MutableLiveData<Boolean>
    }

    var scrollToTop: Boolean
        get() {
            return scrollToTopLiveData.getValue()!!
        }

    set(scrollToTop) {
        (scrollToTopLiveData as MutableLiveData<Boolean>).setValue(scrollToTop)
    }

    /**
     * Posting variant of the scrollToTop setter, for callers off the main thread.
     */
    fun postScrollToTop(scrollToTop: Boolean) {
        (scrollToTopLiveData as MutableLiveData<Boolean>).postValue(scrollToTop)
    }

    /**
     * Dialog trigger flag for showNoRegDialog, seeded with false.
     */
    private var showNoRegDialogData: MutableLiveData<Boolean>? = null
    val showNoRegDialogLiveData: LiveData<Boolean> get() {
        if (showNoRegDialogData == null) {
            showNoRegDialogData = MutableLiveData()
            showNoRegDialogData!!.setValue(false)
        }
        return showNoRegDialogData as MutableLiveData<Boolean>
    }

    var showNoRegDialog: Boolean
        get() {
            return showNoRegDialogLiveData.getValue()!!
        }

    set(showNoRegDialog) {
        (showNoRegDialogLiveData as MutableLiveData<Boolean>).setValue(showNoRegDialog)
    }

    /**
     * Dialog trigger flag for showSpecSaleDialog, seeded with false.
     */
    private var showSpecSaleDialogData: MutableLiveData<Boolean>? = null
    val showSpecSaleDialogLiveData: LiveData<Boolean> get() {
        if (showSpecSaleDialogData == null) {
            showSpecSaleDialogData = MutableLiveData()
            showSpecSaleDialogData!!.setValue(false)
        }
        return showSpecSaleDialogData as MutableLiveData<Boolean>
    }

    var showSpecSaleDialog: Boolean
        get() {
            return showSpecSaleDialogLiveData.getValue()!!
        }

    set(showSpecSaleDialog) {
        (showSpecSaleDialogLiveData as MutableLiveData<Boolean>).setValue(showSpecSaleDialog)
    }

    /**
     * Refreshing flag with both a main-thread setter and postIsRefreshing.
     */
    private var isRefreshingData: MutableLiveData<Boolean>? = null
    val isRefreshingLiveData: LiveData<Boolean> get() {
        if (isRefreshingData == null) {
            isRefreshingData = MutableLiveData()
            isRefreshingData!!.setValue(false)
        }
        return isRefreshingData as MutableLiveData<Boolean>
    }

    var isRefreshing: Boolean
        get() {
            return isRefreshingLiveData.getValue()!!
        }

    set(isRefreshing) {
        (isRefreshingLiveData as MutableLiveData<Boolean>).setValue(isRefreshing)
    }

    fun postIsRefreshing(isRefreshing: Boolean) {
        (isRefreshingLiveData as MutableLiveData<Boolean>).postValue(isRefreshing)
    }

    /**
     * Flag marking that a list refresh finished. postIsListRefreshed writes it from other threads.
     */
    private var isListRefreshedData: MutableLiveData<Boolean>? = null
    val isListRefreshedLiveData: LiveData<Boolean> get() {
        if (isListRefreshedData == null) {
            isListRefreshedData = MutableLiveData()
            isListRefreshedData!!.setValue(false)
        }
        return isListRefreshedData as MutableLiveData<Boolean>
    }

    var isListRefreshed: Boolean
        get() {
            return isListRefreshedLiveData.getValue()!!
        }

    set(isListRefreshed) {
        (isListRefreshedLiveData as MutableLiveData<Boolean>).setValue(isListRefreshed)
    }

    fun postIsListRefreshed(isListRefreshed: Boolean) {
        (isListRefreshedLiveData as MutableLiveData<Boolean>).postValue(isListRefreshed)
    }

    /**
     * Exposed through a function named like a property, with a read-only val and a separate
     * setFromPromo function instead of a var setter.
     */
    private var isFromPromoData: MutableLiveData<Boolean>? = null
    fun isFromPromoLiveData(): LiveData<Boolean> {
        if (isFromPromoData == null) {
            isFromPromoData = MutableLiveData()
            isFromPromoData!!.setValue(false)
        }
        return isFromPromoData as MutableLiveData<Boolean>
    }

    /**
     * The !! relies on the false seed. setFromPromo is the only way to change the value.
     */
    val isFromPromo: Boolean
        get() {
            return isFromPromoLiveData().getValue()!!
        }

    fun setFromPromo(isFromPromo: Boolean) {
        (isFromPromoLiveData() as MutableLiveData<Boolean>).setValue(isFromPromo)
    }

    /**
     * One of two separate deep-link flags whose names differ only in the case of one letter.
     * Writing isFromDeepLink never changes isFromDeeplink, and setDefaults clears both.
     */
    private var isFromDeepLinkData: MutableLiveData<Boolean>? = null
    fun isFromDeepLinkLiveData(): LiveData<Boolean> {
        if (isFromDeepLinkData == null) {
            isFromDeepLinkData = MutableLiveData()
            isFromDeepLinkData!!.setValue(false)
        }
        return isFromDeepLinkData as MutableLiveData<Boolean>
    }

    var isFromDeepLink: Boolean
        get() {
            return isFromDeepLinkLiveData().getValue()!!
        }

    set(isFromDeepLink) {
        (isFromDeepLinkLiveData() as MutableLiveData<Boolean>).setValue(isFromDeepLink)
    }

    /**
     * The second deep-link flag, with its own holder and getter function. Callers must use the
     * same spelling on both sides to meet on one value.
     */
    private var isFromDeeplinkData: MutableLiveData<Boolean>? = null
    fun isFromDeeplinkLiveData(): LiveData<Boolean> {
        if (isFromDeeplinkData == null) {
            isFromDeeplinkData = MutableLiveData()
            isFromDeeplinkData!!.setValue(false)
        }
        return isFromDeeplinkData as MutableLiveData<Boolean>
    }

    var isFromDeeplink: Boolean
        get() {
            return isFromDeeplinkLiveData().getValue()!!
        }

    set(isFromDeeplink) {
        (isFromDeeplinkLiveData() as MutableLiveData<Boolean>).setValue(isFromDeeplink)
    }

    /**
     * fromFilters flag, seeded with false and reset to false by setDefaults.
     */
    private var fromFiltersData: MutableLiveData<Boolean>? = null
    fun getFromFiltersLiveData(): LiveData<Boolean> {
        if (fromFiltersData == null) {
            fromFiltersData = MutableLiveData()
            fromFiltersData!!.setValue(false)
        }
        return fromFiltersData as MutableLiveData<Boolean>
    }

    var fromFilters: Boolean get() {
        return getFromFiltersLiveData().getValue()!!
    }

    set(fromFilters) {
        (getFromFiltersLiveData() as MutableLiveData<Boolean>).setValue(fromFilters)
    }

    /**
     * Starts as false here, but setDefaults sets it to true, so a fresh instance and a reset one
     * differ until something writes it.
     */
    private var enableFilterData: MutableLiveData<Boolean>? = null
    val enableFilterLiveData: LiveData<Boolean> get() {
        if (enableFilterData == null) {
            enableFilterData = MutableLiveData()
            enableFilterData!!.setValue(false)
        }
        return enableFilterData as MutableLiveData<Boolean>
    }

    var enableFilter: Boolean get() {
        return enableFilterLiveData.getValue()!!
    }

    set(enableFilter) {
        (enableFilterLiveData as MutableLiveData<Boolean>).setValue(enableFilter)
    }

    /**
     * Posting variant of the enableFilter setter, for callers off the main thread.
     */
    fun postEnableFilter(enableFilter: Boolean) {
        (enableFilterLiveData as MutableLiveData<Boolean>).postValue(enableFilter)
    }

    /**
     * Starts as true, and setDefaults restores true. It is the only Boolean holder here besides
     * enableFilter that setDefaults leaves true.
     */
    private var isToolButtonsEnabledData: MutableLiveData<Boolean>? = null
    fun isToolButtonsEnabledLiveData(): LiveData<Boolean> {
        if (isToolButtonsEnabledData == null) {
            isToolButtonsEnabledData = MutableLiveData()
            isToolButtonsEnabledData!!.setValue(true)
        }
        return isToolButtonsEnabledData as MutableLiveData<Boolean>
    }

    var isToolButtonsEnabled: Boolean
        get() {
            return isToolButtonsEnabledLiveData().getValue()!!
        }

    set(isToolButtonsEnabled) {
        (isToolButtonsEnabledLiveData() as MutableLiveData<Boolean>).setValue(isToolButtonsEnabled)
    }

    /**
     * Posting variant of the isToolButtonsEnabled setter, for callers off the main thread.
     */
    fun postIsToolButtonsEnabled(isToolButtonsEnabled: Boolean) {
        (isToolButtonsEnabledLiveData() as MutableLiveData<Boolean>).postValue(isToolButtonsEnabled)
    }

    /**
     * Warning list holder, seeded with null.
     */
    private var warningsData: MutableLiveData<List<Warning>?>? = null
    val warningsLiveData: LiveData<List<Warning>?>
        get() {
            if (warningsData == null) {
                warningsData = MutableLiveData()
                warningsData!!.setValue(null)
            }
            return warningsData as MutableLiveData<List<Warning>?>
        }

    /**
     * The setter uses postValue, unlike most setters here, so reading warnings right after
     * assigning it returns the previous list until the main thread applies the post.
     */
    var warnings: List<Warning>? get() {
        return warningsLiveData.getValue()
    }

    set(warnings) {
        (warningsLiveData as MutableLiveData<List<Warning>?>).postValue(warnings)
    }

    /**
     * Seeded with a new FastFilterModel instead of null. The setter accepts null, so the getter
     * stays nullable.
     */
    private var fastFilterModelData: MutableLiveData<FastFilterModel?>? = null
    val fastFilterModelLiveData: LiveData<FastFilterModel?>
        get() {
            if (fastFilterModelData == null) {
                fastFilterModelData = MutableLiveData()
                fastFilterModelData!!.setValue(FastFilterModel())
            }
            return fastFilterModelData as MutableLiveData<FastFilterModel?>
        }
    var fastFilterModel: FastFilterModel?
        get() {
            return fastFilterModelLiveData.getValue()
        }

    set(model) {
        (fastFilterModelLiveData as MutableLiveData<FastFilterModel?>).setValue(model)
    }

    /**
     * Currently chosen fast filter type, null when none is chosen. This class never links it to
     * fastFilterModel.
     */
    private var selectedFastFilterData: MutableLiveData<FastFilterType?>? = null
    val selectedFastFilterLiveData: LiveData<FastFilterType?>
        get() {
            if (selectedFastFilterData == null) {
                selectedFastFilterData = MutableLiveData()
                selectedFastFilterData!!.setValue(null)
            }
            return selectedFastFilterData as MutableLiveData<FastFilterType?>
        }
    var selectedFastFilter: FastFilterType?
        get() {
            return selectedFastFilterLiveData.getValue()
        }

    set(type) {
        (selectedFastFilterLiveData as MutableLiveData<FastFilterType?>).setValue(type)
    }

    /**
     * isErrorOnRoute flag, seeded with false and reset to false by setDefaults.
     */
    private var isErrorOnRouteData: MutableLiveData<Boolean>? = null
    val isErrorOnRouteLiveData: LiveData<Boolean>
        get() {
            if (isErrorOnRouteData == null) {
                isErrorOnRouteData = MutableLiveData()
                isErrorOnRouteData!!.setValue(false)
            }
            return isErrorOnRouteData as MutableLiveData<Boolean>
        }
    var isErrorOnRoute: Boolean
        get() {
            return isErrorOnRouteLiveData.getValue()!!
        }

    set(isErrorOnRoute) {
        (isErrorOnRouteLiveData as MutableLiveData<Boolean>).setValue(isErrorOnRoute)
    }

    /**
     * Dialog trigger for sorting. This class never sorts anything itself; it only stores the flag.
     */
    private var showTrainListSortingDialogData: MutableLiveData<Boolean>? = null
    val showTrainListSortingDialogLiveData: LiveData<Boolean> get() {
        if (showTrainListSortingDialogData == null) {
            showTrainListSortingDialogData = MutableLiveData()
            showTrainListSortingDialogData!!.setValue(false)
        }
        return showTrainListSortingDialogData as MutableLiveData<Boolean>
    }

    var showTrainListSortingDialog: Boolean
        get() {
            return showTrainListSortingDialogLiveData.getValue()!!
        }

    set(showTrainListSortingDialog) {
        (showTrainListSortingDialogLiveData as MutableLiveData<Boolean>).setValue(showTrainListSortingDialog)
    }

    /**
     * Progress flag with a main-thread setter and a posting variant.
     */
    private var showAlphaProgressData: MutableLiveData<Boolean>? = null
    val showAlphaProgressLiveData: LiveData<Boolean> get() {
        if (showAlphaProgressData == null) {
            showAlphaProgressData = MutableLiveData()
            showAlphaProgressData!!.setValue(false)
        }
        return showAlphaProgressData as MutableLiveData<Boolean>
    }

    var showAlphaProgress: Boolean
        get() {
            return showAlphaProgressLiveData.getValue()!!
        }

    set(showAlphaProgress) {
        (showAlphaProgressLiveData as MutableLiveData<Boolean>).setValue(showAlphaProgress)
    }

    fun postShowAlphaProgress(showAlphaProgress: Boolean) {
        (showAlphaProgressLiveData as MutableLiveData<Boolean>).postValue(showAlphaProgress)
    }

    /**
     * Referrer string, null until set and reset to null by setDefaults.
     */
    private var referrerData: MutableLiveData<String?>? = null
    fun getReferrerLiveData(): LiveData<String?> {
        if (referrerData == null) {
            referrerData = MutableLiveData()
            referrerData!!.setValue(null)
        }
        return referrerData as MutableLiveData<String?>
    }

    var referrer: String? get() {
        return getReferrerLiveData().getValue()
    }

    set(referrer) {
        (getReferrerLiveData() as MutableLiveData<String?>).setValue(referrer)
    }

    /**
     * City model held in dlOriginCity. postDLOriginCity writes it from background threads.
     */
    private var dlOriginCityData: MutableLiveData<CityModel?>? = null
    fun getDlOriginCityLiveData(): LiveData<CityModel?> {
        if (dlOriginCityData == null) {
            dlOriginCityData = MutableLiveData()
            dlOriginCityData!!.setValue(null)
        }
        return dlOriginCityData as MutableLiveData<CityModel?>
    }

    var dlOriginCity: CityModel? get() {
        return getDlOriginCityLiveData().getValue()
    }

    set(dlOriginCity) {
        (getDlOriginCityLiveData() as MutableLiveData<CityModel?>).setValue(dlOriginCity)
    }

    /**
     * Posts the city, so getDlOriginCityLiveData().getValue() still shows the previous city until
     * the main thread applies it.
     */
    fun postDLOriginCity(city: CityModel?) {
        (getDlOriginCityLiveData() as MutableLiveData<CityModel?>).postValue(city)
    }

    /**
     * Counterpart of dlOriginCity with the same setter and post variant.
     */
    private var dlDestinationCityData: MutableLiveData<CityModel?>? = null
    fun getDlDestinationCityLiveData(): LiveData<CityModel?> {
        if (dlDestinationCityData == null) {
            dlDestinationCityData = MutableLiveData()
            dlDestinationCityData!!.setValue(null)
        }
        return dlDestinationCityData as MutableLiveData<CityModel?>
    }

    var dlDestinationCity: CityModel? get() {
        return getDlDestinationCityLiveData().getValue()
    }

    set(dlDestinationCity) {
        (getDlDestinationCityLiveData() as MutableLiveData<CityModel?>).setValue(dlDestinationCity)
    }

    fun postDLDestinationCity(city: CityModel?) {
        (getDlDestinationCityLiveData() as MutableLiveData<CityModel?>).postValue(city)
    }

    /**
     * Seeded with an empty string, although the type allows null, and setDefaults also writes an
     * empty string. A null appears only if a caller assigns one.
     */
    private var dlFromCityData: MutableLiveData<String?>? = null
    fun getDlFromCityLiveData(): LiveData<String?> {
        if (dlFromCityData == null) {
            dlFromCityData = MutableLiveData()
            dlFromCityData!!.setValue("")
        }
        return dlFromCityData as MutableLiveData<String?>
    }

    var dlFromCity: String? get() {
        return getDlFromCityLiveData().getValue()
    }

    set(dlFromCity) {
        (getDlFromCityLiveData() as MutableLiveData<String?>).setValue(dlFromCity)
    }

    /**
     * Same empty-string seed and reset as dlFromCity.
     */
    private var dlToCityData: MutableLiveData<String?>? = null
    fun getDlToCityLiveData(): LiveData<String?> {
        if (dlToCityData == null) {
            dlToCityData = MutableLiveData()
            dlToCityData!!.setValue("")
        }
        return dlToCityData as MutableLiveData<String?>
    }

    var dlToCity: String? get() {
        return getDlToCityLiveData().getValue()
    }

    set(dlToCity) {
        (getDlToCityLiveData() as MutableLiveData<String?>).setValue(dlToCity)
    }

    /**
     * Date list seeded with an empty ArrayList, so the getter's !! holds from the first read.
     */
    private var dlDateData: MutableLiveData<MutableList<Date>>? = null
    fun getDlDateLiveData(): LiveData<MutableList<Date>> {
        if (dlDateData == null) {
            dlDateData = MutableLiveData()
            dlDateData!!.setValue(ArrayList())
        }
        return dlDateData as MutableLiveData<MutableList<Date>>
    }

    /**
     * Returns the stored list object. Adding dates to it changes the held value without notifying
     * observers; assigning a new list notifies them.
     */
    var dlDate: MutableList<Date> get() {
        return getDlDateLiveData().getValue()!!
    }

    set(dlDate) {
        (getDlDateLiveData() as MutableLiveData<MutableList<Date>>).setValue(dlDate)
    }

    /**
     * List of strings held in trainFilterFromDeepLink, null until set. This class never applies it
     * to filterModel or to any train list.
     */
    private var trainFilterFromDeepLinkData: MutableLiveData<MutableList<String>?>? = null
    fun getTrainFilterFromDeepLinkLiveData(): LiveData<MutableList<String>?> {
        if (trainFilterFromDeepLinkData == null) {
            trainFilterFromDeepLinkData = MutableLiveData()
            trainFilterFromDeepLinkData!!.setValue(null)
        }
        return trainFilterFromDeepLinkData as MutableLiveData<MutableList<String>?>
    }

    var trainFilterFromDeepLink: MutableList<String>?
        get() {
            return getTrainFilterFromDeepLinkLiveData().getValue()
        }

    set(trainFilterFromDeepLink) {
        (getTrainFilterFromDeepLinkLiveData() as MutableLiveData<MutableList<String>?>).setValue(trainFilterFromDeepLink)
    }

    /**
     * Background-thread variant of the trainFilterFromDeepLink setter. The posted list reaches the
     * getter only after the main thread runs.
     */
    fun postTrainFilterFromDeepLink(trainFilterFromDeepLink: MutableList<String>?) {
        (getTrainFilterFromDeepLinkLiveData() as MutableLiveData<MutableList<String>?>).postValue(trainFilterFromDeepLink)
    }

    /**
     * Filter settings, null until set. This class never applies them to any train list.
     */
    private var filterModelData: MutableLiveData<FilterModel?>? = null
    val filterModelLiveData: LiveData<FilterModel?>
        get() {
            if (filterModelData == null) {
                filterModelData = MutableLiveData()
                filterModelData!!.setValue(null)
            }
            return filterModelData as MutableLiveData<FilterModel?>
        }
    var filterModel: FilterModel?
        get() {
            return filterModelLiveData.getValue()
        }

    set(filterModel) {
        (filterModelLiveData as MutableLiveData<FilterModel?>).setValue(filterModel)
    }

    /**
     * Any segmentId other than 0 reads the back holder. For example, 1, 2 and -1 all return the
     * same date.
     */
    fun getSelectedDate(segmentId: Int): Date? {
        return if (segmentId == 0) {
            selectedDateThere
        } else {
            selectedDateBack
        }
    }

    /**
     * Traced for segmentId 1 and date d: selectedDateBack becomes d and raises updateCalendar,
     * backSegmentStartDate becomes d and raises it again, and the last line raises it a third
     * time. For segmentId 0, only selectedDateThere changes, and the flag is raised twice.
     */
    fun setSelectedDate(segmentId: Int, selectedDate: Date?) {
        if (segmentId == 0) {
            setSelectedDateThere(selectedDate)
        } else {
            setSelectedDateBack(selectedDate)
            // Keeps the non-zero segment's start date equal to its chosen date. There is no
            // matching step for segment 0 and toSegmentStartDate.
            backSegmentStartDate = selectedDate
        }
        // Raises the flag once more after both stores, so an observer reacting here sees the date
        // and, for the non-zero segment, the start date already updated.
        updateCalendar = true
    }

    /**
     * 0 reads the segment 0 train; every other id reads the non-zero segment's train.
     */
    fun getSelectedTrain(segmentId: Int): TrainTripModel? {
        return if (segmentId == 0) {
            selectedTrainThere
        } else {
            selectedTrainBack
        }
    }

    /**
     * The segment setters it calls raise updateCalendar themselves, so this method needs no raise
     * of its own.
     */
    fun setSelectedTrain(segmentId: Int, selectedTrain: TrainTripModel?) {
        if (segmentId == 0) {
            setSelectedTrainThere(selectedTrain)
        } else {
            setSelectedTrainBack(selectedTrain)
        }
    }

    /**
     * Returns the error for segment 0 or, for any other id, the non-zero segment's error.
     */
    fun getErrorMsgForSegment(segmentId: Int): ErrorMessage? {
        return if (segmentId == 0) getErrorMsgThere() else getErrorMsgBack()
    }

    /**
     * Accepts null, which is how setDefaults clears a segment's error.
     */
    fun setErrorMsgForSegment(segmentId: Int, errorMsg: ErrorMessage?) {
        if (segmentId == 0) {
            setErrorMsgThere(errorMsg)
        } else {
            setErrorMsgBack(errorMsg)
        }
    }

    /**
     * Wraps the text in a new ErrorMessage with -1 as its first argument and writes the holder
     * directly. The result matches calling setErrorMsgForSegment with that object.
     */
    fun setErrorMsgStringForSegment(segmentId: Int, errorMsg: String) {
        if (segmentId == 0) {
            (errorMsgThereLiveData as MutableLiveData<ErrorMessage?>).setValue(ErrorMessage(-1, errorMsg))
        } else {
            (errorMsgBackLiveData as MutableLiveData<ErrorMessage?>).setValue(ErrorMessage(-1, errorMsg))
        }
    }

    /**
     * Returns the stored list itself, or null if none is set, picked by segmentId == 0.
     */
    fun getTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) {
            trainsListThere
        } else {
            trainsListBack
        }
    }

    /**
     * Main-thread write; postTrainsList is the background variant.
     */
    fun setTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            setTrainsListThere(trainList)
        } else {
            setTrainsListBack(trainList)
        }
    }

    /**
     * Posts to the chosen segment's list, so getTrainsList for that segment returns the old list
     * until the main thread applies it.
     */
    fun postTrainsList(segmentId: Int, trainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            (trainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).postValue(trainsList)
        } else {
            (trainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).postValue(trainsList)
        }
    }

    /**
     * Picks the filtered list of segment 0 or of the non-zero segment.
     */
    fun getFiltredTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) {
            filteredTrainsListThere
        } else {
            filteredTrainsListBack
        }
    }

    /**
     * Main-thread write of the filtered list for the chosen segment.
     */
    fun setFiltredTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            setFilteredTrainsListThere(trainList)
        } else {
            setFilteredTrainsListBack(trainList)
        }
    }

    /**
     * Picks the full list of segment 0 or of the non-zero segment.
     */
    fun getFullTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) {
            fullTrainsListThere
        } else {
            fullTrainsListBack
        }
    }

    /**
     * Main-thread write of the full list for the chosen segment.
     */
    fun setFullTrainsList(segmentId: Int, fullTrainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            setFullTrainsListThere(fullTrainsList)
        } else {
            setFullTrainsListBack(fullTrainsList)
        }
    }

    /**
     * Posting variant of setFullTrainsList. As with other posts, only the last of several quick
     * posts reaches observers.
     */
    fun postFullTrainsList(segmentId: Int, fullTrainsList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            (fullTrainsListThereLiveData as MutableLiveData<MutableList<TrainTripModel>?>).postValue(fullTrainsList)
        } else {
            (fullTrainsListBackLiveData as MutableLiveData<MutableList<TrainTripModel>?>).postValue(fullTrainsList)
        }
    }

    /**
     * Picks the fast-filtered list of segment 0 or of the non-zero segment.
     */
    fun getFastFiltredTrainsList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) {
            fastFilteredTrainsListThere
        } else {
            fastFilteredTrainsListBack
        }
    }

    /**
     * Main-thread write of the fast-filtered list for the chosen segment.
     */
    fun setFastFiltredTrainsList(segmentId: Int, trainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            setFastFilteredTrainsListThere(trainList)
        } else {
            setFastFilteredTrainsListBack(trainList)
        }
    }

    /**
     * Picks the sorted list of segment 0 or of the non-zero segment.
     */
    fun getSortedTrainList(segmentId: Int): MutableList<TrainTripModel>? {
        return if (segmentId == 0) {
            sortedTrainListThere
        } else {
            sortedTrainListBack
        }
    }

    /**
     * Main-thread write of the sorted list for the chosen segment.
     */
    fun setSortedTrainList(segmentId: Int, sortedTrainList: MutableList<TrainTripModel>?) {
        if (segmentId == 0) {
            setSortedTrainListThere(sortedTrainList)
        } else {
            setSortedTrainListBack(sortedTrainList)
        }
    }

    /**
     * Picks the criteria of segment 0 or of the non-zero segment. The result is null until set and
     * again after setDefaults for that segment.
     */
    fun getTrainSearchCriteriaModel(segmentId: Int): SimpleTrainSearchCriteriaModel? {
        return if (segmentId == 0) {
            getTrainSearchCriteriaModelThere()
        } else {
            trainSearchCriteriaModelBack
        }
    }

    /**
     * Stores the criteria as given. The segment's city and date holders are not updated from it.
     */
    fun setTrainSearchCriteriaModel(
        segmentId: Int,
        trainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?
    ) {
        if (segmentId == 0) {
            setTrainSearchCriteriaModelThere(trainSearchCriteriaModel)
        } else {
            setTrainSearchCriteriaModelBack(trainSearchCriteriaModel)
        }
    }

    /**
     * Picks the search result of segment 0 or of the non-zero segment.
     */
    fun getTrainSearchResultModel(segmentId: Int): TrainSearchResultModel? {
        return if (segmentId == 0) {
            trainSearchResultModelThere
        } else {
            getTrainSearchResultModelBack()
        }
    }

    /**
     * Stores the result only. No train list is filled from it here.
     */
    fun setTrainSearchResultModel(segmentId: Int, trainSearchResultModel: TrainSearchResultModel?) {
        if (segmentId == 0) {
            setTrainSearchResultModelThere(trainSearchResultModel)
        } else {
            setTrainSearchResultModelBack(trainSearchResultModel)
        }
    }

    /**
     * Reads the departure city text of the chosen segment.
     */
    fun getCityFrom(segmentId: Int): String? {
        return if (segmentId == 0) {
            getCityFromThere()
        } else {
            getCityFromBack()
        }
    }

    /**
     * Writes the departure city text; the matching city code is changed only by setCityFromCode.
     */
    fun setCityFrom(segmentId: Int, cityFrom: String?) {
        if (segmentId == 0) {
            setCityFromThere(cityFrom)
        } else {
            setCityFromBack(cityFrom)
        }
    }

    /**
     * Reads the arrival city text of the chosen segment.
     */
    fun getCityTo(segmentId: Int): String? {
        return if (segmentId == 0) {
            cityToThere
        } else {
            cityToBack
        }
    }

    /**
     * Writes the arrival city text without touching the arrival code.
     */
    fun setCityTo(segmentId: Int, cityTo: String?) {
        if (segmentId == 0) {
            setCityToThere(cityTo)
        } else {
            setCityToBack(cityTo)
        }
    }

    /**
     * Reads the departure city code of the chosen segment.
     */
    fun getCityFromCode(segmentId: Int): String? {
        return if (segmentId == 0) {
            getCityFromCodeThere()
        } else {
            cityFromCodeBack
        }
    }

    /**
     * Writes the departure code without touching the city text.
     */
    fun setCityFromCode(segmentId: Int, cityFromCode: String?) {
        if (segmentId == 0) {
            setCityFromCodeThere(cityFromCode)
        } else {
            setCityFromCodeBack(cityFromCode)
        }
    }

    /**
     * Reads the arrival city code of the chosen segment.
     */
    fun getCityToCode(segmentId: Int): String? {
        return if (segmentId == 0) {
            cityToCodeThere
        } else {
            getCityToCodeBack()
        }
    }

    /**
     * Writes the arrival code without touching the city text.
     */
    fun setCityToCode(segmentId: Int, cityToCode: String?) {
        if (segmentId == 0) {
            setCityToCodeThere(cityToCode)
        } else {
            setCityToCodeBack(cityToCode)
        }
    }

    /**
     * Reads the date string of the chosen segment.
     */
    fun getDateStr(segmentId: Int): String? {
        return if (segmentId == 0) {
            getDateStrThere()
        } else {
            getDateStrBack()
        }
    }

    /**
     * Writes the date string of the chosen segment. This does not affect the selected date or
     * updateCalendar.
     */
    fun setDateStr(segmentId: Int, dateStr: String?) {
        if (segmentId == 0) {
            setDateStrThere(dateStr)
        } else {
            setDateStrBack(dateStr)
        }
    }

    /**
     * A plain field rather than LiveData, so changes are not observable. setDefaults leaves it
     * unchanged.
     */
    var doNotShowCities: Boolean = false

    // Resets the shared state and the data of the given segment (0 - there, otherwise back)
    fun setDefaults(segmentId: Int) {
        // Contact fields go back to empty strings, their seed values.
        name = ""
        email = ""
        phone = ""

        pdAgreement = false
        adAgreement = false

        // The flag is cleared first, but later steps raise it again: toSegmentStartDate,
        // backSegmentStartDate, searchDepths, departurePromoRanges, setSelectedTrain and
        // setSelectedDate. setDefaults therefore always ends with updateCalendar true.
        updateCalendar = false
        isInProgress = false
        isSeatsProgress = false
        scrollToTop = false
        showNoRegDialog = false
        showSpecSaleDialog = false
        isRefreshing = false
        isListRefreshed = false
        setFromPromo(false)
        isFromDeepLink = false
        fromFilters = false
        // Restores true, not the false seed a new holder starts with.
        enableFilter = true
        isFromDeeplink = false
        // Restores true, matching its seed.
        isToolButtonsEnabled = true
        showTrainListSortingDialog = false
        isErrorOnRoute = false

        showAlphaProgress = false

        selectedFastFilter = null
        // A new FastFilterModel object replaces the old one, so observers are notified even if the
        // contents match.
        fastFilterModel = FastFilterModel()

        referrer = null

        dlFromCity = ""
        dlToCity = ""
        // Assigns a new empty list instead of clearing the old one. Any list a caller already read
        // keeps its dates.
        dlDate = ArrayList<Date>()

        dlOriginCity = null
        dlDestinationCity = null

        // Both start dates are cleared before setSelectedDate runs below, so for the non-zero
        // segment backSegmentStartDate is set to null twice.
        toSegmentStartDate = null
        backSegmentStartDate = null
        // A fresh SearchDepthsModel keeps the searchDepths getter's !! valid after the reset.
        searchDepths = SearchDepthsModel()

        minPriceStationCodeFrom = null
        minPriceStationCodeTo = null
        departurePromoRanges = null

        // Restores the seed value of 1, not 0.
        passCnt = 1
        trainFilterFromDeepLink = null
        filterModel = null
        // Posted, not set, so reading warnings right after setDefaults can still return the old
        // list.
        warnings = null

        // From here on, only the holders of the given segment are cleared. For example,
        // setDefaults(0) empties the segment 0 lists and cities while the non-zero segment keeps
        // its data.
        setErrorMsgForSegment(segmentId, null)
        setSelectedTrain(segmentId, null)
        // For a non-zero segment, this also writes null into backSegmentStartDate and raises
        // updateCalendar again.
        setSelectedDate(segmentId, null)

        setTrainSearchResultModel(segmentId, null)
        setTrainSearchCriteriaModel(segmentId, null)

        setDateStr(segmentId, null)

        setCityToCode(segmentId, null)
        setCityFromCode(segmentId, null)

        setCityTo(segmentId, null)
        setCityFrom(segmentId, null)

        // All five list holders of the segment are cleared, so observers of each receive a null
        // list.
        setFullTrainsList(segmentId, null)
        setTrainsList(segmentId, null)
        setFiltredTrainsList(segmentId, null)
        setFastFiltredTrainsList(segmentId, null)
        setSortedTrainList(segmentId, null)
    }

    /**
     * Process-wide access point for the view model, shared by every caller of getInstance.
     */
    companion object {
        /**
         * Holds the latest registered instance. It is written both by getInstance and by the init
         * block of every new object.
         */
        private var instance: TrainsViewModel? = null

        /**
         * Returns the stored instance, or constructs one when none exists. Construction itself
         * stores the new object through the init block before this assignment repeats it.
         */
        fun getInstance(): TrainsViewModel {
            if (instance == null) instance = TrainsViewModel()
            return instance as TrainsViewModel
        }
    }
    /**
     * Runs after all property initializers above, including doNotShowCities.
     */
    init {
        // Each construction replaces the shared instance, so an object created later, for example
        // by a ViewModel factory, becomes what getInstance returns.
        instance = this
    }
}
