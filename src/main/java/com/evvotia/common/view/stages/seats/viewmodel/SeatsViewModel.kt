/*
 * Holds the seat-selection screen's state in one LiveData holder per field and exposes each holder
 * twice: as a read-only LiveData for observers and as a plain property for reads and writes. Most
 * property setters call setValue, so they must run on the main thread and notify active observers
 * at once. The post helpers and the isSeatValidationSuccess setter use postValue, which may run on
 * any thread and applies the value later on the main thread. setDefaults returns most holders to
 * their seed values in place. initPassengersAges loads infant and child age limits in the
 * background into two plain Int fields, and the companion keeps one shared instance.
 */
package com.evvotia.common.view.stages.seats.viewmodel

import androidx.lifecycle.MutableLiveData
import android.util.Pair
import androidx.lifecycle.LiveData
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.views.Seat
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Screen state for seat selection, one observable value per field, shared through getInstance().
 * Every property follows the same pattern. A private MutableLiveData is created on first access and
 * seeded with a default. The public LiveData getter hands it out read-only, and the var property
 * reads and writes through that getter.
 */
class SeatsViewModel : BaseViewModel() {

    /**
     * Each backing field stays null until its LiveData getter first runs. After that the same
     * MutableLiveData object is kept for the life of this instance, because nothing in this class
     * sets a field back to null. That is why observers that are registered once still see later
     * writes, including the resets done by setDefaults.
     */
    private var isEnoughSeatsAfterRefreshData: MutableLiveData<Boolean>? = null
    private var isCurrentSegmentNotLastData: MutableLiveData<Boolean>? = null
    private var loaderWasShownData: MutableLiveData<Boolean>? = null
    private var yPosData: MutableLiveData<Int>? = null
    private var seatsInCoupeData: MutableLiveData<Int>? = null
    private var maxPassagesToSelectData: MutableLiveData<Int>? = null
    private var passCntBeforeEditData: MutableLiveData<Int>? = null
    private var passCntData: MutableLiveData<Int>? = null
    /**
     * Two paths write this holder: the newWagon setter, which writes at once on the main thread,
     * and post, which may be called from any thread.
     */
    private var newWagonData: MutableLiveData<WagonModel?>? = null
    private var lastChangedSeatsData: MutableLiveData<List<Seat>>? = null
    private var selectSeatsValidationErrorCodeData: MutableLiveData<Int>? = null
    private var isProgressData: MutableLiveData<Boolean>? = null
    private var isFirstFloorSelectedData: MutableLiveData<Boolean>? = null
    private var pathToCarSecondFloorSchemeSvgAssetFileData: MutableLiveData<String?>? = null
    private var pathToCarSchemeSvgAssetFileData: MutableLiveData<String?>? = null
    private var suitableWagonAfterRefreshData: MutableLiveData<WagonModel?>? = null
    private var typeWagonsData: MutableLiveData<List<WagonModel>?>? = null
    private var wagonData: MutableLiveData<WagonModel?>? = null
    private var trainDirectionTypeData: MutableLiveData<DirectionType>? = null
    private var isTransferData: MutableLiveData<Boolean>? = null
    private var isPreBookingData: MutableLiveData<Boolean>? = null
    private var transferTrainsModelData: MutableLiveData<TransferTrainsModel?>? = null
    private var selectedPassagesData: MutableLiveData<Set<PassageModel>>? = null
    /**
     * This holder and the next one have nullable Boolean values. Null, the seed, is a third state
     * apart from true and false, and setDefaults leaves both holders untouched.
     */
    private var isSchemePageEnabledData: MutableLiveData<Boolean?>? = null
    private var isPageTrackedData: MutableLiveData<Boolean?>? = null
    private var schemePageSelectedData: MutableLiveData<Boolean>? = null
    private var passagesClickableData: MutableLiveData<Boolean>? = null
    private var isForcedSchemeData: MutableLiveData<Boolean>? = null
    private var isTwoStoreyCarData: MutableLiveData<Boolean>? = null
    private var infoHeaderViewModelData: MutableLiveData<InfoHeaderViewModel?>? = null
    private var loadedFromPreviousPageData: MutableLiveData<Boolean>? = null
    private var showTariffHelpDialogData: MutableLiveData<Boolean>? = null
    private var showSelectGenderCoupeTypeDialogData: MutableLiveData<Boolean>? = null
    private var wagonInfoViewModelData: MutableLiveData<WagonInfoViewModel?>? = null
    private var wagonsInProgressData: MutableLiveData<Boolean>? = null
    private var isCarInfoShownData: MutableLiveData<Boolean>? = null
    private var isSeatValidationSuccessData: MutableLiveData<Boolean>? = null

