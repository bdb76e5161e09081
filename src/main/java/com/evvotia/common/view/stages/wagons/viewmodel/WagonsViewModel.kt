/*
 * Holds the state of the wagon-selection screen as LiveData values that views can observe and
 * other code can read and write through plain properties. Each value lives in a private nullable
 * MutableLiveData that the public LiveData getter creates on first access and seeds with a default
 * (false, null or 0). The plain property reads through that getter and writes by casting it back
 * to MutableLiveData, so every assignment is published to observers. One shared instance is kept
 * in the companion object. setDefaults and resetFilters return flags, selections and the filter
 * list to their starting values, and filters must be filled by one of them before it is read.
 */
package com.evvotia.common.view.stages.wagons.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.stages.wagons.filter.WagonsFilterService

/**
 * Extends BaseViewModel. The companion keeps one shared instance, and the init block makes
 * whichever instance was constructed last the shared one.
 */
class WagonsViewModel : BaseViewModel() {
    companion object {
        /**
         * Assigned both by getInstance and by init, so a WagonsViewModel constructed directly also
         * replaces it.
         */
        private var instance: WagonsViewModel? = null
        fun getInstance(): WagonsViewModel {
            // The first call builds the instance, whose init block has already stored it, so this
            // assignment stores the same object again. Later calls return the stored object, so
            // its state persists between callers that use getInstance.
            if (instance == null)
                instance = WagonsViewModel()
            // The !! holds because instance was either just assigned or already set.
            return instance!!
        }
    }

