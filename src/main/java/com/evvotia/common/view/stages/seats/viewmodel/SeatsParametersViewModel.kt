/*
 * Keeps the state of a seat-parameters screen as a set of observable values. Each value has a
 * LiveData holder, created with a default on first access, and a plain property that reads or
 * writes that holder's current value. Screens can observe the LiveData getters while other code
 * sets the plain properties, so one write reaches every observer. setDefaults restores most values
 * to their starting state, and initPassengersAges fetches infant and child age limits in the
 * background and stores them on the main thread. Every constructed instance registers itself in
 * the companion, which getInstance then returns or creates.
 */
package com.evvotia.common.view.stages.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.utils.ThrowableHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Besides its observable holders, the class keeps two plain age fields that are not observable, so
 * changes to them reach readers only when the fields are read again.
 */
class SeatsParametersViewModel : BaseViewModel() {

    /**
     * Backing holders start as null and are filled lazily by their LiveData getters, so nothing is
     * allocated until a value is first read or written; code should go through the getters rather
     * than these fields.
     */
    private var infoHeaderViewModelData: MutableLiveData<InfoHeaderViewModel?>? = null
    private var isProgressData: MutableLiveData<Boolean>? = null
    private var isCurrentSegmentNotLastData: MutableLiveData<Boolean>? = null
    private var trainDirectionTypeData: MutableLiveData<DirectionType>? = null
    private var transferTrainsModelData: MutableLiveData<TransferTrainsModel?>? = null
    private var wagonData: MutableLiveData<WagonModel?>? = null
    private var wagonInfoViewModelData: MutableLiveData<WagonInfoViewModel?>? = null
    private var wagonsInProgressData: MutableLiveData<Boolean>? = null
    private var passCntData: MutableLiveData<Int>? = null
    private var passCntBeforeEditData: MutableLiveData<Int>? = null
    private var selectedRangeMinData: MutableLiveData<Int>? = null
    private var selectedRangeMaxData: MutableLiveData<Int>? = null
    private var showTariffHelpDialogData: MutableLiveData<Boolean>? = null
    private var isShowLocationDialogData: MutableLiveData<Boolean>? = null
    private var isShowStoreyDialogData: MutableLiveData<Boolean>? = null
    private var isShowGenderDialogData: MutableLiveData<Boolean>? = null
    private var isShowLayerDialogData: MutableLiveData<Boolean>? = null
    private var isPreBookingData: MutableLiveData<Boolean>? = null
    private var isCarInfoShownData: MutableLiveData<Boolean>? = null
    private var isTransferData: MutableLiveData<Boolean>? = null
    private var seatsRangeSelectedData: MutableLiveData<Boolean>? = null
    private var showSpecSaleDialogData: MutableLiveData<Boolean>? = null
    private var selectedStoreyData: MutableLiveData<SeatsParams.Storey>? = null
    private var selectedLayerData: MutableLiveData<SeatsParams.Layer>? = null
    private var selectedLocationData: MutableLiveData<SeatsParams.Location>? = null
    private var selectedGenderOptionData: MutableLiveData<SeatsParams.GenderOption>? = null
    private var seatParamsData: MutableLiveData<SeatsParams?>? = null
    /**
     * Age limits used for additional passengers; these starting values match the fallbacks in
     * initPassengersAges, and setDefaults does not reset them.
     */
    var additionalPassengerInfantAge: Int = 5
    var additionalPassengerChildAge: Int = 10

    init {
        // Each new instance replaces the companion's reference, so getInstance returns the most
        // recently constructed view model, not necessarily the one a screen obtained elsewhere.
        instance = this
    }

    /**
     * The first read creates the holder with a null value; later reads return the same holder,
     * which is what lets the setter below cast it back to MutableLiveData.
     */
    val infoHeaderViewModelLiveData: LiveData<InfoHeaderViewModel?> get() {
        if (infoHeaderViewModelData == null) {
            infoHeaderViewModelData = MutableLiveData()
            infoHeaderViewModelData!!.value = null
        }
        return infoHeaderViewModelData!!
    }