    /**
     * This Boolean holder is seeded true, while most Boolean holders here start false. setDefaults
     * restores it to true.
     */
    val isEnoughSeatsAfterRefreshLiveData: LiveData<Boolean>
        get() {
            // The seed is written with setValue, so the first access to this getter, and to any
            // getter built the same way, has to happen on the main thread. That includes a first
            // access made through a post helper.
            if (isEnoughSeatsAfterRefreshData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isEnoughSeatsAfterRefreshData = newData
                newData.value = true
            }
            // The !! here cannot fail. The branch above has just assigned the field if it was
            // null, and no code shown here sets it back to null.
            return isEnoughSeatsAfterRefreshData!!
        }

    var isEnoughSeatsAfterRefresh: Boolean
        get() = isEnoughSeatsAfterRefreshLiveData.value!!
        set(isEnoughSeatsAfterRefresh) {
            (isEnoughSeatsAfterRefreshLiveData as MutableLiveData<Boolean>).value = isEnoughSeatsAfterRefresh
        }

    val isCurrentSegmentNotLastLiveData: LiveData<Boolean>
        get() {
            if (isCurrentSegmentNotLastData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isCurrentSegmentNotLastData = newData
                newData.value = false
            }
            return isCurrentSegmentNotLastData!!
        }

    /**
     * The ?: false fallback matches the seed. The other non-null properties use !! instead, which
     * relies on the seed having been written.
     */
    var isCurrentSegmentNotLast: Boolean
        get() = isCurrentSegmentNotLastLiveData.value ?: false
        set(isCurrentSegmentNotLast) {
            (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).value = isCurrentSegmentNotLast
        }

    /**
     * Safe to call off the main thread. The new value arrives only after the main thread processes
     * it, so reading isCurrentSegmentNotLast straight after this call still returns the old value.
     * If several posts land before that happens, observers see only the last one.
     */
    fun postCurrentSegmentNotLast(isCurrentSegmentNotLast: Boolean) {
        (isCurrentSegmentNotLastLiveData as MutableLiveData<Boolean>).postValue(isCurrentSegmentNotLast)
    }

    val loaderWasShownLiveData: LiveData<Boolean> get() {
        if (loaderWasShownData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            loaderWasShownData = newData
            newData.value = false
        }
        return loaderWasShownData!!
    }

    var loaderWasShown: Boolean
        get() = loaderWasShownLiveData.value!!
        set(loaderWasShown) {
            (loaderWasShownLiveData as MutableLiveData<Boolean>).value = loaderWasShown
        }
    /**
     * Seeded with -1, and setDefaults restores -1. A change to one of these two values needs a
     * matching change to the other.
     */
    val yPosLiveData: LiveData<Int> get() {
        if (yPosData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            yPosData = newData
            newData.value = -1
        }
        return yPosData!!
    }

    var yPos: Int
        get() = yPosLiveData.value!!
        set(yPos) {
            (yPosLiveData as MutableLiveData<Int>).value = yPos
        }
    val seatsInCoupeLiveData: LiveData<Int> get() {
        if (seatsInCoupeData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            seatsInCoupeData = newData
            newData.value = 0
        }
        return seatsInCoupeData!!
    }

