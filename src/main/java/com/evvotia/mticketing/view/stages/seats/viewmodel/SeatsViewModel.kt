/*
 * Keeps the state of a seat-selection screen as a set of LiveData holders, each created lazily on
 * first read and seeded with its starting value. Every holder has two faces: a read-only LiveData
 * getter for observers and a plain Kotlin property whose setter writes the value straight away and
 * so must run on the main thread. Two post methods let background threads update values, and they
 * take effect later. initPassengersAges fills two age limits from an asynchronous calculation,
 * setDefaults resets most holders for a new pass through the screen, and the companion keeps the
 * most recently constructed instance so other code can reach the same state through getInstance.
 */
package com.evvotia.mticketing.view.stages.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.views.Seat
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Extends BaseViewModel and adds state only. No logic here runs until a holder is read,
 * initPassengersAges is called or setDefaults is called.
 */
class SeatsViewModel : BaseViewModel() {

    /**
     * Runs for every construction, including the one inside getInstance, so any new SeatsViewModel
     * replaces the shared instance the companion hands out.
     */
    init {
        instance = this
    }

    /**
     * Each holder follows this pattern: the backing field stays null until the LiveData getter is
     * first read, and that read creates the MutableLiveData and stores the starting value.
     * Observers and the plain property therefore both see -1 here even if nothing was ever
     * assigned.
     */
    private var currentTabData: MutableLiveData<Int>? = null
    val currentTabLiveData: LiveData<Int>
        get() {
            if (currentTabData == null) {
                currentTabData = MutableLiveData()
                currentTabData!!.value = -1
            }

            return currentTabData!!
        }
    /**
     * The !! relies on the holder having been seeded with a non-null value. The setter's cast
     * holds because the LiveData getter only ever returns the MutableLiveData it created.
     */
    var currentTab: Int
        get() = currentTabLiveData.value!!
        set(currentTab) {
            (currentTabLiveData as MutableLiveData<Int>).value = currentTab
        }

    private var lastChangedSeatsData: MutableLiveData<List<Seat>>? = null
    val lastChangedSeatsLiveData: LiveData<List<Seat>>
        get() {
            if (lastChangedSeatsData == null) {
                lastChangedSeatsData = MutableLiveData()
                // Starts as an empty list, so lastChangedSeats never reads as null. setDefaults
                // does not reset it.
                lastChangedSeatsData!!.value = ArrayList()
            }

            return lastChangedSeatsData!!
        }
    var lastChangedSeats: List<Seat>
        get() = lastChangedSeatsLiveData.value!!
        set(lastChangedSeats) {
            (lastChangedSeatsLiveData as MutableLiveData<List<Seat>>).value = lastChangedSeats
        }

    private var loaderWasShownData: MutableLiveData<Boolean>? = null
    val loaderWasShownLiveData: LiveData<Boolean>
        get() {
            if (loaderWasShownData == null) {
                loaderWasShownData = MutableLiveData()
                // The getter reads this with !!, which works because the seeded FALSE is never
                // null.
                loaderWasShownData!!.value = java.lang.Boolean.FALSE
            }

            return loaderWasShownData!!
        }
    var loaderWasShown: Boolean
        get() = loaderWasShownLiveData.value!!
        set(loaderWasShown) {
            (loaderWasShownLiveData as MutableLiveData<Boolean>).value = loaderWasShown
        }

    private var maxPassagesToSelectData: MutableLiveData<Int>? = null
    val maxPassagesToSelectLiveData: LiveData<Int>
        get() {
            if (maxPassagesToSelectData == null) {
                maxPassagesToSelectData = MutableLiveData()
                // setDefaults restores this same value of 4, so the limit is 4 both on first use
                // and after a reset, unless other code assigns maxPassagesToSelect.
                maxPassagesToSelectData!!.value = 4
            }

            return maxPassagesToSelectData!!
        }
    var maxPassagesToSelect: Int
        get() = maxPassagesToSelectLiveData.value!!
        set(maxPassagesToSelect) {
            (maxPassagesToSelectLiveData as MutableLiveData<Int>).value = maxPassagesToSelect
        }

