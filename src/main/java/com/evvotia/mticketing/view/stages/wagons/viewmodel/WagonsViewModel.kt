/*
 * Holds the state of the wagon-selection screen as a set of LiveData holders that views can
 * observe and other code updates. Each holder is created on its first access through its LiveData
 * getter, which also stores a default of false, 0 or null. The plain getters read the current
 * value, and the setters write through those same getters, so the holders can be read or written
 * in any order. One shared instance is reachable through the companion object. setDefaults resets
 * the screen flags, selections and counters between uses, but keeps the train and the search
 * criteria.
 */
package com.evvotia.mticketing.view.stages.wagons.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.mticketing.domain.models.InfoHeaderViewModel
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class WagonsViewModel : BaseViewModel() {
    companion object {
        /**
         * Shared instance returned by getInstance, which also assigns it from init whenever any
         * instance is constructed.
         */
        private var instance: WagonsViewModel? = null
        /**
         * Creates an instance only when none is stored yet; because init also stores this, an
         * instance built elsewhere replaces the one returned here.
         */
        fun getInstance(): WagonsViewModel {
            if (instance == null)
                instance = WagonsViewModel()
            return instance!!
        }
    }

    init {
        instance = this
    }

    /**
     * Each holder below stays null until its LiveData getter first runs. Reach them only through
     * those getters, since the !! in the getters and setters relies on that creation step.
     */
    private var isFromWidgetData : MutableLiveData<Boolean>? = null
    private var simpleTrainSearchCriteriaModelData : MutableLiveData<SimpleTrainSearchCriteriaModel?>? = null

    private var isRefreshingData : MutableLiveData<Boolean>? = null
    private var showNoDataData : MutableLiveData<Boolean>? = null
    private var showSpecSaleDialogData : MutableLiveData<Boolean>? = null
    private var showNoRegDialogData : MutableLiveData<Boolean>? = null
    private var showTariffHelpDialogData : MutableLiveData<Boolean>? = null
    private var showWagonInfoData : MutableLiveData<Boolean>? = null

    private var wagonInfoViewModelData : MutableLiveData<WagonInfoViewModel?>? = null
    private var selectedWagonTypeData : MutableLiveData<WagonModel.Type?>? = null
    /**
     * The outer map is keyed by wagon type and each inner map by a String; both are LinkedHashMap,
     * so iteration follows the order in which entries were put in.
     */
    private var tkoWagonsData : MutableLiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, List<WagonModel>>>?>? = null
    private var sortedWagonTypesData : MutableLiveData<MutableList<WagonModel.Type>?>? = null
    private var currentSegmentData : MutableLiveData<Int>? = null

    private var trainData : MutableLiveData<TrainTripModel?>? = null
    private var infoHeaderViewModelData : MutableLiveData<InfoHeaderViewModel?>? = null

    private var passCntData : MutableLiveData<Int>? = null

    fun getCurrentSegment() : Int {
        // The holder always receives 0 on creation and setCurrentSegment takes a non-null Int, so
        // the elvis fallback does not normally apply.
        return getCurrentSegmentLiveData().value ?: 0
    }

    fun getCurrentSegmentLiveData() : LiveData<Int> {
        if (currentSegmentData == null) {
            currentSegmentData = MutableLiveData()
            currentSegmentData!!.value = 0
        }
        return currentSegmentData!!
    }

    fun getInfoHeaderViewModel() : InfoHeaderViewModel? {
        return getInfoHeaderViewModelLiveData().value
    }

    fun getInfoHeaderViewModelLiveData() : LiveData<InfoHeaderViewModel?> {
        if (infoHeaderViewModelData == null) {
            infoHeaderViewModelData = MutableLiveData()
            // A new MutableLiveData with no value is not dispatched to observers; writing null
            // marks it as set, so an observer attached later gets an initial null callback.
            infoHeaderViewModelData!!.value = null
        }
        return infoHeaderViewModelData!!
    }

    fun getPassCnt() : Int {
        return getPassCntLiveData().value ?: 0
    }

    fun getPassCntLiveData() : LiveData<Int> {
        if (passCntData == null) {
            passCntData = MutableLiveData()
            passCntData!!.value = 0
        }
        return passCntData!!
    }

    fun getSelectedWagonType() : WagonModel.Type? {
        return getSelectedWagonTypeLiveData().value
    }

    fun getSelectedWagonTypeLiveData() : LiveData<WagonModel.Type?> {
        if (selectedWagonTypeData == null) {
            selectedWagonTypeData = MutableLiveData()
            selectedWagonTypeData!!.value = null
        }
        return selectedWagonTypeData!!
    }

    fun getShowNoData() : Boolean {
        // The value cannot be null here, because the holder starts at false and setShowNoData
        // accepts only a non-null Boolean; the other Boolean getters rely on the same rule.
        return getShowNoDataLiveData().value!!
    }

    fun getShowNoDataLiveData() : LiveData<Boolean> {
        if (showNoDataData == null) {
            showNoDataData = MutableLiveData()
            showNoDataData!!.value = false
        }
        return showNoDataData!!
    }

    fun getShowNoRegDialog() : Boolean {
        return getShowNoRegDialogLiveData().value!!
    }

    fun getShowNoRegDialogLiveData() : LiveData<Boolean> {
        if (showNoRegDialogData == null) {
            showNoRegDialogData = MutableLiveData()
            showNoRegDialogData!!.value = false
        }
        return showNoRegDialogData!!
    }

    fun getShowSpecSaleDialog() : Boolean {
        return getShowSpecSaleDialogLiveData().value!!
    }

    fun getShowSpecSaleDialogLiveData() : LiveData<Boolean> {
        if (showSpecSaleDialogData == null) {
            showSpecSaleDialogData = MutableLiveData()
            showSpecSaleDialogData!!.value = false
        }
        return showSpecSaleDialogData!!
    }

    fun getShowTariffHelpDialog() : Boolean {
        return getShowTariffHelpDialogLiveData().value!!
    }

    fun getShowTariffHelpDialogLiveData() : LiveData<Boolean> {
        if (showTariffHelpDialogData == null) {
            showTariffHelpDialogData = MutableLiveData()
            showTariffHelpDialogData!!.value = false
        }
        return showTariffHelpDialogData!!
    }

    fun getShowWagonInfo() : Boolean {
        return getShowWagonInfoLiveData().value!!
    }

    fun getShowWagonInfoLiveData() : LiveData<Boolean> {
        if (showWagonInfoData == null) {
            showWagonInfoData = MutableLiveData()
            showWagonInfoData!!.value = false
        }
        return showWagonInfoData!!
    }

    fun getSimpleTrainSearchCriteriaModel() : SimpleTrainSearchCriteriaModel? {
        return getSimpleTrainSearchCriteriaModelLiveData().value
    }

    fun getSimpleTrainSearchCriteriaModelLiveData() : LiveData<SimpleTrainSearchCriteriaModel?> {
        if (simpleTrainSearchCriteriaModelData == null) {
            simpleTrainSearchCriteriaModelData = MutableLiveData()
            simpleTrainSearchCriteriaModelData!!.value = null
        }
        return simpleTrainSearchCriteriaModelData!!
    }

    fun getSortedWagonTypes() : MutableList<WagonModel.Type> {
        // When nothing has been set, this returns a new empty list that is not stored, so adding
        // to it changes nothing held by the view model.
        return getSortedWagonTypesLiveData().value ?: ArrayList()
    }

    fun getSortedWagonTypesLiveData() : LiveData<MutableList<WagonModel.Type>?> {
        if (sortedWagonTypesData == null) {
            sortedWagonTypesData = MutableLiveData()
            sortedWagonTypesData!!.value = null
        }
        return sortedWagonTypesData!!
    }

    fun getTkoWagons() : LinkedHashMap<WagonModel.Type, LinkedHashMap<String, List<WagonModel>>>? {
        return getTkoWagonsLiveData().value
    }

    fun getTkoWagonsLiveData() : LiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, List<WagonModel>>>?> {
        if (tkoWagonsData == null) {
            tkoWagonsData = MutableLiveData()
            tkoWagonsData!!.value = null
        }
        return tkoWagonsData!!
    }

    fun getTrain() : TrainTripModel? {
        return getTrainLiveData().value
    }

    fun getTrainLiveData() : LiveData<TrainTripModel?> {
        if (trainData == null) {
            trainData = MutableLiveData()
            trainData!!.value = null
        }
        return trainData!!
    }

    fun getWagonInfoViewModel() : WagonInfoViewModel? {
        return getWagonInfoViewModelLiveData().value
    }

    fun getWagonInfoViewModelLiveData() : LiveData<WagonInfoViewModel?> {
        if (wagonInfoViewModelData == null) {
            wagonInfoViewModelData = MutableLiveData()
            wagonInfoViewModelData!!.value = null
        }
        return wagonInfoViewModelData!!
    }

    fun isFromWidget() : Boolean {
        // The flag is false unless setFromWidget(true) ran since the last setDefaults.
        return isFromWidgetLiveData().value!!
    }

    fun isFromWidgetLiveData() : LiveData<Boolean> {
        if (isFromWidgetData == null) {
            isFromWidgetData = MutableLiveData()
            isFromWidgetData!!.value = false
        }
        return isFromWidgetData!!
    }

    fun isRefreshing() : Boolean {
        return isRefreshingLiveData().value!!
    }

    fun isRefreshingLiveData() : LiveData<Boolean> {
        if (isRefreshingData == null) {
            isRefreshingData = MutableLiveData()
            isRefreshingData!!.value = false
        }
        return isRefreshingData!!
    }

    /**
     * The cast succeeds because the getter always returns the MutableLiveData field. Setting value
     * this way must happen on the main thread, as LiveData.setValue requires, and it notifies
     * active observers even when the value is unchanged.
     */
    fun setCurrentSegment(currentSegment : Int) {
        (getCurrentSegmentLiveData() as MutableLiveData<Int>).value = currentSegment
    }

    /**
     * Each setter call below dispatches to active observers, so they receive every reset value one
     * after another, in this order.
     */
    fun setDefaults() {
        setFromWidget(false)
        setRefreshing(false)
        setShowNoData(false)
        setShowSpecSaleDialog(false)
        setShowNoRegDialog(false)
        setShowTariffHelpDialog(false)
        setShowWagonInfo(false)
        // Clearing the wagon info and the wagon map here means getTkoWagons returns null until
        // setTkoWagons is called again.
        setWagonInfoViewModel(null)
        setTkoWagons(null)
        setSelectedWagonType(null)
        setInfoHeaderViewModel(null)
        // Empties the stored list in place rather than assigning a new value, so the LiveData
        // keeps the same list object and no observer is called for this step. If no list was ever
        // set, this clears the throwaway list from getSortedWagonTypes.
        getSortedWagonTypes().clear()

        // The segment and passenger count go back to 0, the same values written when the holders
        // are first created.
        setCurrentSegment(0)
        setPassCnt(0)
    }

    fun setFromWidget(isFromWidget : Boolean) {
        (isFromWidgetLiveData() as MutableLiveData<Boolean>).value = isFromWidget
    }

    fun setInfoHeaderViewModel(infoHeaderViewModel : InfoHeaderViewModel?) {
        (getInfoHeaderViewModelLiveData() as MutableLiveData<InfoHeaderViewModel?>).value = infoHeaderViewModel
    }

    fun setPassCnt(passCnt : Int) {
        (getPassCntLiveData() as MutableLiveData<Int>).value = passCnt
    }

    fun setRefreshing(isRefreshing : Boolean) {
        (isRefreshingLiveData() as MutableLiveData<Boolean>).value = isRefreshing
    }

    fun setSelectedWagonType(selectedWagonType : WagonModel.Type?) {
        (getSelectedWagonTypeLiveData() as MutableLiveData<WagonModel.Type?>).value = selectedWagonType
    }

    fun setShowNoData(showNoData : Boolean) {
        (getShowNoDataLiveData() as MutableLiveData<Boolean>).value = showNoData
    }

    fun setShowNoRegDialog(showNoRegDialog : Boolean) {
        (getShowNoRegDialogLiveData() as MutableLiveData<Boolean>).value = showNoRegDialog
    }

    fun setShowSpecSaleDialog(showSpecSaleDialog : Boolean) {
        (getShowSpecSaleDialogLiveData() as MutableLiveData<Boolean>).value = showSpecSaleDialog
    }

    fun setShowTariffHelpDialog(showTariffHelpDialog : Boolean) {
        (getShowTariffHelpDialogLiveData() as MutableLiveData<Boolean>).value = showTariffHelpDialog
    }

    fun setShowWagonInfo(showWagonInfo : Boolean) {
        (getShowWagonInfoLiveData() as MutableLiveData<Boolean>).value = showWagonInfo
    }

    /**
     * Not touched by setDefaults, so the criteria stay in place until they are replaced here.
     */
    fun setSimpleTrainSearchCriteriaModel(simpleTrainSearchCriteriaModel : SimpleTrainSearchCriteriaModel?) {
        (getSimpleTrainSearchCriteriaModelLiveData() as MutableLiveData<SimpleTrainSearchCriteriaModel?>).value = simpleTrainSearchCriteriaModel
    }

    /**
     * Stores the caller's list itself, so later in-place changes, such as the clear in
     * setDefaults, affect both the caller's list and the held list without dispatching.
     */
    fun setSortedWagonTypes(sortedWagonTypes : MutableList<WagonModel.Type>) {
        (getSortedWagonTypesLiveData() as MutableLiveData<MutableList<WagonModel.Type>?>).value = sortedWagonTypes
    }

    /**
     * Replaces the whole nested map; changing the inner maps of a map that is already stored does
     * not notify observers.
     */
    fun setTkoWagons(tkoWagons : LinkedHashMap<WagonModel.Type, LinkedHashMap<String, List<WagonModel>>>?) {
        (getTkoWagonsLiveData() as MutableLiveData<LinkedHashMap<WagonModel.Type, LinkedHashMap<String, List<WagonModel>>>?>).value = tkoWagons
    }

    /**
     * Like the search criteria, the train is kept across setDefaults and changes only through this
     * setter.
     */
    fun setTrain(train : TrainTripModel?) {
        (getTrainLiveData() as MutableLiveData<TrainTripModel?>).value = train
    }

    /**
     * Null clears the wagon info, as setDefaults does; showing it is controlled separately by
     * setShowWagonInfo.
     */
    fun setWagonInfoViewModel(wagonInfoViewModel : WagonInfoViewModel?) {
        (getWagonInfoViewModelLiveData() as MutableLiveData<WagonInfoViewModel?>).value = wagonInfoViewModel
    }
}
