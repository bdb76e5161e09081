package com.evvotia.common.view.stages.seats.preorder.viewmodel

import livedata.MutableValue
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel

/**
 * Every field is created lazily by its get...LiveData function with a fixed default. Wagon, header
 * and seat params start null, storey starts ANY, location starts ANYHOW, place counts start 0 and
 * passCnt starts 1.
 */
class PreorderViewModel : BaseViewModel() {

    /**
     * Unlike the other fields this one gets no default, so the train getter throws until train has
     * been assigned.
     */
    private var trainData: MutableValue<TrainTripModel>? = null

    private var wagonData: MutableValue<WagonModel?>? = null

    private var infoHeaderViewModelData: MutableValue<InfoHeaderViewModel?>? = null

    private var seatParamsData: MutableValue<SeatsParams?>? = null

    private var selectedStoreyData: MutableValue<SeatsParams.Storey>? = null

    private var selectedLocationData: MutableValue<SeatsParams.Location>? = null

    private var anyPlacesCountData: MutableValue<Int>? = null

    private var passCntData: MutableValue<Int>? = null

    private var sedentaryPlacesData: MutableValue<Int>? = null

    private var upPlacesData: MutableValue<Int>? = null

    private var downPlacesData: MutableValue<Int>? = null

    fun getTrainLiveData(): LiveData<TrainTripModel> {
        if (trainData == null) {
            trainData = MutableValue()
        }
        return trainData!!
    }

    /**
     * The setter's cast holds because getTrainLiveData only ever returns the MutableValue kept in
     * trainData; the same holds for every property below.
     */
    var train: TrainTripModel
        get() = getTrainLiveData().value!!
        set(train) {
            (getTrainLiveData() as MutableValue<TrainTripModel>).value = train
        }

    fun getWagonLiveData(): LiveData<WagonModel?> {
        if (wagonData == null) {
            wagonData = MutableValue()
            wagonData!!.value = null
        }
        return wagonData!!
    }

    var wagon: WagonModel?
        get() = getWagonLiveData().value
        set(wagon) {
            (getWagonLiveData() as MutableValue<WagonModel?>).value = wagon
        }

    fun getInfoHeaderViewModelLiveData(): LiveData<InfoHeaderViewModel?> {
        if (infoHeaderViewModelData == null) {
            infoHeaderViewModelData = MutableValue()
            infoHeaderViewModelData!!.value = null
        }
        return infoHeaderViewModelData!!
    }

    var infoHeaderViewModel: InfoHeaderViewModel?
        get() = getInfoHeaderViewModelLiveData().value
        set(infoHeaderViewModel) {
            (getInfoHeaderViewModelLiveData() as MutableValue<InfoHeaderViewModel?>).value = infoHeaderViewModel
        }

    fun getSeatParamsLiveData(): LiveData<SeatsParams?> {
        if (seatParamsData == null) {
            seatParamsData = MutableValue()
            seatParamsData!!.value = null
        }
        return seatParamsData!!
    }

    var seatParams: SeatsParams?
        get() = getSeatParamsLiveData().value
        set(seatParams) {
            (getSeatParamsLiveData() as MutableValue<SeatsParams?>).value = seatParams
        }

    /**
     * ANY is the default, so a user who never picks a storey sends ANY with the search.
     */
    fun getSelectedStoreyLiveData(): LiveData<SeatsParams.Storey> {
        if (selectedStoreyData == null) {
            selectedStoreyData = MutableValue()
            selectedStoreyData!!.value = SeatsParams.Storey.ANY
        }
        return selectedStoreyData!!
    }

    var selectedStorey: SeatsParams.Storey
        get() = getSelectedStoreyLiveData().value!!
        set(selectedStorey) {
            (getSelectedStoreyLiveData() as MutableValue<SeatsParams.Storey>).value = selectedStorey
        }

    /**
     * ANYHOW is the default, so an untouched location choice still gives a non-null value for the
     * non-null getter.
     */
    fun getSelectedLocationLiveData(): LiveData<SeatsParams.Location> {
        if (selectedLocationData == null) {
            selectedLocationData = MutableValue()
            selectedLocationData!!.value = SeatsParams.Location.ANYHOW
        }
        return selectedLocationData!!
    }

    var selectedLocation: SeatsParams.Location
        get() = getSelectedLocationLiveData().value!!
        set(selectedLocation) {
            (getSelectedLocationLiveData() as MutableValue<SeatsParams.Location>).value = selectedLocation
        }

    fun getAnyPlacesCountLiveData(): LiveData<Int> {
        if (anyPlacesCountData == null) {
            anyPlacesCountData = MutableValue()
            anyPlacesCountData!!.value = 0
        }
        return anyPlacesCountData!!
    }

    var anyPlacesCount: Int
        get() = getAnyPlacesCountLiveData().value!!
        set(anyPlaces) {
            (getAnyPlacesCountLiveData() as MutableValue<Int>).value = anyPlaces
        }

    /**
     * Starts at 1. getPassCount in the fragment presenter does not read this; it derives the count
     * from the place fields.
     */
    fun getPassCntLiveData(): LiveData<Int> {
        if (passCntData == null) {
            passCntData = MutableValue()
            passCntData!!.setValue(1)
        }
        return passCntData!!
    }

    var passCnt: Int
        get() = getPassCntLiveData().value!!
        set(passCnt) {
            (getPassCntLiveData() as MutableValue<Int>).value = passCnt
        }

    /**
     * When nonzero, this replaces the sum of any, down and up places as the passenger count sent
     * with the search.
     */
    fun getSedentaryPlacesLiveData(): LiveData<Int> {
        if (sedentaryPlacesData == null) {
            sedentaryPlacesData = MutableValue()
            sedentaryPlacesData!!.value = 0
        }
        return sedentaryPlacesData!!
    }

    var sedentaryPlaces: Int
        get() = getSedentaryPlacesLiveData().value!!
        set(sedentaryPlaces) {
            (getSedentaryPlacesLiveData() as MutableValue<Int>).value = sedentaryPlaces
        }

    fun getUpPlacesLiveData(): LiveData<Int> {
        if (upPlacesData == null) {
            upPlacesData = MutableValue()
            upPlacesData!!.value = 0
        }
        return upPlacesData!!
    }

    var upPlaces: Int
        get() = getUpPlacesLiveData().value!!
        set(upPlaces) {
            (getUpPlacesLiveData() as MutableValue<Int>).value = upPlaces
        }

    /**
     * downPlaces and upPlaces are sent as they are, even when sedentary places set the passenger
     * count.
     */
    fun getDownPlacesLiveData(): LiveData<Int> {
        if (downPlacesData == null) {
            downPlacesData = MutableValue()
            downPlacesData!!.value = 0
        }
        return downPlacesData!!
    }

    var downPlaces: Int
        get() = getDownPlacesLiveData().value!!
        set(downPlaces) {
            (getDownPlacesLiveData() as MutableValue<Int>).value = downPlaces
        }

}