    var seatsInCoupe: Int
        get() = seatsInCoupeLiveData.value!!
        set(seatsInCoupe) {
            (seatsInCoupeLiveData as MutableLiveData<Int>).value = seatsInCoupe
        }
    /**
     * Seeded with 4. setDefaults writes the same literal, so the two values must be changed
     * together.
     */
    val maxPassagesToSelectLiveData: LiveData<Int> get() {
        if (maxPassagesToSelectData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            maxPassagesToSelectData = newData
            newData.value = 4
        }
        return maxPassagesToSelectData!!
    }

    var maxPassagesToSelect: Int
        get() = maxPassagesToSelectLiveData.value!!
        set(maxPassagesToSelect) {
            (maxPassagesToSelectLiveData as MutableLiveData<Int>).value = maxPassagesToSelect
        }
    /**
     * Seeded with -1. passCnt, the next holder, starts at 1, and setDefaults restores both of
     * those seeds.
     */
    val passCntBeforeEditLiveData: LiveData<Int> get() {
        if (passCntBeforeEditData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            passCntBeforeEditData = newData
            newData.value = -1
        }
        return passCntBeforeEditData!!
    }

    var passCntBeforeEdit: Int
        get() = passCntBeforeEditLiveData.value!!
        set(passCntBeforeEdit) {
            (passCntBeforeEditLiveData as MutableLiveData<Int>).value = passCntBeforeEdit
        }
    val passCntLiveData: LiveData<Int> get() {
        if (passCntData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            passCntData = newData
            newData.value = 1
        }
        return passCntData!!
    }

    var passCnt: Int
        get() = passCntLiveData.value!!
        set(passCnt) {
            (passCntLiveData as MutableLiveData<Int>).value = passCnt
        }
    /**
     * Delivers a wagon, or null, to the newWagon holder through postValue. Until the main thread
     * applies it, the newWagon getter returns the previous wagon.
     */
    fun post(wagon: WagonModel?) {
        (newWagonLiveData as MutableLiveData<WagonModel?>).postValue(wagon)
    }

    val newWagonLiveData: LiveData<WagonModel?> get() {
        if (newWagonData == null) {
            val newData: MutableLiveData<WagonModel?> = MutableLiveData()
            newWagonData = newData
            // An explicit null counts as a set value. An observer that attaches later is called
            // once with null, whereas an observer on a holder that was never set is not called at
            // all. The same applies to every holder seeded with null.
            newData.value = null
        }
        return newWagonData!!
    }

    var newWagon: WagonModel?
        get() = newWagonLiveData.value
        set(wagon) {
            (newWagonLiveData as MutableLiveData<WagonModel?>).value = wagon
        }
    val lastChangedSeatsLiveData: LiveData<List<Seat>> get() {
        if (lastChangedSeatsData == null) {
            val newData: MutableLiveData<List<Seat>> = MutableLiveData()
            lastChangedSeatsData = newData
            // The seed is an ArrayList, which is what lets the lastChangedSeats getter cast the
            // stored list to MutableList.
            newData.value = ArrayList()
        }
        return lastChangedSeatsData!!
    }

    /**
     * Changing the returned list in place alters the held value but does not notify observers.
     * Only assigning a list through the setter triggers an update. setDefaults does not reset this
     * holder.
     */
    var lastChangedSeats: MutableList<Seat>
        get() = lastChangedSeatsLiveData.value!! as MutableList<Seat>
        set(lastChangedSeats) {
            (lastChangedSeatsLiveData as MutableLiveData<List<Seat>>).value = lastChangedSeats
        }
    val selectSeatsValidationErrorCodeLiveData: LiveData<Int> get() {
        if (selectSeatsValidationErrorCodeData == null) {
            val newData: MutableLiveData<Int> = MutableLiveData()
            selectSeatsValidationErrorCodeData = newData
            newData.value = 0
        }
        return selectSeatsValidationErrorCodeData!!
    }