    /**
     * Reading the property may create the holder, so the getter never sees a missing holder;
     * writing uses setValue, which LiveData only allows on the main thread.
     */
    var infoHeaderViewModel: InfoHeaderViewModel? get() {
        return infoHeaderViewModelLiveData.value
    }

    set(value) {
        (infoHeaderViewModelLiveData as MutableLiveData<InfoHeaderViewModel?>).value = value
    }

    /**
     * Starts at 1 passenger; setDefaults writes the same value, so a fresh instance and a reset
     * one agree.
     */
    val passCntLiveData: LiveData<Int> get() {
        if (passCntData == null) {
            passCntData = MutableLiveData()
            passCntData!!.value = 1
        }
        return passCntData!!
    }

    /**
     * The non-null assertion holds because the holder is seeded with 1 and the setter only accepts
     * a non-null Int.
     */
    var passCnt: Int get() {
        return passCntLiveData.value!!
    }

    set(value) {
        (passCntLiveData as MutableLiveData<Int>).value = value
    }

    /**
     * Seeded with -1, the same value setDefaults restores.
     */
    val passCntBeforeEditLiveData: LiveData<Int> get() {
        if (passCntBeforeEditData == null) {
            passCntBeforeEditData = MutableLiveData()
            passCntBeforeEditData!!.value = -1
        }
        return passCntBeforeEditData!!
    }

    var passCntBeforeEdit: Int get() {
        return passCntBeforeEditLiveData.value!!
    }

    set(value) {
        (passCntBeforeEditLiveData as MutableLiveData<Int>).value = value
    }

    /**
     * Null until code assigns seatParams; setDefaults puts it back to null, so observers must
     * handle an empty value.
     */
    val seatParamsLiveData: LiveData<SeatsParams?> get() {
        if (seatParamsData == null) {
            seatParamsData = MutableLiveData()
            seatParamsData!!.value = null
        }
        return seatParamsData!!
    }

    var seatParams: SeatsParams? get() {
        return seatParamsLiveData.value
    }

    set(value) {
        (seatParamsLiveData as MutableLiveData<SeatsParams?>).value = value
    }

    /**
     * The same lazy pattern applies to each Boolean flag in this class: the holder starts at
     * false, and the non-null getter relies on that seed.
     */
    val seatsRangeSelectedLiveData: LiveData<Boolean> get() {
        if (seatsRangeSelectedData == null) {
            seatsRangeSelectedData = MutableLiveData()
            seatsRangeSelectedData!!.value = false
        }
        return seatsRangeSelectedData!!
    }

    var seatsRangeSelected: Boolean get() {
        return seatsRangeSelectedLiveData.value!!
    }

