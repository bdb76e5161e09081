/*
 * Holds the screen state for a list of connecting train routes as LiveData holders that a view can
 * observe, each paired with a plain property for reading and writing. Every holder is created
 * lazily on the first read of its public LiveData getter and gets a starting value. Each property
 * setter casts that LiveData back to MutableLiveData and writes through it. Changes to the promo
 * date ranges, the search depths or the selected date also raise the updateCalendar flag, so a
 * single observer of that flag learns that the calendar inputs changed.
 */
package com.evvotia.common.view.stages.transfer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.SearchDepthsModel
import com.evvotia.common.domain.models.TransferStationModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import java.util.Date

class TransferTrainsViewModel : BaseViewModel() {
	/**
	 * Reads and writes both go through departurePromoRangesLiveData, so the first access in either
	 * direction creates the holder. The setter uses setValue, which LiveData requires on the main
	 * thread and which notifies observers before it returns.
	 */
	var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?
		get() = departurePromoRangesLiveData.value
		set(value) {
			(departurePromoRangesLiveData as MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>).value = value
			// Raised only after the ranges are stored, so an observer of updateCalendar that reads
			// departurePromoRanges already sees the new list. Nothing in this class sets the flag
			// back to false.
			updateCalendar = true
		}

	/**
	 * Backing holder that stays null until departurePromoRangesLiveData is first read; the same
	 * lazy pairing of a private holder and a public getter repeats for every property below.
	 */
	private var departurePromoRangesToData: MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>? = null

	val departurePromoRangesLiveData: LiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>
		get() {
			if (null == departurePromoRangesToData) {
				departurePromoRangesToData = MutableLiveData()
				// Writing null right after construction marks the holder as having a value, so an
				// observer attached later still gets an initial null. A LiveData built with no
				// value dispatches nothing until its first write.
				departurePromoRangesToData!!.value = null
			}
			return departurePromoRangesToData!!
		}

	/**
	 * Unlike the other setters, this one uses postValue, which may be called from any thread but
	 * applies the value later on the main thread. Reading transferRoutes right after assigning it
	 * can still return the previous list. If several assignments happen before the main thread
	 * runs, observers see only the last one.
	 */
	var transferRoutes: List<TransferTrainsModel>?
		get() = transferRoutesLiveData.value
		set(value) {
			(transferRoutesLiveData as MutableLiveData<List<TransferTrainsModel>?>).postValue(value)
		}

	private var transferRoutesData: MutableLiveData<List<TransferTrainsModel>?>? = null

	val transferRoutesLiveData: LiveData<List<TransferTrainsModel>?>
		get() {
			if (null == transferRoutesData) {
				transferRoutesData = MutableLiveData()
				// Starting at null lets observers tell "no routes delivered yet" apart from a
				// delivered empty list.
				transferRoutesData!!.value = null
			}
			return transferRoutesData!!
		}

	var transferStationModel: TransferStationModel?
		get() = transferStationModelLiveData.value
		set(value) {
			(transferStationModelLiveData as MutableLiveData<TransferStationModel?>).value = value
		}

	private var transferStationModelData: MutableLiveData<TransferStationModel?>? = null

	val transferStationModelLiveData: LiveData<TransferStationModel?>
		get() {
			if (null == transferStationModelData) {
				transferStationModelData = MutableLiveData()
				transferStationModelData!!.value = null
			}
			return transferStationModelData!!
		}

	var date: Date?
		get() = dateLiveData.value!!
		set(date) {
			(dateLiveData as MutableLiveData<Date?>).value = date
		}

	private var dateData: MutableLiveData<Date?>? = null

	val dateLiveData: LiveData<Date?>
		get() {
			if (null == dateData) {
				dateData = MutableLiveData()
				dateData!!.value = null
			}
			return dateData!!
		}

	/**
	 * The holder is seeded with false in wagonsInProgressLiveData, and the setter only accepts
	 * non-null Boolean, so the !! read always finds a value.
	 */
	var wagonsInProgress: Boolean
		get() = wagonsInProgressLiveData.value!!
		set(value) {
			(wagonsInProgressLiveData as MutableLiveData<Boolean>).value = value
		}

	private var wagonsInProgressData: MutableLiveData<Boolean>? = null

	val wagonsInProgressLiveData: LiveData<Boolean>
		get() {
			if (null == wagonsInProgressData) {
				wagonsInProgressData = MutableLiveData()
				wagonsInProgressData!!.value = false
			}
			return wagonsInProgressData!!
		}

	/**
	 * Change signal with three writers: the departurePromoRanges setter, the searchDepths setter
	 * and setDateSelected. Each writes true even when it is already true. LiveData does not
	 * compare values, so observers are notified on every such write.
	 */
	var updateCalendar: Boolean
		get() = updateCalendarLiveData.value!!
		set(value) {
			(updateCalendarLiveData as MutableLiveData<Boolean>).value = value
		}

	private var updateCalendarData: MutableLiveData<Boolean>? = null