    var selectSeatsValidationErrorCode: Int
        get() = selectSeatsValidationErrorCodeLiveData.value!!
        set(selectSeatsValidationErrorCode) {
            (selectSeatsValidationErrorCodeLiveData as MutableLiveData<Int>).value = selectSeatsValidationErrorCode
        }
    /**
     * Seeded false, but setDefaults sets it to true. The state right after construction and the
     * state right after a reset therefore differ for this holder.
     */
    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (isProgressData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isProgressData = newData
                newData.value = false
            }
            return isProgressData!!
        }

    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(isProgress) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    /**
     * Seeded true, and setDefaults also writes true. It is one of the few Boolean holders that
     * starts out true.
     */
    val isFirstFloorSelectedLiveData: LiveData<Boolean>
        get() {
            if (isFirstFloorSelectedData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isFirstFloorSelectedData = newData
                newData.value = true
            }
            return isFirstFloorSelectedData!!
        }

    var isFirstFloorSelected: Boolean
        get() = isFirstFloorSelectedLiveData.value!!
        set(isFirstFloorSelected) {
            (isFirstFloorSelectedLiveData as MutableLiveData<Boolean>).value = isFirstFloorSelected
        }
    val pathToCarSecondFloorSchemeSvgAssetFileLiveData: LiveData<String?> get() {
        if (pathToCarSecondFloorSchemeSvgAssetFileData == null) {
            val newData: MutableLiveData<String?> = MutableLiveData()
            pathToCarSecondFloorSchemeSvgAssetFileData = newData
            newData.value = null
        }
        return pathToCarSecondFloorSchemeSvgAssetFileData!!
    }

    var pathToCarSecondFloorSchemeSvgAssetFile: String?
        get() = pathToCarSecondFloorSchemeSvgAssetFileLiveData.value
        set(pathToCarSecondFloorSchemeSvgAssetFile) {
            (pathToCarSecondFloorSchemeSvgAssetFileLiveData as MutableLiveData<String?>).value =
                pathToCarSecondFloorSchemeSvgAssetFile
        }
    val pathToCarSchemeSvgAssetFileLiveData: LiveData<String?> get() {
        if (pathToCarSchemeSvgAssetFileData == null) {
            val newData: MutableLiveData<String?> = MutableLiveData()
            pathToCarSchemeSvgAssetFileData = newData
            newData.value = null
        }
        return pathToCarSchemeSvgAssetFileData!!
    }

    var pathToCarSchemeSvgAssetFile: String?
        get() = pathToCarSchemeSvgAssetFileLiveData.value
        set(pathToCarSchemeSvgAssetFile) {
            (pathToCarSchemeSvgAssetFileLiveData as MutableLiveData<String?>).value = pathToCarSchemeSvgAssetFile
        }
    val suitableWagonAfterRefreshLiveData: LiveData<WagonModel?> get() {
        if (suitableWagonAfterRefreshData == null) {
            val newData: MutableLiveData<WagonModel?> = MutableLiveData()
            suitableWagonAfterRefreshData = newData
            newData.value = null
        }
        return suitableWagonAfterRefreshData!!
    }

    var suitableWagonAfterRefresh: WagonModel?
        get() = suitableWagonAfterRefreshLiveData.value
        set(suitableWagonAfterRefresh) {
            (suitableWagonAfterRefreshLiveData as MutableLiveData<WagonModel?>).value = suitableWagonAfterRefresh
        }
    /**
     * A null list, the seed, is separate from an empty list: observers get null until a list is
     * stored. setDefaults never resets this holder.
     */
    val typeWagonsLiveData: LiveData<List<WagonModel>?> get() {
        if (typeWagonsData == null) {
            val newData: MutableLiveData<List<WagonModel>?> = MutableLiveData()
            typeWagonsData = newData
            newData.value = null
        }
        return typeWagonsData!!
    }

    var typeWagons: List<WagonModel>?
        get() = typeWagonsLiveData.value
        set(typeWagons) {
            (typeWagonsLiveData as MutableLiveData<List<WagonModel>?>).value = typeWagons
        }
    val wagonLiveData: LiveData<WagonModel?> get() {
        if (wagonData == null) {
            val newData: MutableLiveData<WagonModel?> = MutableLiveData()
            wagonData = newData
            newData.value = null
        }
        return wagonData!!
    }

    var wagon: WagonModel?
        get() = wagonLiveData.value
        set(wagon) {
            (wagonLiveData as MutableLiveData<WagonModel?>).value = wagon
        }
    /**
     * Seeded with NATIONAL, and setDefaults restores NATIONAL, so no reset leaves this holder
     * empty.
     */
    val trainDirectionTypeLiveData: LiveData<DirectionType> get() {
        if (trainDirectionTypeData == null) {
            val newData: MutableLiveData<DirectionType> = MutableLiveData()
            trainDirectionTypeData = newData
            newData.value = DirectionType.NATIONAL
        }
        return trainDirectionTypeData!!
    }

    var trainDirectionType: DirectionType
        get() = trainDirectionTypeLiveData.value!!
        set(trainDirectionType) {
            (trainDirectionTypeLiveData as MutableLiveData<DirectionType>).value = trainDirectionType
        }
    /**
     * Like isPreBooking and transferTrainsModel below, this holder is left alone by setDefaults
     * and keeps its value across resets.
     */
    val isTransferLiveData: LiveData<Boolean>
        get() {
            if (isTransferData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isTransferData = newData
                newData.value = false
            }
            return isTransferData!!
        }

    var isTransfer: Boolean
        get() = isTransferLiveData.value!!
        set(isTransfer) {
            (isTransferLiveData as MutableLiveData<Boolean>).value = isTransfer
        }

    val isPreBookingLiveData: LiveData<Boolean>
        get() {
            if (isPreBookingData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isPreBookingData = newData
                newData.value = false
            }
            return isPreBookingData!!
        }

    var isPreBooking: Boolean
        get() = isPreBookingLiveData.value!!
        set(isPreBooking) {
            (isPreBookingLiveData as MutableLiveData<Boolean>).value = isPreBooking
        }

    val transferTrainsModelLiveData: LiveData<TransferTrainsModel?> get() {
        if (transferTrainsModelData == null) {
            val newData: MutableLiveData<TransferTrainsModel?> = MutableLiveData()
            transferTrainsModelData = newData
            newData.value = null
        }
        return transferTrainsModelData!!
    }

    var transferTrainsModel: TransferTrainsModel?
        get() = transferTrainsModelLiveData.value
        set(transferTrainsModel) {
            (transferTrainsModelLiveData as MutableLiveData<TransferTrainsModel?>).value = transferTrainsModel
        }
    /**
     * Seeded with an empty HashSet. The property exposes only a read-only Set, so the way to
     * notify observers of a new selection is to assign a whole new set.
     */
    val selectedPassagesLiveData: LiveData<Set<PassageModel>> get() {
        if (selectedPassagesData == null) {
            val newData: MutableLiveData<Set<PassageModel>> = MutableLiveData()
            selectedPassagesData = newData
            newData.value = HashSet()
        }
        return selectedPassagesData!!
    }

    var selectedPassages: Set<PassageModel>
        get() = selectedPassagesLiveData.value!!
        set(passagesSet) {
            (selectedPassagesLiveData as MutableLiveData<Set<PassageModel>>).value = passagesSet
        }
    val isSchemePageEnabledLiveData: LiveData<Boolean?>
        get() {
            if (isSchemePageEnabledData == null) {
                val newData: MutableLiveData<Boolean?> = MutableLiveData()
                isSchemePageEnabledData = newData
                newData.value = null
            }
            return isSchemePageEnabledData!!
        }

    var isSchemePageEnabled: Boolean?
        get() = isSchemePageEnabledLiveData.value
        set(isSchemePageEnabled) {
            (isSchemePageEnabledLiveData as MutableLiveData<Boolean?>).value = isSchemePageEnabled
        }
    val isPageTrackedLiveData: LiveData<Boolean?>
        get() {
            if (isPageTrackedData == null) {
                val newData: MutableLiveData<Boolean?> = MutableLiveData()
                isPageTrackedData = newData
                newData.value = null
            }
            return isPageTrackedData!!
        }

    var isPageTracked: Boolean?
        get() = isPageTrackedLiveData.value
        set(isPageTracked) {
            (isPageTrackedLiveData as MutableLiveData<Boolean?>).value = isPageTracked
        }
    /**
     * Seeded true and never touched by setDefaults. Once set to false, it stays false until
     * something assigns it again.
     */
    val schemePageSelectedLiveData: LiveData<Boolean> get() {
        if (schemePageSelectedData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            schemePageSelectedData = newData
            newData.value = true
        }
        return schemePageSelectedData!!
    }

    var schemePageSelected: Boolean
        get() = schemePageSelectedLiveData.value!!
        set(schemePageSelected) {
            (schemePageSelectedLiveData as MutableLiveData<Boolean>).value = schemePageSelected
        }
    val passagesClickableLiveData: LiveData<Boolean> get() {
        if (passagesClickableData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            passagesClickableData = newData
            newData.value = false
        }
        return passagesClickableData!!
    }

    var passagesClickable: Boolean
        get() = passagesClickableLiveData.value!!
        set(passagesClickable) {
            (passagesClickableLiveData as MutableLiveData<Boolean>).value = passagesClickable
        }
    /**
     * Works like postCurrentSegmentNotLast. It may be called off the main thread, and the
     * passagesClickable getter returns the old value until the main thread applies the post.
     */
    fun postValuePassagesClickable(passagesClickable: Boolean) {
        (passagesClickableLiveData as MutableLiveData<Boolean>).postValue(passagesClickable)
    }

    val isForcedSchemeLiveData: LiveData<Boolean>
        get() {
            if (isForcedSchemeData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isForcedSchemeData = newData
                newData.value = false
            }
            return isForcedSchemeData!!
        }

    var isForcedScheme: Boolean
        get() = isForcedSchemeLiveData.value!!
        set(isForcedScheme) {
            (isForcedSchemeLiveData as MutableLiveData<Boolean>).value = isForcedScheme
        }
    val isTwoStoreyCarLiveData: LiveData<Boolean>
        get() {
            if (isTwoStoreyCarData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isTwoStoreyCarData = newData
                newData.value = false
            }
            return isTwoStoreyCarData!!
        }

    var isTwoStoreyCar: Boolean
        get() = isTwoStoreyCarLiveData.value!!
        set(isTwoStoreyCar) {
            (isTwoStoreyCarLiveData as MutableLiveData<Boolean>).value = isTwoStoreyCar
        }

    val isSeatValidationSuccessLiveData: LiveData<Boolean>
        get() {
            if (isSeatValidationSuccessData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isSeatValidationSuccessData = newData
                newData.value = false
            }
            return isSeatValidationSuccessData!!
        }

    /**
     * This setter uses postValue, unlike the other setters here. For example, if the value is
     * false, setting it to true and reading it straight away still returns false until the main
     * thread applies the post.
     */
    var isSeatValidationSuccess: Boolean
        get() = isSeatValidationSuccessLiveData.value!!
        set(isSeatValidationSuccess) {
            (isSeatValidationSuccessLiveData as MutableLiveData<Boolean>).postValue(isSeatValidationSuccess)
        }

    /**
     * These two ages are plain fields, not LiveData, so nothing is notified when they change.
     * setDefaults leaves them as they are. They start at 5 and 10 and keep those values until
     * initPassengersAges receives a result.
     */
    var additionalPassengerInfantAge: Int = 5
    var additionalPassengerChildAge: Int = 10
    /**
     * Starts an asynchronous lookup and returns at once. The two age fields are written later, so
     * code that reads them straight after this call still sees the previous values.
     */
    fun initPassengersAges(segmentId: Int) {
        val commandFactory: CommandFactory =
            MTicketingApplication.getInstance().getCommandFactory()
        // The lookup for the given segmentId runs against the train and wagon selection held by
        // the user search parameters command.
        val trainsAndWagonsObservable =
            commandFactory.getUserSearchParamsCommand50().selectedTrainsAndWagonsObservable
        // The work runs on the io scheduler and results are delivered on the main thread. Both age
        // fields are therefore written on the main thread.
        val ageTypeCalculationObservable: Observable<Pair<Int?, Int?>> =
            commandFactory.ageTypeCalculationCommand50
                .getInfantChildAgeObservable(trainsAndWagonsObservable, segmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The returned Subscription is not kept, so this code never cancels it. If two calls are
        // in flight at once, whichever one emits last sets the fields.
        ageTypeCalculationObservable.subscribe(
            { infantChildAge: Pair<Int?, Int?> ->
                additionalPassengerInfantAge = infantChildAge.first ?: 5
                // Each side falls back on its own. For example, Pair(3, null) sets the infant age
                // to 3 and the child age to 10. On error, both fields keep their current values
                // and the error is only logged.
                additionalPassengerChildAge = infantChildAge.second ?: 10
            },
            { throwable: Throwable? ->
                throwable?.let { ThrowableHelper.logError(it, true) }
            })
    }

    val isCarInfoShownLiveData: LiveData<Boolean>
        get() {
            if (isCarInfoShownData == null) {
                val newData: MutableLiveData<Boolean> = MutableLiveData()
                isCarInfoShownData = newData
                newData.value = false
            }
            return isCarInfoShownData!!
        }

    var isCarInfoShown: Boolean
        get() = isCarInfoShownLiveData.value!!
        set(isCarInfoShown) {
            (isCarInfoShownLiveData as MutableLiveData<Boolean>).value = isCarInfoShown
        }

    val infoHeaderViewModelLiveData: LiveData<InfoHeaderViewModel?> get() {
        if (infoHeaderViewModelData == null) {
            val newData: MutableLiveData<InfoHeaderViewModel?> = MutableLiveData()
            infoHeaderViewModelData = newData
            newData.value = null
        }
        return infoHeaderViewModelData!!
    }

    var infoHeaderViewModel: InfoHeaderViewModel?
        get() = infoHeaderViewModelLiveData.value
        set(infoHeaderViewModel) {
            (infoHeaderViewModelLiveData as MutableLiveData<InfoHeaderViewModel?>).value = infoHeaderViewModel
        }

    val loadedFromPreviousPageLiveData: LiveData<Boolean> get() {
        if (loadedFromPreviousPageData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            loadedFromPreviousPageData = newData
            newData.value = false
        }
        return loadedFromPreviousPageData!!
    }

    var loadedFromPreviousPage: Boolean
        get() = loadedFromPreviousPageLiveData.value!!
        set(loadedFromPreviousPage) {
            (loadedFromPreviousPageLiveData as MutableLiveData<Boolean>).value = loadedFromPreviousPage
        }

    val showTariffHelpDialogLiveData: LiveData<Boolean> get() {
        if (showTariffHelpDialogData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            showTariffHelpDialogData = newData
            newData.value = false
        }
        return showTariffHelpDialogData!!
    }

    /**
     * setValue written out is the same call as the .value = form the other setters use, so it too
     * must run on the main thread.
     */
    var showTariffHelpDialog: Boolean
        get() = showTariffHelpDialogLiveData.value!!
        set(showTariffHelpDialog) {
            (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).setValue(showTariffHelpDialog)
        }

    val showSelectGenderCoupeTypeDialogLiveData: LiveData<Boolean> get() {
        if (showSelectGenderCoupeTypeDialogData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            showSelectGenderCoupeTypeDialogData = newData
            newData.value = false
        }
        return showSelectGenderCoupeTypeDialogData!!
    }

    var showSelectGenderCoupeTypeDialog: Boolean
        get() = showSelectGenderCoupeTypeDialogLiveData.value!!
        set(showSelectGenderCoupeTypeDialog) {
            (showSelectGenderCoupeTypeDialogLiveData as MutableLiveData<Boolean>).value = showSelectGenderCoupeTypeDialog
        }
    val wagonInfoViewModelLiveData: LiveData<WagonInfoViewModel?> get() {
        if (wagonInfoViewModelData == null) {
            val newData: MutableLiveData<WagonInfoViewModel?> = MutableLiveData()
            wagonInfoViewModelData = newData
            newData.value = null
        }
        return wagonInfoViewModelData!!
    }

    var wagonInfoViewModel: WagonInfoViewModel?
        get() = wagonInfoViewModelLiveData.value
        set(wagonInfoViewModel) {
            (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value = wagonInfoViewModel
        }

    val wagonsInProgressLiveData: LiveData<Boolean> get() {
        if (wagonsInProgressData == null) {
            val newData: MutableLiveData<Boolean> = MutableLiveData()
            wagonsInProgressData = newData
            newData.value = false
        }
        return wagonsInProgressData!!
    }

    var wagonsInProgress: Boolean
        get() = wagonsInProgressLiveData.value!!
        set(wagonsInProgress) {
            (wagonsInProgressLiveData as MutableLiveData<Boolean>).value = wagonsInProgress
        }

    /**
     * Writes the seed values back into 25 of the 37 holders without replacing the holder objects,
     * so existing observers receive each change. It must run on the main thread. Because every
     * setValue notifies observers at once, an observer can see some fields already reset while
     * others still hold old values. The holders left untouched are lastChangedSeats, typeWagons,
     * wagon, isTransfer, isPreBooking, transferTrainsModel, isSchemePageEnabled, isPageTracked,
     * schemePageSelected, infoHeaderViewModel, loadedFromPreviousPage and wagonsInProgress. The
     * two age fields are not reset either.
     */
    fun setDefaults() {
        pathToCarSchemeSvgAssetFile = null
        pathToCarSecondFloorSchemeSvgAssetFile = null
        isFirstFloorSelected = true
        // This is true, not the seed value of false, so a reset shows the screen as in progress.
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
        // This reset goes through postValue, so it takes effect only after every other assignment
        // in this method, once the main thread processes it.
        isSeatValidationSuccess = false
        isForcedScheme = false
        isCarInfoShown = false
        isEnoughSeatsAfterRefresh = true
        suitableWagonAfterRefresh = null
        trainDirectionType = DirectionType.NATIONAL
        wagonInfoViewModel = null
        // A fresh set replaces the old one instead of clearing it. Any caller still holding the
        // previous set keeps its contents.
        selectedPassages = HashSet()
        newWagon = null
    }

    companion object {
        private var INSTANCE: SeatsViewModel? = null
        /**
         * Creates an instance only when none is stored. The init block has already stored the new
         * object, so the assignment inside the if repeats that step.
         */
        fun getInstance(): SeatsViewModel {
            if (INSTANCE == null) {
                INSTANCE = SeatsViewModel()
            }
            return INSTANCE as SeatsViewModel
        }
    }

    // The most recently created view model is the one returned by getInstance()
    init {
        // Any later construction replaces the stored instance. Code that already fetched the
        // earlier instance keeps observing holders that newer getInstance callers no longer read
        // or write.
        INSTANCE = this
    }
}