    /**
     * Stays null until isFromWidgetLiveData is first read. Every backing field below follows this
     * same lazy pattern.
     */
    private var isFromWidgetData: MutableLiveData<Boolean>? = null
    val isFromWidgetLiveData: LiveData<Boolean>
        get() {
            // The null check runs on every read, but only the first read creates and seeds the
            // holder.
            if (isFromWidgetData == null) {
                val mutableField = MutableLiveData<Boolean>()
                isFromWidgetData = mutableField
                // Seeding with false gives the isFromWidget getter's !! a value to rely on;
                // without it a first read would throw a NullPointerException.
                isFromWidgetData!!.setValue(false)
            }
            return isFromWidgetData!!
        }
    /**
     * Reads go through the LiveData getter, so the holder is created on demand. The setter's cast
     * back to MutableLiveData holds because the getter returns the private mutable field.
     * MutableLiveData.setValue must run on the main thread, so assigning from a background thread
     * throws.
     */
    var isFromWidget: Boolean
        get() = isFromWidgetLiveData.value!!
        set(value) {
            (isFromWidgetLiveData as MutableLiveData<Boolean>).value = value
        }
    private var isRefreshingData: MutableLiveData<Boolean>? = null
    val isRefreshingLiveData:LiveData<Boolean>
        get() {
            if (isRefreshingData == null) {
                val mutableField = MutableLiveData<Boolean>()
                isRefreshingData = mutableField
                isRefreshingData!!.setValue(false)
            }
            return isRefreshingData!!
        }
    var isRefreshing: Boolean
        get() = isRefreshingLiveData.value!!
        set(value) {
            (isRefreshingLiveData as MutableLiveData<Boolean>).value = value
        }
    /**
     * Nullable holders like this one are seeded with null, and their plain getters return that
     * null instead of asserting.
     */
    private var trainData: MutableLiveData<TrainTripModel?>? = null
    val trainLiveData: LiveData<TrainTripModel?>
        get() {
            if (trainData == null) {
                val mutableField = MutableLiveData<TrainTripModel?>()
                trainData = mutableField
                trainData!!.value = null
            }
            return trainData!!
        }
    /**
     * Assigning a train publishes it to trainLiveData observers. setDefaults never resets it, so
     * the value survives a reset.
     */
    var train: TrainTripModel?
        get() = trainLiveData.value
        set(value) {
            (trainLiveData as MutableLiveData<TrainTripModel?>).value = value
        }
    private var simpleTrainSearchCriteriaModelData: MutableLiveData<SimpleTrainSearchCriteriaModel?>? =
        null
    val simpleTrainSearchCriteriaModelLiveData: LiveData<SimpleTrainSearchCriteriaModel?>
        get() {
            if (simpleTrainSearchCriteriaModelData == null) {
                val mutableField = MutableLiveData<SimpleTrainSearchCriteriaModel?>()
                simpleTrainSearchCriteriaModelData = mutableField
                simpleTrainSearchCriteriaModelData!!.value = null
            }
            return simpleTrainSearchCriteriaModelData!!
        }
    /**
     * Like train, this is left untouched by setDefaults.
     */
    var simpleTrainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?
        get() = simpleTrainSearchCriteriaModelLiveData.value
        set(value) {
            (simpleTrainSearchCriteriaModelLiveData as MutableLiveData<SimpleTrainSearchCriteriaModel?>).value =
                value
        }
    private var isTransferData: MutableLiveData<Boolean>? = null
    val isTransferLiveData:LiveData<Boolean>
        get() {
            if (isTransferData == null) {
                val mutableField = MutableLiveData<Boolean>()
                isTransferData = mutableField
                isTransferData!!.setValue(false)
            }
            return isTransferData!!
        }
    /**
     * isTransfer and isPreBooking keep their values across setDefaults, which resets only the
     * flags it lists.
     */
    var isTransfer: Boolean
        get() = isTransferLiveData.value!!
        set(value) {
            (isTransferLiveData as MutableLiveData<Boolean>).value = value
        }
    private var isPreBookingData: MutableLiveData<Boolean>? = null
    val isPreBookingLiveData: LiveData<Boolean>
        get() {
            if (isPreBookingData == null) {
                val mutableField = MutableLiveData<Boolean>()
                isPreBookingData = mutableField
                isPreBookingData!!.setValue(false)
            }
            return isPreBookingData!!
        }
    var isPreBooking: Boolean
        get() = isPreBookingLiveData.value!!
        set(value) {
            (isPreBookingLiveData as MutableLiveData<Boolean>).value = value
        }
    private var showNoDataData: MutableLiveData<Boolean>? = null
    val showNoDataLiveData:LiveData<Boolean>
        get() {
            if (showNoDataData == null) {
                val mutableField = MutableLiveData<Boolean>()
                showNoDataData = mutableField
                showNoDataData!!.setValue(false)
            }
            return showNoDataData!!
        }
    var showNoData: Boolean
        get() = showNoDataLiveData.value!!
        set(value) {
            (showNoDataLiveData as MutableLiveData<Boolean>).value = value
        }
    private var transferTrainsModelData: MutableLiveData<TransferTrainsModel?>? = null
    val transferTrainsModelLiveData: LiveData<TransferTrainsModel?>
        get() {
            if (transferTrainsModelData == null) {
                val mutableField = MutableLiveData<TransferTrainsModel?>()
                transferTrainsModelData = mutableField
                transferTrainsModelData!!.value = null
            }
            return transferTrainsModelData!!
        }
    var transferTrainsModel: TransferTrainsModel?
        get() = transferTrainsModelLiveData.value
        set(value) {
            (transferTrainsModelLiveData as MutableLiveData<TransferTrainsModel?>).value = value
        }
    /**
     * Each dialog flag below is seeded false and set back to false by setDefaults. setValue
     * dispatches even an unchanged value, so setting true twice notifies active observers twice.
     */
    private var showSpecSaleDialogData: MutableLiveData<Boolean>? = null
    val showSpecSaleDialogLiveData:LiveData<Boolean>
        get() {
            if (showSpecSaleDialogData == null) {
                val mutableField = MutableLiveData<Boolean>()
                showSpecSaleDialogData = mutableField
                showSpecSaleDialogData!!.setValue(false)
            }
            return showSpecSaleDialogData!!
        }
    var showSpecSaleDialog: Boolean
        get() = showSpecSaleDialogLiveData.value!!
        set(value) {
            (showSpecSaleDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    private var showNoRegDialogData: MutableLiveData<Boolean>? = null
    val showNoRegDialogLiveData: LiveData<Boolean>
        get() {
            if (showNoRegDialogData == null) {
                val mutableField = MutableLiveData<Boolean>()
                showNoRegDialogData = mutableField
                showNoRegDialogData!!.setValue(false)
            }
            return showNoRegDialogData!!
        }
    var showNoRegDialog: Boolean
        get() = showNoRegDialogLiveData.value!!
        set(value) {
            (showNoRegDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    private var showTariffHelpDialogData: MutableLiveData<Boolean>? = null
    val showTariffHelpDialogLiveData:LiveData<Boolean>
        get() {
            if (showTariffHelpDialogData == null) {
                val mutableField = MutableLiveData<Boolean>()
                showTariffHelpDialogData = mutableField
                showTariffHelpDialogData!!.setValue(false)
            }
            return showTariffHelpDialogData!!
        }
    var showTariffHelpDialog: Boolean
        get() = showTariffHelpDialogLiveData.value!!
        set(value) {
            (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    private var showWagonInfoData: MutableLiveData<Boolean>? = null
    val showWagonInfoLiveData: LiveData<Boolean>
        get() {
            if (showWagonInfoData == null) {
                val mutableField = MutableLiveData<Boolean>()
                showWagonInfoData = mutableField
                showWagonInfoData!!.setValue(false)
            }
            return showWagonInfoData!!
        }
    var showWagonInfo: Boolean
        get() = showWagonInfoLiveData.value!!
        set(value) {
            (showWagonInfoLiveData as MutableLiveData<Boolean>).value = value
        }
    private var wagonInfoViewModelData: MutableLiveData<WagonInfoViewModel?>? = null
    val wagonInfoViewModelLiveData: LiveData<WagonInfoViewModel?>
        get() {
            if (wagonInfoViewModelData == null) {
                val mutableField = MutableLiveData<WagonInfoViewModel?>()
                wagonInfoViewModelData = mutableField
                wagonInfoViewModelData!!.value = null
            }
            return wagonInfoViewModelData!!
        }
    /**
     * Cleared to null by setDefaults together with selectedWagonType and infoHeaderViewModel.
     */
    var wagonInfoViewModel: WagonInfoViewModel?
        get() = wagonInfoViewModelLiveData.value
        set(value) {
            (wagonInfoViewModelLiveData as MutableLiveData<WagonInfoViewModel?>).value =
                value
        }
    private var selectedWagonTypeData: MutableLiveData<WagonModel.Type?>? = null
    val selectedWagonTypeLiveData:LiveData<WagonModel.Type?>
        get() {
            if (selectedWagonTypeData == null) {
                val mutableField = MutableLiveData<WagonModel.Type?>()
                selectedWagonTypeData = mutableField
                selectedWagonTypeData!!.value = null
            }
            return selectedWagonTypeData!!
        }
    var selectedWagonType: WagonModel.Type?
        get() = selectedWagonTypeLiveData.value
        set(value) {
            (selectedWagonTypeLiveData as MutableLiveData<WagonModel.Type?>).value =
                value
        }
    private var infoHeaderViewModelData: MutableLiveData<InfoHeaderViewModel?>? = null
    val infoHeaderViewModelLiveData: LiveData<InfoHeaderViewModel?>
        get() {
            if (infoHeaderViewModelData == null) {
                val mutableField = MutableLiveData<InfoHeaderViewModel?>()
                infoHeaderViewModelData = mutableField
                infoHeaderViewModelData!!.value = null
            }
            return infoHeaderViewModelData!!
        }
    var infoHeaderViewModel: InfoHeaderViewModel?
        get() = infoHeaderViewModelLiveData.value
        set(value) {
            (infoHeaderViewModelLiveData as MutableLiveData<InfoHeaderViewModel?>).value =
                value
        }
    /**
     * Seeded with null like the other collection holders, but the plain accessor below hides that
     * null from callers.
     */
    private var sortedWagonTypesData: MutableLiveData<MutableList<WagonModel.Type>?>? = null
    val sortedWagonTypesLiveData:LiveData<MutableList<WagonModel.Type>?>
        get() {
            if (sortedWagonTypesData == null) {
                val mutableField = MutableLiveData<MutableList<WagonModel.Type>?>()
                sortedWagonTypesData = mutableField
                sortedWagonTypesData!!.value = null
            }
            return sortedWagonTypesData!!
        }
    /**
     * Unlike the other nullable accessors, this one exposes a non-null list.
     */
    var sortedWagonTypes: MutableList<WagonModel.Type>
        get() {
            val types = sortedWagonTypesLiveData.value
            // When nothing is stored, this returns a new empty ArrayList that is not kept. Adding
            // to it changes neither the holder nor its observers.
            return if (types == null) ArrayList() else types
        }
        set(value) {
            (sortedWagonTypesLiveData as MutableLiveData<MutableList<WagonModel.Type>?>).value = value
        }
    /**
     * Maps each wagon type to its wagons. LinkedHashMap iterates in insertion order, so types come
     * out in the order they were put.
     */
    private var filteredWagonsData: MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>? =
        null
    val filteredWagonsLiveData:LiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>
        get() {
            if (filteredWagonsData == null) {
                val mutableField = MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>()
                filteredWagonsData = mutableField
                filteredWagonsData!!.value = null
            }
            return filteredWagonsData!!
        }
    var filteredWagons: LinkedHashMap<WagonModel.Type, List<WagonModel>>?
        get() = filteredWagonsLiveData.value
        set(value) {
            (filteredWagonsLiveData as MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>).value = value
        }
    /**
     * A two-level map: from type to a String key, then from that key to a mutable list of wagons.
     * Both levels keep insertion order.
     */
    private var tkoWagonsData: MutableLiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?>? =
        null
    val tkoWagonsLiveData: LiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?>
        get() {
            if (tkoWagonsData == null) {
                val mutableField =
                    MutableLiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?>()
                tkoWagonsData = mutableField
                tkoWagonsData!!.value = null
            }
            return tkoWagonsData!!
        }
    var tkoWagons: LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?
        get() = tkoWagonsLiveData.value
        set(value) {
            (tkoWagonsLiveData as MutableLiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?>).value = value
        }
    /**
     * Has the same shape as filteredWagons but, unlike it, is not cleared by setDefaults.
     */
    private var typeWagonsData: MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>? =
        null
    val typeWagonsLiveData:LiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>
        get() {
            if (typeWagonsData == null) {
                val mutableField = MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>()
                typeWagonsData = mutableField
                typeWagonsData!!.value = null
            }
            return typeWagonsData!!
        }
    var typeWagons: LinkedHashMap<WagonModel.Type, List<WagonModel>>?
        get() = typeWagonsLiveData.value
        set(value) {
            (typeWagonsLiveData as MutableLiveData<LinkedHashMap<WagonModel.Type, List<WagonModel>>?>).value = value
        }
    /**
     * Seeded with 0. The passCnt getter's ?: 0 also yields 0 if the holder's value is ever null.
     */
    private var passCntData: MutableLiveData<Int>? = null
    val passCntLiveData:LiveData<Int>
        get() {
            if (passCntData == null) {
                val mutableField = MutableLiveData<Int>()
                passCntData = mutableField
                passCntData!!.setValue(0)
            }
            return passCntData!!
        }
    var passCnt: Int
        get() = passCntLiveData.value ?: 0
        set(value) {
            (passCntLiveData as MutableLiveData<Int>).value = value
        }
    /**
     * Seeded with 0 and set back to 0 by setDefaults, like passCnt.
     */
    private var currentSegmentData: MutableLiveData<Int>? = null
    val currentSegmentLiveData: LiveData<Int>
        get() {
            if (currentSegmentData == null) {
                val mutableField = MutableLiveData<Int>()
                currentSegmentData = mutableField
                currentSegmentData!!.setValue(0)
            }
            return currentSegmentData!!
        }
    var currentSegment: Int
        get() = currentSegmentLiveData.value ?: 0
        set(value) {
            (currentSegmentLiveData as MutableLiveData<Int>).value = value
        }
    /**
     * Unlike the Boolean holders, this is seeded with null, so the filters getter's !! throws
     * until a list has been assigned.
     */
    private var filtersData: MutableLiveData<List<WagonsFilterService.WagonsFilterItem>?>? = null
    val filtersLiveData:LiveData<List<WagonsFilterService.WagonsFilterItem>?>
        get() {
            if (filtersData == null) {
                val mutableField = MutableLiveData<List<WagonsFilterService.WagonsFilterItem>?>()
                filtersData = mutableField
                filtersData!!.setValue(null)
            }
            return filtersData!!
        }
    /**
     * Precondition: call resetFilters or setDefaults, or assign a list, before reading this
     * property.
     */
    var filters: List<WagonsFilterService.WagonsFilterItem>
        get() = filtersLiveData.value!!
        set(value) {
            (filtersLiveData as MutableLiveData<List<WagonsFilterService.WagonsFilterItem>?>).value = value
        }

    /**
     * Runs on every construction, so building a WagonsViewModel without getInstance replaces the
     * shared instance.
     */
    init {
        instance = this
    }

    /**
     * Replaces the filter list with a fresh list of seven items, one for each filter type named
     * here, each built with both flags false. Observers receive the items in the order written
     * here. Because a new list is assigned rather than the old one edited, observers are notified.
     */
    fun resetFilters() {
        filters = listOf(
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.DOWN_SEATS,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.WITH_ANIMALS,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.MALE_COUPE,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.FEMALE_COUPE,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.MIXED_COUPE,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.KIDS_AREA,
                false,
                false
            ),
            WagonsFilterService.WagonsFilterItem(
                WagonsFilterService.WagonsFilterType.NON_RETURN_TARIFF,
                false,
                false
            )
        )
    }

    /**
     * Sets the seven screen flags to false, sets the selection and derived wagon data to null, and
     * zeroes the segment and passenger counters, then rebuilds filters. It leaves train,
     * simpleTrainSearchCriteriaModel, isTransfer, isPreBooking, transferTrainsModel and typeWagons
     * as they are. Each assignment dispatches separately to active observers.
     */
    fun setDefaults() {
        isFromWidget = false
        isRefreshing = false
        showNoData = false
        showSpecSaleDialog = false
        showNoRegDialog = false
        showTariffHelpDialog = false
        showWagonInfo = false
        wagonInfoViewModel = null
        tkoWagons = null
        selectedWagonType = null
        infoHeaderViewModel = null
        // clear() empties the stored list in place without setting a new value, so observers of
        // sortedWagonTypesLiveData are not notified. When no list is stored, it clears a throwaway
        // empty list and the holder stays null.
        sortedWagonTypes.clear()
        currentSegment = 0
        passCnt = 0
        filteredWagons = null
        // Runs last, so the filter list is rebuilt even on first use and the filters getter then
        // has a non-null value.
        resetFilters()
    }
}