	val updateCalendarLiveData: LiveData<Boolean>
		get() {
			if (null == updateCalendarData) {
				updateCalendarData = MutableLiveData()
				updateCalendarData!!.value = false
			}
			return updateCalendarData!!
		}

	/**
	 * Stores the same value in both date and selectedDate, then raises updateCalendar. Because
	 * setValue notifies synchronously, observers of date and selectedDate run before observers of
	 * updateCalendar, and those later observers can read both new dates. Passing null clears both.
	 */
	fun setDateSelected(selectedDate: Date?) {
		date = selectedDate
		this.selectedDate = selectedDate
		updateCalendar = true
	}

	var selectedDate: Date?
		get() = selectedDateLiveData.value
		set(date) {
			(selectedDateLiveData as MutableLiveData<Date?>).value = date
		}

	private var selectedDateData: MutableLiveData<Date?>? = null

	val selectedDateLiveData: LiveData<Date?>
		get() {
			if (null == selectedDateData) {
				selectedDateData = MutableLiveData()
				selectedDateData!!.value = null
			}
			return selectedDateData!!
		}

	var searchDepths: SearchDepthsModel
		get() = searchDepthsLiveData.value!!
		set(value) {
			(searchDepthsLiveData as MutableLiveData<SearchDepthsModel>).value = value
			// Raised after the new depths are stored, in the same order as in the promo ranges
			// setter.
			updateCalendar = true
		}

	private var searchDepthsData: MutableLiveData<SearchDepthsModel>? = null

	val searchDepthsLiveData: LiveData<SearchDepthsModel>
		get() {
			if (null == searchDepthsData) {
				searchDepthsData = MutableLiveData()
				// Seeded with a default-constructed SearchDepthsModel rather than null, so the !!
				// read in searchDepths has a value before any assignment.
				searchDepthsData!!.value = SearchDepthsModel()
			}

			return searchDepthsData!!
		}

	/**
	 * The five sorting flags are independent holders. Setting one does not clear the others, so
	 * keeping a single choice selected is left to the code that writes them.
	 */
	var isPriceSortingSelected: Boolean
		get() = isPriceSortingSelectedLiveData.value!!
		set(isSelected) {
			(isPriceSortingSelectedLiveData as MutableLiveData<Boolean>).value = isSelected
		}

	private var isPriceSortingSelectedData: MutableLiveData<Boolean>? = null

	val isPriceSortingSelectedLiveData: LiveData<Boolean>
		get() {
			if (null == isPriceSortingSelectedData) {
				isPriceSortingSelectedData = MutableLiveData()
				isPriceSortingSelectedData!!.value = false
			}

			return isPriceSortingSelectedData!!
		}
	var isDepartureSortingSelected: Boolean
		get() = isDepartureSortingSelectedLiveData.value!!
		set(isSelected) {
			(isDepartureSortingSelectedLiveData as MutableLiveData<Boolean>).value = isSelected
		}

	private var isDepartureSortingSelectedData: MutableLiveData<Boolean>? = null

	val isDepartureSortingSelectedLiveData: LiveData<Boolean>
		get() {
			if (null == isDepartureSortingSelectedData) {
				isDepartureSortingSelectedData = MutableLiveData()
				// Departure is the only sorting flag seeded with true, so before any choice is
				// made the departure sort reads as selected.
				isDepartureSortingSelectedData!!.value = true
			}

			return isDepartureSortingSelectedData!!
		}

	var isArrivalSortingSelected: Boolean
		get() = isArrivalSortingSelectedLiveData.value!!
		set(isSelected) {
			(isArrivalSortingSelectedLiveData as MutableLiveData<Boolean>).value = isSelected
		}

	private var isArrivalSortingSelectedData: MutableLiveData<Boolean>? = null

	val isArrivalSortingSelectedLiveData: LiveData<Boolean>
		get() {
			if (null == isArrivalSortingSelectedData) {
				isArrivalSortingSelectedData = MutableLiveData()
				isArrivalSortingSelectedData!!.value = false
			}

			return isArrivalSortingSelectedData!!
		}

	var isTravelTimeSortingSelected: Boolean
		get() = isTravelTimeSortingSelectedLiveData.value!!
		set(isSelected) {
			(isTravelTimeSortingSelectedLiveData as MutableLiveData<Boolean>).value = isSelected
		}

	private var isTravelTimeSortingSelectedData: MutableLiveData<Boolean>? = null

	val isTravelTimeSortingSelectedLiveData: LiveData<Boolean>
		get() {
			if (null == isTravelTimeSortingSelectedData) {
				isTravelTimeSortingSelectedData = MutableLiveData()
				isTravelTimeSortingSelectedData!!.value = false
			}

			return isTravelTimeSortingSelectedData!!
		}

	var isTransferTimeSortingSelected: Boolean
		get() = isTransferTimeSortingSelectedLiveData.value!!
		set(isSelected) {
			(isTransferTimeSortingSelectedLiveData as MutableLiveData<Boolean>).value = isSelected
		}

	private var isTransferTimeSortingSelectedData: MutableLiveData<Boolean>? = null