    private var passCntData: MutableLiveData<Int>? = null
    val passCntLiveData: LiveData<Int>
        get() {
            if (passCntData == null) {
                passCntData = MutableLiveData()
                // Starts at 1, and setDefaults returns it to 1.
                passCntData!!.value = 1
            }

            return passCntData!!
        }
    var passCnt: Int
        get() = passCntLiveData.value!!
        set(passCnt) {
            (passCntLiveData as MutableLiveData<Int>).value = passCnt
        }

    private var passCntBeforeEditData: MutableLiveData<Int>? = null
    val passCntBeforeEditLiveData: LiveData<Int>
        get() {
            if (passCntBeforeEditData == null) {
                passCntBeforeEditData = MutableLiveData()
                // Seeded with -1, the same value setDefaults stores, so a fresh holder and a reset
                // holder cannot be told apart.
                passCntBeforeEditData!!.value = -1
            }

            return passCntBeforeEditData!!
        }
    var passCntBeforeEdit: Int
        get() = passCntBeforeEditLiveData.value!!
        set(passCntBeforeEdit) {
            (passCntBeforeEditLiveData as MutableLiveData<Int>).value = passCntBeforeEdit
        }

    private var passagesClickableData: MutableLiveData<Boolean>? = null
    val passagesClickableLiveData: LiveData<Boolean>
        get() {
            if (passagesClickableData == null) {
                passagesClickableData = MutableLiveData()
                // Starts false. postValuePassagesClickable also writes to this holder, so updates
                // can arrive from either the main thread or a background thread.
                passagesClickableData!!.value = java.lang.Boolean.FALSE
            }

            return passagesClickableData!!
        }
    var passagesClickable: Boolean
        get() = passagesClickableLiveData.value!!
        set(passagesClickable) {
            (passagesClickableLiveData as MutableLiveData<Boolean>).value = passagesClickable
        }

    /**
     * This holder and the other nullable-typed ones read their value without !!, so null is a
     * normal state meaning nothing has been assigned.
     */
    private var pathToCarSchemeSvgAssetFileData: MutableLiveData<String?>? = null
    val pathToCarSchemeSvgAssetFileLiveData: LiveData<String?>
        get() {
            if (pathToCarSchemeSvgAssetFileData == null) {
                pathToCarSchemeSvgAssetFileData = MutableLiveData()
                pathToCarSchemeSvgAssetFileData!!.value = null
            }

            return pathToCarSchemeSvgAssetFileData!!
        }
    var pathToCarSchemeSvgAssetFile: String?
        get() = pathToCarSchemeSvgAssetFileLiveData.value
        set(pathToCarSchemeSvgAssetFile) {
            (pathToCarSchemeSvgAssetFileLiveData as MutableLiveData<String?>).value = pathToCarSchemeSvgAssetFile
        }

    /**
     * setDefaults clears it together with the first-floor path, so the two paths are always
     * cleared as a pair.
     */
    private var pathToCarSecondFloorSchemeSvgAssetFileData: MutableLiveData<String?>? = null
    val pathToCarSecondFloorSchemeSvgAssetFileLiveData: LiveData<String?>
        get() {
            if (pathToCarSecondFloorSchemeSvgAssetFileData == null) {
                pathToCarSecondFloorSchemeSvgAssetFileData = MutableLiveData()
                pathToCarSecondFloorSchemeSvgAssetFileData!!.value = null
            }

            return pathToCarSecondFloorSchemeSvgAssetFileData!!
        }
    var pathToCarSecondFloorSchemeSvgAssetFile: String?
        get() = pathToCarSecondFloorSchemeSvgAssetFileLiveData.value
        set(pathToCarSecondFloorSchemeSvgAssetFile) {
            (pathToCarSecondFloorSchemeSvgAssetFileLiveData as MutableLiveData<String?>).value = pathToCarSecondFloorSchemeSvgAssetFile
        }

    private var seatsInCoupeData: MutableLiveData<Int>? = null
    val seatsInCoupeLiveData: LiveData<Int>
        get() {
            if (seatsInCoupeData == null) {
                seatsInCoupeData = MutableLiveData()
                // Starts at 0, and setDefaults returns it to 0.
                seatsInCoupeData!!.value = 0
            }

            return seatsInCoupeData!!
        }
    var seatsInCoupe: Int
        get() = seatsInCoupeLiveData.value!!
        set(seatsInCoupe) {
            (seatsInCoupeLiveData as MutableLiveData<Int>).value = seatsInCoupe
        }

