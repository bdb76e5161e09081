/*
 * Holds the state of a seat-parameters screen as a set of lazily created LiveData holders, one per
 * setting, each paired with a plain property that reads or writes its current value. Each holder
 * is created on first access to its LiveData getter and seeded with a default. setDefaults writes
 * the same defaults back, except the progress flag, so the screen can be reset. A companion
 * accessor hands out one shared instance, and initPassengersAges fills the two age fields from an
 * Rx pipeline that works on an IO thread and delivers on the main thread. The property setters use
 * MutableLiveData.setValue, so they belong on the main thread, while postCurrentSegmentNotLast is
 * the one method here that posts from any thread.
 */
package com.evvotia.mticketing.view.stages.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.DirectionType.NATIONAL
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.SeatsParams.GenderOption
import com.evvotia.mticketing.domain.models.SeatsParams.Layer
import com.evvotia.mticketing.domain.models.SeatsParams.Location
import com.evvotia.mticketing.domain.models.SeatsParams.Storey
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseViewModel

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Extends BaseViewModel; the state lives in the instance, while the companion keeps a reference to
 * the most recently constructed instance.
 */
class SeatsParametersViewModel : BaseViewModel() {

    companion object {
        /**
         * Points at the last SeatsParametersViewModel built, whether it was created by the
         * instance getter or by any other constructor call, because init overwrites it each time.
         */
        private var sharedInstance: SeatsParametersViewModel? = null

        /**
         * Returns the shared instance, constructing one on the first call when none exists; later
         * calls return that same object until another construction replaces it.
         */
        val instance: SeatsParametersViewModel
            get() {
                if (SeatsParametersViewModel.sharedInstance == null)
                    // The init block has already stored the new object, so this assignment stores
                    // it again and the getter returns it.
                    SeatsParametersViewModel.sharedInstance = SeatsParametersViewModel()
                return SeatsParametersViewModel.sharedInstance!!
            }
    }

    init {
        // Runs for every construction, so any newly built instance becomes the one that the
        // instance getter returns from then on.
        SeatsParametersViewModel.sharedInstance = this;
    }

    /**
     * The backing holders below all start null and are created only by the matching LiveData
     * getter; read them through those getters, because a direct read sees null before the first
     * access.
     */
    private var passCntBeforeEditData: MutableLiveData<Int>? = null
    private var passCntData: MutableLiveData<Int>? = null
    private var seatParamsData: MutableLiveData<SeatsParams?>? = null
    private var seatsRangeSelectedData: MutableLiveData<Boolean>? = null
    private var selectedGenderOptionData: MutableLiveData<GenderOption>? = null
    private var selectedLayerData: MutableLiveData<Layer>? = null
    private var selectedLocationData: MutableLiveData<Location>? = null
    private var selectedRangeMaxData: MutableLiveData<Int>? = null
    private var selectedRangeMinData: MutableLiveData<Int>? = null
    private var selectedStoreyData: MutableLiveData<Storey>? = null
    private var showSpecSaleDialogData: MutableLiveData<Boolean>? = null
    private var showTariffHelpDialogData:MutableLiveData <Boolean>? = null
    private var trainDirectionTypeData: MutableLiveData<DirectionType>? = null
    private var wagonData: MutableLiveData<WagonModel?>? = null
    private var wagonInfoViewModelData: MutableLiveData < WagonInfoViewModel?>? = null
    private var isCarInfoShownData: MutableLiveData<Boolean>? = null
    private var isCurrentSegmentNotLastData: MutableLiveData<Boolean>? = null
    private var isProgressData: MutableLiveData<Boolean>? = null
    private var isShowGenderDialogData: MutableLiveData<Boolean>? = null
    private var isShowLayerDialogData: MutableLiveData<Boolean>? = null
    private var isShowLocationDialogData: MutableLiveData<Boolean>? = null
    private var isShowStoreyDialogData: MutableLiveData<Boolean>? = null