	val isTransferTimeSortingSelectedLiveData: LiveData<Boolean>
		get() {
			if (null == isTransferTimeSortingSelectedData) {
				isTransferTimeSortingSelectedData = MutableLiveData()
				isTransferTimeSortingSelectedData!!.value = false
			}

			return isTransferTimeSortingSelectedData!!
		}

	/**
	 * isProgress, isSwipeRefreshing and isError each start false and are kept separately. No
	 * setter here touches another, so more than one can be true at the same time.
	 */
	var isProgress: Boolean
		get() = isProgressLiveData.value!!
		set(isProgress) {
			(isProgressLiveData as MutableLiveData<Boolean>).value = isProgress
		}

	private var isProgressData: MutableLiveData<Boolean>? = null

	val isProgressLiveData: LiveData<Boolean>
		get() {
			if (null == isProgressData) {
				isProgressData = MutableLiveData()
				isProgressData!!.value = false
			}

			return isProgressData!!
		}

	var isSwipeRefreshing: Boolean
		get() = isSwipeRefreshingLiveData.value!!
		set(isSwipeRefreshing) {
			(isSwipeRefreshingLiveData as MutableLiveData<Boolean>).value = isSwipeRefreshing
		}

	private var isSwipeRefreshingData: MutableLiveData<Boolean>? = null

	val isSwipeRefreshingLiveData: LiveData<Boolean>
		get() {
			if (null == isSwipeRefreshingData) {
				isSwipeRefreshingData = MutableLiveData()
				isSwipeRefreshingData!!.value = false
			}

			return isSwipeRefreshingData!!
		}

	var isError: Boolean
		get() = isErrorLiveData.value!!
		set(isError) {
			(isErrorLiveData as MutableLiveData<Boolean>).value = isError
		}

	private var isErrorData: MutableLiveData<Boolean>? = null

	val isErrorLiveData: LiveData<Boolean>
		get() {
			if (null == isErrorData) {
				isErrorData = MutableLiveData()
				isErrorData!!.value = false
			}

			return isErrorData!!
		}

	/**
	 * Starts false, so the tool buttons read as disabled until something sets this to true.
	 */
	var isToolButtonsEnabled: Boolean
		get() = isToolButtonsEnabledLiveData.value!!
		set(isToolButtonsEnabled) {
			(isToolButtonsEnabledLiveData as MutableLiveData<Boolean>).value = isToolButtonsEnabled
		}

	private var isToolButtonsEnabledData: MutableLiveData<Boolean>? = null

	val isToolButtonsEnabledLiveData: LiveData<Boolean>
		get() {
			if (null == isToolButtonsEnabledData) {
				isToolButtonsEnabledData = MutableLiveData()
				isToolButtonsEnabledData!!.value = false
			}

			return isToolButtonsEnabledData!!
		}

	/**
	 * Kept as a state value, not a one-shot event. It stays true until it is set back to false,
	 * and LiveData redelivers its latest value, so a newly attached observer receives true again.
	 */
	var showTransferTrainListSortingDialog: Boolean
		get() = showTransferTrainListSortingDialogLiveData.value!!
		set(isShow) {
			(showTransferTrainListSortingDialogLiveData as MutableLiveData<Boolean>).value = isShow
		}

	private var showTransferTrainListSortingDialogData: MutableLiveData<Boolean>? = null

	val showTransferTrainListSortingDialogLiveData: LiveData<Boolean>
		get() {
			if (null == showTransferTrainListSortingDialogData) {
				showTransferTrainListSortingDialogData = MutableLiveData()
				showTransferTrainListSortingDialogData!!.value = false
			}

			return showTransferTrainListSortingDialogData!!
		}

	/**
	 * from and to are separate holders, and assigning one does not notify observers of the other.
	 */
	var from: String?
		get() = fromLiveData.value!!
		set(from) {
			(fromLiveData as MutableLiveData<String?>).value = from
		}

	private var fromData: MutableLiveData<String?>? = null

	val fromLiveData: LiveData<String?>
		get() {
			if (null == fromData) {
				fromData = MutableLiveData()
				fromData!!.value = null
			}

			return fromData!!
		}

	var to: String?
		get() = toLiveData.value!!
		set(to) {
			(toLiveData as MutableLiveData<String?>).value = to
		}

	private var toData: MutableLiveData<String?>? = null

	val toLiveData: LiveData<String?>
		get() {
			if (null == toData) {
				toData = MutableLiveData()
				toData!!.value = null
			}

			return toData!!
		}

	var errorText: String?
		get() = if (errorTextLiveData != null) errorTextLiveData.value else null
		set(errorText) {
			(errorTextLiveData as MutableLiveData<String?>).value = errorText
		}

	private var errorTextData: MutableLiveData<String?>? = null

	val errorTextLiveData: LiveData<String?>
		get() {
			if (null == errorTextData) {
				errorTextData = MutableLiveData()
				// Seeded with null, so until errorText is assigned, observers of errorTextLiveData
				// receive null.
				errorTextData!!.value = null
			}

			return errorTextData!!
		}
}