    private var selectSeatsValidationErrorCodeData: MutableLiveData<Int>? = null
    val selectSeatsValidationErrorCodeLiveData: LiveData<Int>
        get() {
            if (selectSeatsValidationErrorCodeData == null) {
                selectSeatsValidationErrorCodeData = MutableLiveData()
                // A code of 0 is both the seeded value and the value setDefaults restores.
                selectSeatsValidationErrorCodeData!!.value = 0
            }

            return selectSeatsValidationErrorCodeData!!
        }
    var selectSeatsValidationErrorCode: Int
        get() = selectSeatsValidationErrorCodeLiveData.value!!
        set(selectSeatsValidationErrorCode) {
            (selectSeatsValidationErrorCodeLiveData as MutableLiveData<Int>).value = selectSeatsValidationErrorCode
        }

    /**
     * Observers are notified only when a whole new set is assigned through selectedPassages. The
     * exposed type is a read-only Set, so changing a selection means building a new set and
     * assigning it.
     */
    private var selectedPassagesData: MutableLiveData<Set<PassageModel>>? = null
    val selectedPassagesLiveData: LiveData<Set<PassageModel>>
        get() {
            if (selectedPassagesData == null) {
                selectedPassagesData = MutableLiveData()
                selectedPassagesData!!.value = HashSet<PassageModel>()
            }

            return selectedPassagesData!!
        }
    var selectedPassages: Set<PassageModel>
        get() = selectedPassagesLiveData.value!!
        set(selectedPassages) {
            (selectedPassagesLiveData as MutableLiveData<Set<PassageModel>>).value = selectedPassages
        }

    private var showSelectGenderCoupeTypeDialogData: MutableLiveData<Boolean>? = null
    val showSelectGenderCoupeTypeDialogLiveData: LiveData<Boolean>
        get() {
            if (showSelectGenderCoupeTypeDialogData == null) {
                showSelectGenderCoupeTypeDialogData = MutableLiveData()
                // Starts false. The dialog flags here and below are plain Boolean holders that
                // observers react to when they change.
                showSelectGenderCoupeTypeDialogData!!.value = java.lang.Boolean.FALSE
            }

            return showSelectGenderCoupeTypeDialogData!!
        }
    var showSelectGenderCoupeTypeDialog: Boolean
        get() = showSelectGenderCoupeTypeDialogLiveData.value!!
        set(showSelectGenderCoupeTypeDialog) {
            (showSelectGenderCoupeTypeDialogLiveData as MutableLiveData<Boolean>).value = showSelectGenderCoupeTypeDialog
        }