    /**
     * Fallback ages used until initPassengersAges delivers a result; that method also uses the
     * same 5 and 10 when a pair element is null.
     */
    var additionalPassengerInfantAge: Int = 5
    var additionalPassengerChildAge: Int = 10 ;

    /**
     * Builds the age lookup from the selected-trains-and-wagons observable of the user search
     * params command, subscribes on the IO scheduler and delivers the result on the Android main
     * thread. On success the pair's first element becomes the infant age and the second becomes
     * the child age. A null element falls back to 5 or 10, so a result of (null, 12) gives ages 5
     * and 12. Errors are logged through ThrowableHelper and leave the current ages unchanged.
     */
    fun initPassengersAges() {
        val commandFactory = MTicketingApplication.getInstance().getCommandFactory()
        val selectedTrainsAndWagonsObservable = commandFactory.userSearchParamsCommand50.selectedTrainsAndWagonsObservable
        val ageTypeCalculationCommand50 = commandFactory.ageTypeCalculationCommand50
        ageTypeCalculationCommand50.getInfantChildAgeObservable(selectedTrainsAndWagonsObservable).subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                additionalPassengerInfantAge = (result.first as Int?) ?: 5
                additionalPassengerChildAge = (result.second as Int?) ?: 10
            }, { error -> error?.let { ThrowableHelper.logError(it, true) } })
    }

    /**
     * Uses postValue rather than setValue, so it can be called from a background thread; observers
     * get the value later on the main thread, and a read of isCurrentSegmentNotLast right after
     * this call may still return the old value.
     */
    fun postCurrentSegmentNotLast(isCurrentSegmentNotLast: Boolean) {
        (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).postValue(isCurrentSegmentNotLast);
    }

    /**
     * Every LiveData getter here uses this lazy-init pattern: the backing field is assigned before
     * the cast-and-set line, so that line re-enters this getter, finds the field non-null and
     * returns it, and the default -1 is stored. Swapping the two lines would make the getter
     * recurse without end. The default is written with setValue, so the first access must happen
     * on the main thread.
     */
    val passCntBeforeEditLiveData: LiveData<Int>
        get() {
            if (this.passCntBeforeEditData == null) {
                passCntBeforeEditData = MutableLiveData()
                (passCntBeforeEditLiveData as MutableLiveData<Int>).value = -1
            }
            return passCntBeforeEditData!!
        }

    /**
     * Reading before any write creates the holder and returns -1; the !! holds because the holder
     * always starts with a non-null value.
     */
    var passCntBeforeEdit: Int
        get() = passCntBeforeEditLiveData.value!!
        set(value) {
            (passCntBeforeEditLiveData as MutableLiveData<Int>).value = value
        }

    /**
     * The first access seeds the passenger count with 1, so passCnt reads 1 until something sets
     * it.
     */
    val passCntLiveData: LiveData<Int>
        get() {
            if (this.passCntData == null) {
                passCntData = MutableLiveData()
                (passCntLiveData as MutableLiveData<Int>).value = 1
            }
            return passCntData!!
        }

    /**
     * Writes go through setValue, so each assignment notifies active observers at once and must
     * run on the main thread.
     */
    var passCnt: Int
        get() = passCntLiveData.value!!
        set(value) {
            (passCntLiveData as MutableLiveData<Int>).value = value
        }

    /**
     * Seeded with an explicit null, so an observer that attaches receives null once instead of
     * nothing; seatParams stays null until a SeatsParams is assigned.
     */
    val seatParamsLiveData: LiveData<SeatsParams?>
        get() {
            if (this.seatParamsData == null) {
                seatParamsData = MutableLiveData()
                (seatParamsLiveData as MutableLiveData<SeatsParams?>).value = null
            }
            return seatParamsData!!
        }

    /**
     * Nullable, so unlike most properties here its getter has no !! and returns null when nothing
     * has been chosen.
     */
    var seatParams: SeatsParams?
        get() = seatParamsLiveData.value
        set(value) {
            (seatParamsLiveData as MutableLiveData<SeatsParams?>).value = value
        }

    val seatsRangeSelectedLiveData: LiveData<Boolean>
        get() {
            if (this.seatsRangeSelectedData == null) {
                seatsRangeSelectedData = MutableLiveData()
                (seatsRangeSelectedLiveData as MutableLiveData<Boolean>).value = false
            }
            return seatsRangeSelectedData!!
        }

    var seatsRangeSelected: Boolean
        get() = seatsRangeSelectedLiveData.value!!
        set(value) {
            (seatsRangeSelectedLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * The gender, layer, location and storey selections default to their ANY or ANYHOW option, and
     * setDefaults restores the same options.
     */
    val selectedGenderOptionLiveData: LiveData<GenderOption>
        get() {
            if (this.selectedGenderOptionData== null) {
                selectedGenderOptionData = MutableLiveData()
                (selectedGenderOptionLiveData as MutableLiveData<GenderOption>).value = SeatsParams.GenderOption.ANY
            }
            return selectedGenderOptionData!!
        }

    var selectedGenderOption: GenderOption
        get() = selectedGenderOptionLiveData.value!!
        set(value) {
            (selectedGenderOptionLiveData as MutableLiveData<GenderOption>).value = value
        }

    val selectedLayerLiveData: LiveData<Layer>
        get() {
            if (this.selectedLayerData == null) {
                selectedLayerData = MutableLiveData()
                (selectedLayerLiveData as MutableLiveData<Layer>).value = SeatsParams.Layer.ANY
            }
            return selectedLayerData!!
        }

    var selectedLayer: Layer
        get() = selectedLayerLiveData.value!!
        set(value) {
            (selectedLayerLiveData as MutableLiveData<Layer>).value = value
        }

    val selectedLocationLiveData: LiveData<Location>
        get() {
            if (this.selectedLocationData == null) {
                selectedLocationData = MutableLiveData()
                (selectedLocationLiveData as MutableLiveData<Location>).value = SeatsParams.Location.ANYHOW
            }
            return selectedLocationData!!
        }

    var selectedLocation: Location
        get() = selectedLocationLiveData.value!!
        set(value) {
            (selectedLocationLiveData as MutableLiveData<Location>).value = value
        }

    /**
     * Both range bounds start at -1, the same value that setDefaults stores; no ordering between
     * min and max is enforced here.
     */
    val selectedRangeMaxLiveData: LiveData<Int>
        get() {
            if (this.selectedRangeMaxData == null) {
                selectedRangeMaxData = MutableLiveData()
                (selectedRangeMaxLiveData as MutableLiveData<Int>).value = -1
            }
            return selectedRangeMaxData!!
        }

    var selectedRangeMax: Int
        get() = selectedRangeMaxLiveData.value!!
        set(value) {
            (selectedRangeMaxLiveData as MutableLiveData<Int>).value = value
        }

    val selectedRangeMinLiveData: LiveData<Int>
        get() {
            if (this.selectedRangeMinData == null) {
                selectedRangeMinData = MutableLiveData()
                (selectedRangeMinLiveData as MutableLiveData<Int>).value = -1
            }
            return selectedRangeMinData!!
        }

    var selectedRangeMin: Int
        get() = selectedRangeMinLiveData.value!!
        set(value) {
            (selectedRangeMinLiveData as MutableLiveData<Int>).value = value
        }

    val selectedStoreyLiveData: LiveData<Storey>
        get() {
            if (this.selectedStoreyData == null) {
                selectedStoreyData = MutableLiveData()
                (selectedStoreyLiveData as MutableLiveData<Storey>).value = SeatsParams.Storey.ANY
            }
            return selectedStoreyData!!
        }

    var selectedStorey: Storey
        get() = selectedStoreyLiveData.value!!
        set(value) {
            (selectedStoreyLiveData as MutableLiveData<Storey>).value = value
        }

    /**
     * This flag and the other dialog-visibility flags start false and are switched by assigning
     * the matching Boolean property.
     */
    val showSpecSaleDialogLiveData: LiveData<Boolean>
        get() {
            if (this.showSpecSaleDialogData == null) {
                showSpecSaleDialogData = MutableLiveData()
                (showSpecSaleDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return showSpecSaleDialogData!!
        }

    var showSpecSaleDialog: Boolean
        get() = showSpecSaleDialogLiveData.value!!
        set(value) {(showSpecSaleDialogLiveData as MutableLiveData<Boolean>).value = value}

    val showTariffHelpDialogLiveData: LiveData<Boolean>
        get() {
            if (this.showTariffHelpDialogData == null) {
                showTariffHelpDialogData = MutableLiveData()
                (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return showTariffHelpDialogData!!
        }

    var showTariffHelpDialog: Boolean
        get() = showTariffHelpDialogLiveData.value!!
        set(value) {
            (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Defaults to NATIONAL, the statically imported DirectionType constant.
     */
    val trainDirectionTypeLiveData: LiveData<DirectionType>
        get() {
            if (this.trainDirectionTypeData == null) {
                trainDirectionTypeData = MutableLiveData()
                (trainDirectionTypeLiveData as MutableLiveData<DirectionType>).value = NATIONAL
            }
            return trainDirectionTypeData!!
        }

    var trainDirectionType: DirectionType
        get() = trainDirectionTypeLiveData.value!!
        set(value) {
            (trainDirectionTypeLiveData as MutableLiveData<DirectionType>).value = value
        }

    /**
     * wagonInfoViewModel and wagon follow the seatParams pattern: they are nullable, seeded with
     * null and returned without !!.
     */
    val wagonInfoViewModelLiveData: LiveData<WagonInfoViewModel?>
        get() {
            if (this.wagonInfoViewModelData == null) {
                wagonInfoViewModelData = MutableLiveData()
                (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value = null
            }
            return wagonInfoViewModelData!!
        }

    var wagonInfoViewModel: WagonInfoViewModel?
        get() = wagonInfoViewModelLiveData.value
        set(value) {
            (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value = value
        }

    val wagonLiveData: LiveData<WagonModel?>
        get() {
            if (this.wagonData == null) {
                wagonData = MutableLiveData()
                (wagonLiveData as MutableLiveData<WagonModel?>).value = null
            }
            return wagonData!!
        }

    var wagon: WagonModel?
        get() = wagonLiveData.value
        set(value) {
            (wagonLiveData as MutableLiveData<WagonModel?>).value = value
        }

    val isCarInfoShownLiveData: LiveData<Boolean>
        get() {
            if (this.isCarInfoShownData == null) {
                isCarInfoShownData = MutableLiveData()
                (isCarInfoShownLiveData as MutableLiveData<Boolean>).value = false
            }
            return isCarInfoShownData!!
        }


    /**
     * The only holder built with the MutableLiveData(false) constructor instead of the
     * assign-then-set pattern; it gets the same false default without re-entering the getter.
     */
    val isCurrentSegmentNotLastLiveData: LiveData<Boolean>
        get() {
            if (this.isCurrentSegmentNotLastData == null) {
                isCurrentSegmentNotLastData = MutableLiveData(false)
            }
            return isCurrentSegmentNotLastData!!
        }

    /**
     * Starts false on first access, although setDefaults sets it to true.
     */
    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (this.isProgressData == null) {
                isProgressData = MutableLiveData()
                (isProgressLiveData as MutableLiveData<Boolean>).value = false
            }
            return isProgressData!!
        }


    /**
     * The gender, layer, location and storey dialog flags all start false; their Boolean
     * properties appear further down.
     */
    val isShowGenderDialogLiveData: LiveData<Boolean>
        get() {
            if (this.isShowGenderDialogData == null) {
                isShowGenderDialogData = MutableLiveData()
                (isShowGenderDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return isShowGenderDialogData!!
        }

    val isShowLayerDialogLiveData: LiveData<Boolean>
        get() {
            if (this.isShowLayerDialogData == null) {
                isShowLayerDialogData = MutableLiveData()
                (isShowLayerDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return isShowLayerDialogData!!
        }

    val isShowLocationDialogLiveData: LiveData<Boolean>
        get() {
            if (this.isShowLocationDialogData == null) {
                isShowLocationDialogData = MutableLiveData()
                (isShowLocationDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return isShowLocationDialogData!!
        }

    val isShowStoreyDialogLiveData: LiveData<Boolean>
        get() {
            if (this.isShowStoreyDialogData == null) {
                isShowStoreyDialogData = MutableLiveData()
                (isShowStoreyDialogLiveData as MutableLiveData<Boolean>).value = false
            }
            return isShowStoreyDialogData!!
        }

    /**
     * The Boolean properties from here on wrap the holders declared above; their getters use !!,
     * which holds because each holder is seeded with false.
     */
    var isCarInfoShown: Boolean
        get() = isCarInfoShownLiveData.value!!
        set(value) {
            (isCarInfoShownLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Because postCurrentSegmentNotLast posts while this setter writes immediately, a value set
     * here can later be overwritten by an earlier post that arrives after it.
     */
    var isCurrentSegmentNotLast: Boolean
        get() = isCurrentSegmentNotLastLiveData.value!!
        set(value) {
            (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).value = value
        }

    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(value) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    var isShowGenderDialog: Boolean
        get() = isShowGenderDialogLiveData.value!!
        set(value) {
            (isShowGenderDialogLiveData as MutableLiveData<Boolean>).value = value
        }

    var isShowLayerDialog: Boolean
        get() = isShowLayerDialogLiveData.value!!
        set(value) {
            (isShowLayerDialogLiveData as MutableLiveData<Boolean>).value = value
        }

    var isShowLocationDialog: Boolean
        get() = isShowLocationDialogLiveData.value!!
        set(value) {
            (isShowLocationDialogLiveData as MutableLiveData<Boolean>).value = value
        }

    var isShowStoreyDialog: Boolean
        get() = isShowStoreyDialogLiveData.value!!
        set(value) {
            (isShowStoreyDialogLiveData as MutableLiveData<Boolean>).value = value
        }


    /**
     * Restores each holder to its start value through the property setters, which first creates
     * any holder that has not been accessed yet. Call it on the main thread only, since each
     * assignment calls setValue and notifies active observers one by one in the order listed. The
     * infant and child ages are not touched.
     */
    fun setDefaults()
    {
        // Sets progress to true, unlike the false that isProgressLiveData uses on first creation,
        // so after a reset isProgress reads true.
        isProgress = true;
        passCnt = 1;
        passCntBeforeEdit = -1;
        selectedRangeMin = -1;
        selectedRangeMax = -1;
        isCurrentSegmentNotLast = false;
        showTariffHelpDialog = false;
        isCarInfoShown = false;
        showSpecSaleDialog = false;
        seatsRangeSelected = false;
        isShowLocationDialog = false;
        isShowStoreyDialog = false;
        isShowGenderDialog = false;
        isShowLayerDialog = false;
        trainDirectionType = NATIONAL;
        wagonInfoViewModel = null;
        wagon = null;
        selectedStorey = SeatsParams.Storey.ANY;
        selectedLayer = SeatsParams.Layer.ANY;
        selectedLocation = SeatsParams.Location.ANYHOW;
        selectedGenderOption = SeatsParams.GenderOption.ANY;
        // Cleared last, after wagon and wagonInfoViewModel, so observers of seatParams see null
        // only after the other fields already hold their defaults.
        seatParams = null;
    }

}