    set(value) {
        (seatsRangeSelectedLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Enum selections start at their ANY value (ANYHOW for location), the same values setDefaults
     * writes back.
     */
    val selectedGenderOptionLiveData: LiveData<SeatsParams.GenderOption> get() {
        if (selectedGenderOptionData == null) {
            selectedGenderOptionData = MutableLiveData()
            selectedGenderOptionData!!.value = SeatsParams.GenderOption.ANY
        }
        return selectedGenderOptionData!!
    }

    var selectedGenderOption: SeatsParams.GenderOption get() {
        return selectedGenderOptionLiveData.value!!
    }

    set(value) {
        (selectedGenderOptionLiveData as MutableLiveData<SeatsParams.GenderOption>).value = value
    }

    val selectedLayerLiveData: LiveData<SeatsParams.Layer> get() {
        if (selectedLayerData == null) {
            selectedLayerData = MutableLiveData()
            selectedLayerData!!.value = SeatsParams.Layer.ANY
        }
        return selectedLayerData!!
    }

    var selectedLayer: SeatsParams.Layer get() {
        return selectedLayerLiveData.value!!
    }

    set(value) {
        (selectedLayerLiveData as MutableLiveData<SeatsParams.Layer>).value = value
    }

    val selectedLocationLiveData: LiveData<SeatsParams.Location> get() {
        if (selectedLocationData == null) {
            selectedLocationData = MutableLiveData()
            selectedLocationData!!.value = SeatsParams.Location.ANYHOW
        }
        return selectedLocationData!!
    }

    var selectedLocation: SeatsParams.Location get() {
        return selectedLocationLiveData.value!!
    }

    set(value) {
        (selectedLocationLiveData as MutableLiveData<SeatsParams.Location>).value = value
    }

    /**
     * Both range ends start at -1, and setDefaults restores -1 to each together with
     * seatsRangeSelected = false.
     */
    val selectedRangeMaxLiveData: LiveData<Int> get() {
        if (selectedRangeMaxData == null) {
            selectedRangeMaxData = MutableLiveData()
            selectedRangeMaxData!!.value = -1
        }
        return selectedRangeMaxData!!
    }

    var selectedRangeMax: Int get() {
        return selectedRangeMaxLiveData.value!!
    }

    set(value) {
        (selectedRangeMaxLiveData as MutableLiveData<Int>).value = value
    }

    val selectedRangeMinLiveData: LiveData<Int> get() {
        if (selectedRangeMinData == null) {
            selectedRangeMinData = MutableLiveData()
            selectedRangeMinData!!.value = -1
        }
        return selectedRangeMinData!!
    }

    var selectedRangeMin: Int get() {
        return selectedRangeMinLiveData.value!!
    }

    set(value) {
        (selectedRangeMinLiveData as MutableLiveData<Int>).value = value
    }

    val selectedStoreyLiveData: LiveData<SeatsParams.Storey> get() {
        if (selectedStoreyData == null) {
            selectedStoreyData = MutableLiveData()
            selectedStoreyData!!.value = SeatsParams.Storey.ANY
        }
        return selectedStoreyData!!
    }

    var selectedStorey: SeatsParams.Storey get() {
        return selectedStoreyLiveData.value!!
    }

    set(value) {
        (selectedStoreyLiveData as MutableLiveData<SeatsParams.Storey>).value = value
    }

    val showSpecSaleDialogLiveData: LiveData<Boolean> get() {
        if (showSpecSaleDialogData == null) {
            showSpecSaleDialogData = MutableLiveData()
            showSpecSaleDialogData!!.value = false
        }
        return showSpecSaleDialogData!!
    }

    var showSpecSaleDialog: Boolean get() {
        return showSpecSaleDialogLiveData.value!!
    }

    set(value) {
        (showSpecSaleDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    val showTariffHelpDialogLiveData: LiveData<Boolean> get() {
        if (showTariffHelpDialogData == null) {
            showTariffHelpDialogData = MutableLiveData()
            showTariffHelpDialogData!!.value = false
        }
        return showTariffHelpDialogData!!
    }

    var showTariffHelpDialog: Boolean get() {
        return showTariffHelpDialogLiveData.value!!
    }

    set(value) {
        (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Direction starts as NATIONAL on both first access and reset.
     */
    val trainDirectionTypeLiveData: LiveData<DirectionType> get() {
        if (trainDirectionTypeData == null) {
            trainDirectionTypeData = MutableLiveData()
            trainDirectionTypeData!!.value = DirectionType.NATIONAL
        }
        return trainDirectionTypeData!!
    }

    var trainDirectionType: DirectionType get() {
        return trainDirectionTypeLiveData.value!!
    }

    set(value) {
        (trainDirectionTypeLiveData as MutableLiveData<DirectionType>).value = value
    }

    /**
     * Holds null until assigned; setDefaults leaves it untouched, so a value set before a reset
     * survives it.
     */
    val transferTrainsModelLiveData: LiveData<TransferTrainsModel?> get() {
        if (transferTrainsModelData == null) {
            transferTrainsModelData = MutableLiveData()
            transferTrainsModelData!!.value = null
        }
        return transferTrainsModelData!!
    }

    var transferTrainsModel: TransferTrainsModel? get() {
        return transferTrainsModelLiveData.value
    }

    set(value) {
        (transferTrainsModelLiveData as MutableLiveData<TransferTrainsModel?>).value = value
    }

    /**
     * wagon and wagonInfoViewModel both start null and are both cleared by setDefaults.
     */
    val wagonLiveData: LiveData<WagonModel?> get() {
        if (wagonData == null) {
            wagonData = MutableLiveData()
            wagonData!!.value = null
        }
        return wagonData!!
    }

    var wagon: WagonModel? get() {
        return wagonLiveData.value
    }

    set(value) {
        (wagonLiveData as MutableLiveData<WagonModel?>).value = value
    }

    val wagonInfoViewModelLiveData: LiveData<WagonInfoViewModel?> get() {
        if (wagonInfoViewModelData == null) {
            wagonInfoViewModelData = MutableLiveData()
            wagonInfoViewModelData!!.value = null
        }
        return wagonInfoViewModelData!!
    }

    var wagonInfoViewModel: WagonInfoViewModel? get() {
        return wagonInfoViewModelLiveData.value
    }

    set(value) {
        (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value = value
    }

    /**
     * Not touched by setDefaults, so its value carries across resets.
     */
    val wagonsInProgressLiveData: LiveData<Boolean> get() {
        if (wagonsInProgressData == null) {
            wagonsInProgressData = MutableLiveData()
            wagonsInProgressData!!.value = false
        }
        return wagonsInProgressData!!
    }

    var wagonsInProgress: Boolean get() {
        return wagonsInProgressLiveData.value!!
    }

    set(value) {
        (wagonsInProgressLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Loads infant and child age limits for the given segment. The selected-trains-and-wagons
     * observable from the user search params command is handed, with segmentId, to the age
     * calculation command. Its result is a pair read as first = infant age and second = child age.
     */
    fun initPassengersAges(segmentId: Int) {
        // The factory is taken from the application instance on each call, and both commands below
        // come from that one factory.
        val commandFactory: CommandFactory = MTicketingApplication.getInstance().getCommandFactory()
        // Work runs on the io scheduler and the result is delivered on the Android main thread, so
        // the age fields are written there.
        commandFactory
            .getUserSearchParamsCommand50()
            .selectedTrainsAndWagonsObservable
            .let { commandFactory.getAgeTypeCalculationCommand50().getInfantChildAgeObservable(it, segmentId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Missing ages fall back to the defaults
                    additionalPassengerInfantAge = it.first ?: 5
                    // Example: a result of (null, 12) leaves infant age 5 and sets child age 12; a
                    // failed load changes neither field.
                    additionalPassengerChildAge = it.second ?: 10
                },
                {
                    // Errors are only logged; the ages keep whatever values they had.
                    if (it != null) ThrowableHelper.logError(it, true)
                }
            )
    }

    val isCarInfoShownLiveData: LiveData<Boolean> get() {
        if (isCarInfoShownData == null) {
            isCarInfoShownData = MutableLiveData()
            isCarInfoShownData!!.value = false
        }
        return isCarInfoShownData!!
    }

    var isCarInfoShown: Boolean get() {
        return isCarInfoShownLiveData.value!!
    }

    set(value) {
        (isCarInfoShownLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Besides the setter, this flag can be updated through postCurrentSegmentNotLast.
     */
    val isCurrentSegmentNotLastLiveData: LiveData<Boolean> get() {
        if (isCurrentSegmentNotLastData == null) {
            isCurrentSegmentNotLastData = MutableLiveData()
            isCurrentSegmentNotLastData!!.value = false
        }
        return isCurrentSegmentNotLastData!!
    }

    var isCurrentSegmentNotLast: Boolean get() {
        return isCurrentSegmentNotLastLiveData.value!!
    }

    set(value) {
        (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * postValue may be called off the main thread, and the value is applied later on the main
     * thread. An immediate read of isCurrentSegmentNotLast can therefore still return the old
     * value, and if several posts arrive before dispatch, only the last one is applied.
     */
    fun postCurrentSegmentNotLast(value: Boolean) {
        (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).postValue(value)
    }

    /**
     * isPreBooking and isTransfer are not reset by setDefaults.
     */
    val isPreBookingLiveData: LiveData<Boolean> get() {
        if (isPreBookingData == null) {
            isPreBookingData = MutableLiveData()
            isPreBookingData!!.value = false
        }
        return isPreBookingData!!
    }

    var isPreBooking: Boolean get() {
        return isPreBookingLiveData.value!!
    }

    set(value) {
        (isPreBookingLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Starts false on first access, but setDefaults sets it to true, so a reset instance reports
     * progress until code clears it.
     */
    val isProgressLiveData: LiveData<Boolean> get() {
        if (isProgressData == null) {
            isProgressData = MutableLiveData()
            isProgressData!!.value = false
        }
        return isProgressData!!
    }

    var isProgress: Boolean get() {
        return isProgressLiveData.value!!
    }

    set(value) {
        (isProgressLiveData as MutableLiveData<Boolean>).value = value
    }

    val isShowGenderDialogLiveData: LiveData<Boolean> get() {
        if (isShowGenderDialogData == null) {
            isShowGenderDialogData = MutableLiveData()
            isShowGenderDialogData!!.value = false
        }
        return isShowGenderDialogData!!
    }

    var isShowGenderDialog: Boolean get() {
        return isShowGenderDialogLiveData.value!!
    }

    set(value) {
        (isShowGenderDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    val isShowLayerDialogLiveData: LiveData<Boolean> get() {
        if (isShowLayerDialogData == null) {
            isShowLayerDialogData = MutableLiveData()
            isShowLayerDialogData!!.value = false
        }
        return isShowLayerDialogData!!
    }

    var isShowLayerDialog: Boolean get() {
        return isShowLayerDialogLiveData.value!!
    }

    set(value) {
        (isShowLayerDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    val isShowLocationDialogLiveData: LiveData<Boolean> get() {
        if (isShowLocationDialogData == null) {
            isShowLocationDialogData = MutableLiveData()
            isShowLocationDialogData!!.value = false
        }
        return isShowLocationDialogData!!
    }

    var isShowLocationDialog: Boolean get() {
        return isShowLocationDialogLiveData.value!!
    }

    set(value) {
        (isShowLocationDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    val isShowStoreyDialogLiveData: LiveData<Boolean> get() {
        if (isShowStoreyDialogData == null) {
            isShowStoreyDialogData = MutableLiveData()
            isShowStoreyDialogData!!.value = false
        }
        return isShowStoreyDialogData!!
    }

    var isShowStoreyDialog: Boolean get() {
        return isShowStoreyDialogLiveData.value!!
    }

    set(value) {
        (isShowStoreyDialogLiveData as MutableLiveData<Boolean>).value = value
    }

    val isTransferLiveData: LiveData<Boolean> get() {
        if (isTransferData == null) {
            isTransferData = MutableLiveData()
            isTransferData!!.value = false
        }
        return isTransferData!!
    }

    var isTransfer: Boolean get() {
        return isTransferLiveData.value!!
    }

    set(value) {
        (isTransferLiveData as MutableLiveData<Boolean>).value = value
    }

    /**
     * Resets the screen state through the property setters, so each write creates its holder if
     * needed and notifies current observers; because setValue is used, call it on the main thread.
     * It leaves infoHeaderViewModel, transferTrainsModel, wagonsInProgress, isPreBooking,
     * isTransfer and the two age fields as they are.
     */
    fun setDefaults() {
        // Unlike the lazy default of false, a reset turns progress on.
        isProgress = true
        passCnt = 1
        passCntBeforeEdit = -1
        selectedRangeMin = -1
        selectedRangeMax = -1
        isCurrentSegmentNotLast = false
        showTariffHelpDialog = false
        isCarInfoShown = false
        showSpecSaleDialog = false
        seatsRangeSelected = false
        isShowLocationDialog = false
        isShowStoreyDialog = false
        isShowGenderDialog = false
        isShowLayerDialog = false
        trainDirectionType = DirectionType.NATIONAL
        wagonInfoViewModel = null
        wagon = null
        selectedStorey = SeatsParams.Storey.ANY
        selectedLayer = SeatsParams.Layer.ANY
        selectedLocation = SeatsParams.Location.ANYHOW
        selectedGenderOption = SeatsParams.GenderOption.ANY
        seatParams = null
    }

    companion object {

        /**
         * Holds the instance most recently constructed or created by getInstance; the init block
         * writes it on every construction.
         */
        private var instance: SeatsParametersViewModel? = null
            private set

        /**
         * Creates an instance only when none has been registered yet; the constructor's init block
         * already stores the new object, so the assignment here writes that same object again.
         */
        fun getInstance(): SeatsParametersViewModel {
            if (instance == null) instance = SeatsParametersViewModel()
            return instance!!
        }
    }
}