    private var showTariffHelpDialogData: MutableLiveData<Boolean>? = null
    val showTariffHelpDialogLiveData: LiveData<Boolean>
        get() {
            if (showTariffHelpDialogData == null) {
                showTariffHelpDialogData = MutableLiveData()
                showTariffHelpDialogData!!.value = java.lang.Boolean.FALSE
            }

            return showTariffHelpDialogData!!
        }
    var showTariffHelpDialog: Boolean
        get() = showTariffHelpDialogLiveData.value!!
        set(showTariffHelpDialog) {
            (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = showTariffHelpDialog
        }

    private var suitableWagonAfterRefreshData: MutableLiveData<WagonModel?>? = null
    val suitableWagonAfterRefreshLiveData: LiveData<WagonModel?>
        get() {
            if (suitableWagonAfterRefreshData == null) {
                suitableWagonAfterRefreshData = MutableLiveData()
                // Nullable and starts empty. setDefaults clears it back to null.
                suitableWagonAfterRefreshData!!.value = null
            }

            return suitableWagonAfterRefreshData!!
        }
    var suitableWagonAfterRefresh: WagonModel?
        get() = suitableWagonAfterRefreshLiveData.value
        set(suitableWagonAfterRefresh) {
            (suitableWagonAfterRefreshLiveData as MutableLiveData<WagonModel?>).value = suitableWagonAfterRefresh
        }

    private var trainDirectionTypeData: MutableLiveData<DirectionType>? = null
    val trainDirectionTypeLiveData: LiveData<DirectionType>
        get() {
            if (trainDirectionTypeData == null) {
                trainDirectionTypeData = MutableLiveData()
                // NATIONAL is the starting direction and the one setDefaults restores.
                trainDirectionTypeData!!.value = DirectionType.NATIONAL
            }

            return trainDirectionTypeData!!
        }
    var trainDirectionType: DirectionType
        get() = trainDirectionTypeLiveData.value!!
        set(trainDirectionType) {
            (trainDirectionTypeLiveData as MutableLiveData<DirectionType>).value = trainDirectionType
        }

    private var wagonInfoViewModelData: MutableLiveData<WagonInfoViewModel?>? = null
    val wagonInfoViewModelLiveData: LiveData<WagonInfoViewModel?>
        get() {
            if (wagonInfoViewModelData == null) {
                wagonInfoViewModelData = MutableLiveData()
                wagonInfoViewModelData!!.value = null
            }

            return wagonInfoViewModelData!!
        }
    var wagonInfoViewModel: WagonInfoViewModel?
        get() = wagonInfoViewModelLiveData.value
        set(wagonInfoViewModel) {
            (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value = wagonInfoViewModel
        }

    private var wagonData: MutableLiveData<WagonModel?>? = null
    val wagonLiveData: LiveData<WagonModel?>
        get() {
            if (wagonData == null) {
                wagonData = MutableLiveData()
                // Null until a wagon is assigned. setDefaults sets it back to null.
                wagonData!!.value = null
            }

            return wagonData!!
        }
    var wagon: WagonModel?
        get() = wagonLiveData.value
        set(wagon) {
            (wagonLiveData as MutableLiveData<WagonModel?>).value = wagon
        }

    private var yPosData: MutableLiveData<Int>? = null
    val yPosLiveData: LiveData<Int>
        get() {
            if (yPosData == null) {
                yPosData = MutableLiveData()
                // Seeded with -1, the same value setDefaults restores.
                yPosData!!.value = -1
            }

            return yPosData!!
        }
    var yPos: Int
        get() = yPosLiveData.value!!
        set(yPos) {
            (yPosLiveData as MutableLiveData<Int>).value = yPos
        }

    /**
     * These two values are only placeholders until initPassengersAges delivers a result. They are
     * not LiveData, so nothing is notified when they change, and setDefaults leaves them alone.
     */
    var additionalPassengerInfantAge = 5
    var additionalPassengerChildAge = 10

    /**
     * Takes the selected-trains observable from the user search params command and hands it to the
     * age calculation command. That work runs on the io scheduler, and the result is delivered on
     * the Android main thread, so both fields are written from the main thread. Until the result
     * arrives, and for good if it fails, the fields keep their earlier values.
     */
    fun initPassengersAges() {
        val commandFactory = MTicketingApplication.getInstance().commandFactory
        val selectedTrainsAndWagonsObservable = commandFactory.userSearchParamsCommand50.selectedTrainsAndWagonsObservable
        commandFactory.ageTypeCalculationCommand50.getInfantChildAgeObservable(
            selectedTrainsAndWagonsObservable
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // Missing ages fall back to the defaults
                additionalPassengerInfantAge = result.first ?: 5
                // For example, a result pair of (3, null) leaves additionalPassengerInfantAge at 3
                // and sets additionalPassengerChildAge to 10.
                additionalPassengerChildAge = result.second ?: 10
            }, { error ->
                if (error != null) {
                    // Failures are only logged through ThrowableHelper. The age fields are not
                    // touched in that case.
                    ThrowableHelper.logError(error, true)
                }
            })
    }

    private var isCarInfoShownData: MutableLiveData<Boolean>? = null
    val isCarInfoShownLiveData: LiveData<Boolean>
        get() {
            if (isCarInfoShownData == null) {
                isCarInfoShownData = MutableLiveData()
                // Starts false, and setDefaults returns it to false.
                isCarInfoShownData!!.value = java.lang.Boolean.FALSE
            }

            return isCarInfoShownData!!
        }
    var isCarInfoShown: Boolean
        get() = isCarInfoShownLiveData.value!!
        set(isCarInfoShown) {
            (isCarInfoShownLiveData as MutableLiveData<Boolean>).value = isCarInfoShown
        }
    private var isCurrentSegmentNotLastData: MutableLiveData<Boolean>? = null
    val isCurrentSegmentNotLastLiveData: LiveData<Boolean>
        get() {
            if (isCurrentSegmentNotLastData == null) {
                isCurrentSegmentNotLastData = MutableLiveData()
                isCurrentSegmentNotLastData!!.value = java.lang.Boolean.FALSE
            }

            return isCurrentSegmentNotLastData!!
        }
    /**
     * This getter falls back to false instead of using !!, so a null value in the holder reads as
     * false rather than throwing.
     */
    var isCurrentSegmentNotLast: Boolean
        get() = isCurrentSegmentNotLastLiveData.value ?: false
        set(isCurrentSegmentNotLast) {
            (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).value = isCurrentSegmentNotLast
        }
    private var isEnoughSeatsAfterRefreshData: MutableLiveData<Boolean>? = null
    val isEnoughSeatsAfterRefreshLiveData: LiveData<Boolean>
        get() {
            if (isEnoughSeatsAfterRefreshData == null) {
                isEnoughSeatsAfterRefreshData = MutableLiveData()
                // Unlike most flags, this one starts true, and setDefaults also sets it back to
                // true.
                isEnoughSeatsAfterRefreshData!!.value = java.lang.Boolean.TRUE
            }

            return isEnoughSeatsAfterRefreshData!!
        }
    var isEnoughSeatsAfterRefresh: Boolean
        get() = isEnoughSeatsAfterRefreshLiveData.value!!
        set(isEnoughSeatsAfterRefresh) {
            (isEnoughSeatsAfterRefreshLiveData as MutableLiveData<Boolean>).value = isEnoughSeatsAfterRefresh
        }
    private var isFirstFloorSelectedData: MutableLiveData<Boolean>? = null
    val isFirstFloorSelectedLiveData: LiveData<Boolean>
        get() {
            if (isFirstFloorSelectedData == null) {
                isFirstFloorSelectedData = MutableLiveData()
                // Starts true, and setDefaults resets it to true. That pairs with the two scheme
                // paths being cleared at the same time.
                isFirstFloorSelectedData!!.value = java.lang.Boolean.TRUE
            }

            return isFirstFloorSelectedData!!
        }
    var isFirstFloorSelected: Boolean
        get() = isFirstFloorSelectedLiveData.value!!
        set(isFirstFloorSelected) {
            (isFirstFloorSelectedLiveData as MutableLiveData<Boolean>).value = isFirstFloorSelected
        }
    private var isForcedSchemeData: MutableLiveData<Boolean>? = null
    val isForcedSchemeLiveData: LiveData<Boolean>
        get() {
            if (isForcedSchemeData == null) {
                isForcedSchemeData = MutableLiveData()
                isForcedSchemeData!!.value = java.lang.Boolean.FALSE
            }

            return isForcedSchemeData!!
        }
    var isForcedScheme: Boolean
        get() = isForcedSchemeLiveData.value!!
        set(isForcedScheme) {
            (isForcedSchemeLiveData as MutableLiveData<Boolean>).value = isForcedScheme
        }
    /**
     * A three-state flag: null until it is set, then true or false. setDefaults never touches it,
     * so its value survives a reset.
     */
    private var isPageTrackedData: MutableLiveData<Boolean?>? = null
    val isPageTrackedLiveData: LiveData<Boolean?>
        get() {
            if (isPageTrackedData == null) {
                isPageTrackedData = MutableLiveData()
                isPageTrackedData!!.value = null
            }

            return isPageTrackedData!!
        }
    var isPageTracked: Boolean?
        get() = isPageTrackedLiveData.value
        set(isPageTracked) {
            (isPageTrackedLiveData as MutableLiveData<Boolean?>).value = isPageTracked
        }
    /**
     * Seeded false, but setDefaults sets it to true. A fresh holder and a reset holder therefore
     * differ here.
     */
    private var isProgressData: MutableLiveData<Boolean>? = null
    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (isProgressData == null) {
                isProgressData = MutableLiveData()
                isProgressData!!.value = java.lang.Boolean.FALSE
            }

            return isProgressData!!
        }
    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(isProgress) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    /**
     * Also three-state and left alone by setDefaults, just like isPageTracked.
     */
    private var isSchemePageEnabledData: MutableLiveData<Boolean?>? = null
    val isSchemePageEnabledLiveData: LiveData<Boolean?>
        get() {
            if (isSchemePageEnabledData == null) {
                isSchemePageEnabledData = MutableLiveData()
                isSchemePageEnabledData!!.value = null
            }

            return isSchemePageEnabledData!!
        }
    var isSchemePageEnabled: Boolean?
        get() = isSchemePageEnabledLiveData.value
        set(isSchemePageEnabled) {
            (isSchemePageEnabledLiveData as MutableLiveData<Boolean?>).value = isSchemePageEnabled
        }
    private var isSeatValidationSuccessData: MutableLiveData<Boolean>? = null
    val isSeatValidationSuccessLiveData: LiveData<Boolean>
        get() {
            if (isSeatValidationSuccessData == null) {
                isSeatValidationSuccessData = MutableLiveData()
                isSeatValidationSuccessData!!.value = java.lang.Boolean.FALSE
            }

            return isSeatValidationSuccessData!!
        }
    var isSeatValidationSuccess: Boolean
        get() = isSeatValidationSuccessLiveData.value!!
        set(isSeatValidationSuccess) {
            (isSeatValidationSuccessLiveData as MutableLiveData<Boolean>).value = isSeatValidationSuccess
        }
    private var isTwoStoreyCarData: MutableLiveData<Boolean>? = null
    val isTwoStoreyCarLiveData: LiveData<Boolean>
        get() {
            if (isTwoStoreyCarData == null) {
                isTwoStoreyCarData = MutableLiveData()
                isTwoStoreyCarData!!.value = java.lang.Boolean.FALSE
            }

            return isTwoStoreyCarData!!
        }
    var isTwoStoreyCar: Boolean
        get() = isTwoStoreyCarLiveData.value!!
        set(isTwoStoreyCar) {
            (isTwoStoreyCarLiveData as MutableLiveData<Boolean>).value = isTwoStoreyCar
        }

