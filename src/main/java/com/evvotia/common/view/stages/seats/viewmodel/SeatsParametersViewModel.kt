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
 * Screen state for seat parameters. Each value lives in a LiveData that is created on first
 * access, with a getter for the current value and a setter. Constructing any instance also makes
 * it the shared companion instance.
 */
class SeatsParametersViewModel : BaseViewModel() {

    /**
     * Each of these stays null until its LiveData getter first runs. That getter is the only place
     * that creates and seeds it.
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
     * These plain fields are not LiveData, so changing them notifies no observer. The starting
     * values 5 and 10 match the fallbacks in initPassengersAges.
     */
    private var additionalPassengerInfantAge: Int = 5
    private var additionalPassengerChildAge: Int = 10

    init {
        // Every construction overwrites the shared instance, including one made by getInstance
        // itself. getInstance therefore returns whichever object was built last.
        instance = this
    }

    /**
     * The first call to any of these LiveData getters seeds the value through setValue, so that
     * first call must happen on the main thread.
     */
    fun getInfoHeaderViewModelLiveData(): LiveData<InfoHeaderViewModel?> {
        if (infoHeaderViewModelData == null) {
            infoHeaderViewModelData = MutableLiveData()
            // Seeding even with null marks the LiveData as holding a value. An observer that
            // attaches before any setter runs therefore receives null at once instead of nothing.
            infoHeaderViewModelData!!.value = null
        }
        return infoHeaderViewModelData!!
    }

    fun getInfoHeaderViewModel(): InfoHeaderViewModel? {
        return getInfoHeaderViewModelLiveData().value
    }

    /**
     * The cast always succeeds because the getter only ever creates a MutableLiveData.
     */
    fun setInfoHeaderViewModel(value: InfoHeaderViewModel?) {
        (getInfoHeaderViewModelLiveData() as MutableLiveData<InfoHeaderViewModel?>).value = value
    }

    fun getPassCntLiveData(): LiveData<Int> {
        if (passCntData == null) {
            passCntData = MutableLiveData()
            // The count starts at 1, and setDefaults restores 1.
            passCntData!!.value = 1
        }
        return passCntData!!
    }

    fun getPassCnt(): Int {
        // The non-null assertion holds because the value is seeded on creation and setPassCnt only
        // accepts a non-null Int.
        return getPassCntLiveData().value!!
    }

    fun setPassCnt(value: Int) {
        (getPassCntLiveData() as MutableLiveData<Int>).value = value
    }

    fun getPassCntBeforeEditLiveData(): LiveData<Int> {
        if (passCntBeforeEditData == null) {
            passCntBeforeEditData = MutableLiveData()
            // Starts at -1, the same value setDefaults restores. Keep the two in step.
            passCntBeforeEditData!!.value = -1
        }
        return passCntBeforeEditData!!
    }

    fun getPassCntBeforeEdit(): Int {
        return getPassCntBeforeEditLiveData().value!!
    }

    fun setPassCntBeforeEdit(value: Int) {
        (getPassCntBeforeEditLiveData() as MutableLiveData<Int>).value = value
    }

    fun getSeatParamsLiveData(): LiveData<SeatsParams?> {
        if (seatParamsData == null) {
            seatParamsData = MutableLiveData()
            seatParamsData!!.value = null
        }
        return seatParamsData!!
    }

    fun getSeatParams(): SeatsParams? {
        return getSeatParamsLiveData().value
    }

    fun setSeatParams(value: SeatsParams?) {
        (getSeatParamsLiveData() as MutableLiveData<SeatsParams?>).value = value
    }

    fun getSeatsRangeSelectedLiveData(): LiveData<Boolean> {
        if (seatsRangeSelectedData == null) {
            seatsRangeSelectedData = MutableLiveData()
            seatsRangeSelectedData!!.value = false
        }
        return seatsRangeSelectedData!!
    }

    fun getSeatsRangeSelected(): Boolean {
        return getSeatsRangeSelectedLiveData().value!!
    }

    fun setSeatsRangeSelected(value: Boolean) {
        (getSeatsRangeSelectedLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun getSelectedGenderOptionLiveData(): LiveData<SeatsParams.GenderOption> {
        if (selectedGenderOptionData == null) {
            selectedGenderOptionData = MutableLiveData()
            selectedGenderOptionData!!.value = SeatsParams.GenderOption.ANY
        }
        return selectedGenderOptionData!!
    }

    fun getSelectedGenderOption(): SeatsParams.GenderOption {
        return getSelectedGenderOptionLiveData().value!!
    }

    fun setSelectedGenderOption(value: SeatsParams.GenderOption) {
        (getSelectedGenderOptionLiveData() as MutableLiveData<SeatsParams.GenderOption>).value = value
    }

    fun getSelectedLayerLiveData(): LiveData<SeatsParams.Layer> {
        if (selectedLayerData == null) {
            selectedLayerData = MutableLiveData()
            selectedLayerData!!.value = SeatsParams.Layer.ANY
        }
        return selectedLayerData!!
    }

    fun getSelectedLayer(): SeatsParams.Layer {
        return getSelectedLayerLiveData().value!!
    }

    fun setSelectedLayer(value: SeatsParams.Layer) {
        (getSelectedLayerLiveData() as MutableLiveData<SeatsParams.Layer>).value = value
    }

    fun getSelectedLocationLiveData(): LiveData<SeatsParams.Location> {
        if (selectedLocationData == null) {
            selectedLocationData = MutableLiveData()
            selectedLocationData!!.value = SeatsParams.Location.ANYHOW
        }
        return selectedLocationData!!
    }

    fun getSelectedLocation(): SeatsParams.Location {
        return getSelectedLocationLiveData().value!!
    }

    fun setSelectedLocation(value: SeatsParams.Location) {
        (getSelectedLocationLiveData() as MutableLiveData<SeatsParams.Location>).value = value
    }

    fun getSelectedRangeMaxLiveData(): LiveData<Int> {
        if (selectedRangeMaxData == null) {
            selectedRangeMaxData = MutableLiveData()
            // Starts at -1, as does the minimum below. setDefaults resets both to -1.
            selectedRangeMaxData!!.value = -1
        }
        return selectedRangeMaxData!!
    }

    fun getSelectedRangeMax(): Int {
        return getSelectedRangeMaxLiveData().value!!
    }

    fun setSelectedRangeMax(value: Int) {
        (getSelectedRangeMaxLiveData() as MutableLiveData<Int>).value = value
    }

    fun getSelectedRangeMinLiveData(): LiveData<Int> {
        if (selectedRangeMinData == null) {
            selectedRangeMinData = MutableLiveData()
            selectedRangeMinData!!.value = -1
        }
        return selectedRangeMinData!!
    }

    fun getSelectedRangeMin(): Int {
        return getSelectedRangeMinLiveData().value!!
    }

    fun setSelectedRangeMin(value: Int) {
        (getSelectedRangeMinLiveData() as MutableLiveData<Int>).value = value
    }

    fun getSelectedStoreyLiveData(): LiveData<SeatsParams.Storey> {
        if (selectedStoreyData == null) {
            selectedStoreyData = MutableLiveData()
            selectedStoreyData!!.value = SeatsParams.Storey.ANY
        }
        return selectedStoreyData!!
    }

    fun getSelectedStorey(): SeatsParams.Storey {
        return getSelectedStoreyLiveData().value!!
    }

    fun setSelectedStorey(value: SeatsParams.Storey) {
        (getSelectedStoreyLiveData() as MutableLiveData<SeatsParams.Storey>).value = value
    }

    fun getShowSpecSaleDialogLiveData(): LiveData<Boolean> {
        if (showSpecSaleDialogData == null) {
            showSpecSaleDialogData = MutableLiveData()
            showSpecSaleDialogData!!.value = false
        }
        return showSpecSaleDialogData!!
    }

    fun getShowSpecSaleDialog(): Boolean {
        return getShowSpecSaleDialogLiveData().value!!
    }

    fun setShowSpecSaleDialog(value: Boolean) {
        (getShowSpecSaleDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun getShowTariffHelpDialogLiveData(): LiveData<Boolean> {
        if (showTariffHelpDialogData == null) {
            showTariffHelpDialogData = MutableLiveData()
            showTariffHelpDialogData!!.value = false
        }
        return showTariffHelpDialogData!!
    }

    fun getShowTariffHelpDialog(): Boolean {
        return getShowTariffHelpDialogLiveData().value!!
    }

    fun setShowTariffHelpDialog(value: Boolean) {
        (getShowTariffHelpDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun getTrainDirectionTypeLiveData(): LiveData<DirectionType> {
        if (trainDirectionTypeData == null) {
            trainDirectionTypeData = MutableLiveData()
            // NATIONAL here and in setDefaults must stay the same so that a fresh instance and a
            // reset one agree.
            trainDirectionTypeData!!.value = DirectionType.NATIONAL
        }
        return trainDirectionTypeData!!
    }

    fun getTrainDirectionType(): DirectionType {
        return getTrainDirectionTypeLiveData().value!!
    }

    fun setTrainDirectionType(value: DirectionType) {
        (getTrainDirectionTypeLiveData() as MutableLiveData<DirectionType>).value = value
    }

    fun getTransferTrainsModelLiveData(): LiveData<TransferTrainsModel?> {
        if (transferTrainsModelData == null) {
            transferTrainsModelData = MutableLiveData()
            transferTrainsModelData!!.value = null
        }
        return transferTrainsModelData!!
    }

    fun getTransferTrainsModel(): TransferTrainsModel? {
        return getTransferTrainsModelLiveData().value
    }

    fun setTransferTrainsModel(value: TransferTrainsModel?) {
        (getTransferTrainsModelLiveData() as MutableLiveData<TransferTrainsModel?>).value = value
    }

    fun getWagonLiveData(): LiveData<WagonModel?> {
        if (wagonData == null) {
            wagonData = MutableLiveData()
            wagonData!!.value = null
        }
        return wagonData!!
    }

    fun getWagon(): WagonModel? {
        return getWagonLiveData().value
    }

    fun setWagon(value: WagonModel?) {
        (getWagonLiveData() as MutableLiveData<WagonModel?>).value = value
    }

    fun getWagonInfoViewModelLiveData(): LiveData<WagonInfoViewModel?> {
        if (wagonInfoViewModelData == null) {
            wagonInfoViewModelData = MutableLiveData()
            wagonInfoViewModelData!!.value = null
        }
        return wagonInfoViewModelData!!
    }

    fun getWagonInfoViewModel(): WagonInfoViewModel? {
        return getWagonInfoViewModelLiveData().value
    }

    fun setWagonInfoViewModel(value: WagonInfoViewModel?) {
        (getWagonInfoViewModelLiveData() as MutableLiveData<WagonInfoViewModel?>).value = value
    }

    fun getWagonsInProgressLiveData(): LiveData<Boolean> {
        if (wagonsInProgressData == null) {
            wagonsInProgressData = MutableLiveData()
            wagonsInProgressData!!.value = false
        }
        return wagonsInProgressData!!
    }

    fun getWagonsInProgress(): Boolean {
        return getWagonsInProgressLiveData().value!!
    }

    fun setWagonsInProgress(value: Boolean) {
        (getWagonsInProgressLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun getAdditionalPassengerChildAge(): Int {
        return additionalPassengerChildAge
    }

    fun setAdditionalPassengerChildAge(value: Int) {
        additionalPassengerChildAge = value
    }

    fun getAdditionalPassengerInfantAge(): Int {
        return additionalPassengerInfantAge
    }

    fun setAdditionalPassengerInfantAge(value: Int) {
        additionalPassengerInfantAge = value
    }

    /**
     * Loads the infant and child age limits for segmentId. The fields change later, on the main
     * thread, so reading the getters right after this call still returns the previous values.
     */
    fun initPassengersAges(segmentId: Int) {
        val commandFactory: CommandFactory = MTicketingApplication.getInstance().getCommandFactory()
        // The selected trains and wagons feed the age calculation. The work is subscribed on the
        // io scheduler and delivered on the main thread.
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
                    // The first element of the pair is the infant age and the second is the child
                    // age. A null element resets that age to its default rather than keeping the
                    // value it had before.
                    additionalPassengerChildAge = it.second ?: 10
                },
                {
                    // On error both ages keep whatever they held before this call.
                    if (it != null) ThrowableHelper.logError(it, true)
                }
            )
    }

    fun isCarInfoShownLiveData(): LiveData<Boolean> {
        if (isCarInfoShownData == null) {
            isCarInfoShownData = MutableLiveData()
            isCarInfoShownData!!.value = false
        }
        return isCarInfoShownData!!
    }

    fun isCarInfoShown(): Boolean {
        return isCarInfoShownLiveData().value!!
    }

    fun setCarInfoShown(value: Boolean) {
        (isCarInfoShownLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isCurrentSegmentNotLastLiveData(): LiveData<Boolean> {
        if (isCurrentSegmentNotLastData == null) {
            isCurrentSegmentNotLastData = MutableLiveData()
            isCurrentSegmentNotLastData!!.value = false
        }
        return isCurrentSegmentNotLastData!!
    }

    fun isCurrentSegmentNotLast(): Boolean {
        return isCurrentSegmentNotLastLiveData().value!!
    }

    fun setCurrentSegmentNotLast(value: Boolean) {
        (isCurrentSegmentNotLastLiveData() as MutableLiveData<Boolean>).value = value
    }

    /**
     * postValue may be called from any thread and applies later on the main thread, so reading the
     * value right after this call can still return the old one. If this LiveData has not been
     * created yet, the call goes through the getter's setValue seeding, which must run on the main
     * thread.
     */
    fun postCurrentSegmentNotLast(value: Boolean) {
        (isCurrentSegmentNotLastLiveData() as MutableLiveData<Boolean>).postValue(value)
    }

    fun isPreBookingLiveData(): LiveData<Boolean> {
        if (isPreBookingData == null) {
            isPreBookingData = MutableLiveData()
            isPreBookingData!!.value = false
        }
        return isPreBookingData!!
    }

    fun isPreBooking(): Boolean {
        return isPreBookingLiveData().value!!
    }

    fun setPreBooking(value: Boolean) {
        (isPreBookingLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isProgressLiveData(): LiveData<Boolean> {
        if (isProgressData == null) {
            isProgressData = MutableLiveData()
            isProgressData!!.value = false
        }
        return isProgressData!!
    }

    fun isProgress(): Boolean {
        return isProgressLiveData().value!!
    }

    fun setProgress(value: Boolean) {
        (isProgressLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isShowGenderDialogLiveData(): LiveData<Boolean> {
        if (isShowGenderDialogData == null) {
            isShowGenderDialogData = MutableLiveData()
            isShowGenderDialogData!!.value = false
        }
        return isShowGenderDialogData!!
    }

    fun isShowGenderDialog(): Boolean {
        return isShowGenderDialogLiveData().value!!
    }

    fun setShowGenderDialog(value: Boolean) {
        (isShowGenderDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isShowLayerDialogLiveData(): LiveData<Boolean> {
        if (isShowLayerDialogData == null) {
            isShowLayerDialogData = MutableLiveData()
            isShowLayerDialogData!!.value = false
        }
        return isShowLayerDialogData!!
    }

    fun isShowLayerDialog(): Boolean {
        return isShowLayerDialogLiveData().value!!
    }

    fun setShowLayerDialog(value: Boolean) {
        (isShowLayerDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isShowLocationDialogLiveData(): LiveData<Boolean> {
        if (isShowLocationDialogData == null) {
            isShowLocationDialogData = MutableLiveData()
            isShowLocationDialogData!!.value = false
        }
        return isShowLocationDialogData!!
    }

    fun isShowLocationDialog(): Boolean {
        return isShowLocationDialogLiveData().value!!
    }

    fun setShowLocationDialog(value: Boolean) {
        (isShowLocationDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isShowStoreyDialogLiveData(): LiveData<Boolean> {
        if (isShowStoreyDialogData == null) {
            isShowStoreyDialogData = MutableLiveData()
            isShowStoreyDialogData!!.value = false
        }
        return isShowStoreyDialogData!!
    }

    fun isShowStoreyDialog(): Boolean {
        return isShowStoreyDialogLiveData().value!!
    }

    fun setShowStoreyDialog(value: Boolean) {
        (isShowStoreyDialogLiveData() as MutableLiveData<Boolean>).value = value
    }

    fun isTransferLiveData(): LiveData<Boolean> {
        if (isTransferData == null) {
            isTransferData = MutableLiveData()
            isTransferData!!.value = false
        }
        return isTransferData!!
    }

    fun isTransfer(): Boolean {
        return isTransferLiveData().value!!
    }

    fun setTransfer(value: Boolean) {
        (isTransferLiveData() as MutableLiveData<Boolean>).value = value
    }

    /**
     * Resets the per-screen state through the normal setters on the main thread. Observers are
     * notified one setter at a time in this order, so they can see a partly reset state. The info
     * header, transfer trains model, transfer and pre-booking flags, wagons-in-progress flag and
     * passenger ages are left unchanged.
     */
    fun setDefaults() {
        // Progress is reset to true, unlike the false that a freshly created LiveData starts with.
        setProgress(true)
        setPassCnt(1)
        setPassCntBeforeEdit(-1)
        setSelectedRangeMin(-1)
        setSelectedRangeMax(-1)
        setCurrentSegmentNotLast(false)
        setShowTariffHelpDialog(false)
        setCarInfoShown(false)
        setShowSpecSaleDialog(false)
        setSeatsRangeSelected(false)
        setShowLocationDialog(false)
        setShowStoreyDialog(false)
        setShowGenderDialog(false)
        setShowLayerDialog(false)
        setTrainDirectionType(DirectionType.NATIONAL)
        setWagonInfoViewModel(null)
        setWagon(null)
        setSelectedStorey(SeatsParams.Storey.ANY)
        setSelectedLayer(SeatsParams.Layer.ANY)
        setSelectedLocation(SeatsParams.Location.ANYHOW)
        setSelectedGenderOption(SeatsParams.GenderOption.ANY)
        // The seat params are cleared last, after every single selection above has already been
        // reset.
        setSeatParams(null)
    }

    companion object {

        /**
         * The setter is private to the companion, but the class body can still assign it from
         * init.
         */
        private var instance: SeatsParametersViewModel? = null
            private set

        /**
         * Returns the last constructed instance, or builds one when none exists yet. Nothing here
         * synchronizes access, so concurrent first calls can each build a separate instance.
         */
        fun getInstance(): SeatsParametersViewModel {
            if (instance == null) instance = SeatsParametersViewModel()
            return instance!!
        }
    }
}