    /**
     * Uses postValue so it can be called from a background thread. The new value reaches the
     * holder later on the main thread, so reading isCurrentSegmentNotLast right after this call
     * can still give the old value. If several posts happen before that, only the last one is
     * applied.
     */
    fun postCurrentSegmentNotLast(isCurrentSegmentNotLast: Boolean) {
        (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).postValue(isCurrentSegmentNotLast)
    }

    /**
     * Works the same way as postCurrentSegmentNotLast, but for passagesClickable. Any main-thread
     * write through passagesClickable that lands before the posted value is applied will be
     * overwritten by it.
     */
    fun postValuePassagesClickable(value: Boolean) {
        (passagesClickableLiveData as MutableLiveData<Boolean>).postValue(value)
    }

    /**
     * Resets 25 of the holders through their setters. It must run on the main thread, and each
     * assignment notifies the active observers of that holder in turn. It leaves currentTab,
     * lastChangedSeats, isPageTracked, isSchemePageEnabled and the two age fields unchanged. Every
     * holder it touches is created first if it did not exist yet.
     */
    fun setDefaults() {
        pathToCarSchemeSvgAssetFile = null
        pathToCarSecondFloorSchemeSvgAssetFile = null
        isFirstFloorSelected = true
        // Sets isProgress to true, while a holder created fresh starts false. After a reset,
        // observers therefore see progress as running.
        isProgress = true
        selectSeatsValidationErrorCode = 0
        passCnt = 1
        passCntBeforeEdit = -1
        maxPassagesToSelect = 4
        seatsInCoupe = 0
        yPos = -1
        loaderWasShown = false
        isCurrentSegmentNotLast = false
        showSelectGenderCoupeTypeDialog = false
        showTariffHelpDialog = false
        passagesClickable = false
        isTwoStoreyCar = false
        isSeatValidationSuccess = false
        isForcedScheme = false
        isCarInfoShown = false
        isEnoughSeatsAfterRefresh = true
        suitableWagonAfterRefresh = null
        trainDirectionType = DirectionType.NATIONAL
        wagonInfoViewModel = null
        wagon = null
        // Assigns a new empty set, so the set held before the reset is no longer shared with the
        // view model.
        selectedPassages = HashSet()
    }

    /**
     * Holds the shared instance that the constructor and getInstance both write.
     */
    companion object {

        // Last created instance; every new view model replaces it
        private var instance: SeatsViewModel? = null

        /**
         * Returns the most recently constructed view model. It creates one only when none exists
         * yet, and the constructor's init block also stores that new object, so the instance
         * returned is always the last one built.
         */
        fun getInstance(): SeatsViewModel {
            if (instance == null) {
                instance = SeatsViewModel()
            }

            return instance!!
        }
    }
}
