/*
 * Holds the preorder form's state in lazily created LiveData. Each value is exposed both as a
 * read-only LiveData getter for observers and as a plain property for presenters. Each getter
 * builds its MutableLiveData on the first call, and all but the train getter seed a default. The
 * matching property reads and writes that same holder, so a write through the property reaches
 * anyone observing the getter. Nothing here checks values: counts may be any Int, and the seat
 * parameters, wagon and header may stay null.
 */
package com.evvotia.common.view.stages.seats.preorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel

class PreorderViewModel : BaseViewModel() {

    /**
     * Each backing field starts null and is filled by its getter, so reads and writes should go
     * through the getters to make sure the default seeding happens.
     */
    private var trainData: MutableLiveData<TrainTripModel>? = null

    private var wagonData: MutableLiveData<WagonModel?>? = null

    private var infoHeaderViewModelData: MutableLiveData<InfoHeaderViewModel?>? = null

    private var seatParamsData: MutableLiveData<SeatsParams?>? = null

    private var selectedStoreyData: MutableLiveData<SeatsParams.Storey>? = null

    private var selectedLocationData: MutableLiveData<SeatsParams.Location>? = null

    private var anyPlacesCountData: MutableLiveData<Int>? = null

    private var passCntData: MutableLiveData<Int>? = null

    private var sedentaryPlacesData: MutableLiveData<Int>? = null

    private var upPlacesData: MutableLiveData<Int>? = null

    private var downPlacesData: MutableLiveData<Int>? = null

    /**
     * Unlike the other getters, this one seeds no value. Train must therefore be assigned before
     * it is read, or the property getter's !! throws.
     */
    fun getTrainLiveData(): LiveData<TrainTripModel> {
        if (trainData == null) {
            trainData = MutableLiveData()
        }
        return trainData!!
    }

    /**
     * The setter's cast holds because getTrainLiveData only ever returns the MutableLiveData kept in
     * trainData; the same holds for every property below.
     */
    var train: TrainTripModel
        get() = getTrainLiveData().value!!
        set(train) {
            (getTrainLiveData() as MutableLiveData<TrainTripModel>).value = train
        }

    fun getWagonLiveData(): LiveData<WagonModel?> {
        if (wagonData == null) {
            wagonData = MutableLiveData()
            // Setting null explicitly, rather than leaving the holder unset, means an observer
            // attached later still receives an initial null update.
            wagonData!!.value = null
        }
        return wagonData!!
    }

    /**
     * The property setters assign value, which is LiveData.setValue, so they must run on the main
     * thread; a write from a background thread throws.
     */
    var wagon: WagonModel?
        get() = getWagonLiveData().value
        set(wagon) {
            (getWagonLiveData() as MutableLiveData<WagonModel?>).value = wagon
        }

    fun getInfoHeaderViewModelLiveData(): LiveData<InfoHeaderViewModel?> {
        if (infoHeaderViewModelData == null) {
            infoHeaderViewModelData = MutableLiveData()
            infoHeaderViewModelData!!.value = null
        }
        return infoHeaderViewModelData!!
    }

    var infoHeaderViewModel: InfoHeaderViewModel?
        get() = getInfoHeaderViewModelLiveData().value
        set(infoHeaderViewModel) {
            (getInfoHeaderViewModelLiveData() as MutableLiveData<InfoHeaderViewModel?>).value = infoHeaderViewModel
        }

    fun getSeatParamsLiveData(): LiveData<SeatsParams?> {
        if (seatParamsData == null) {
            seatParamsData = MutableLiveData()
            seatParamsData!!.value = null
        }
        return seatParamsData!!
    }

    var seatParams: SeatsParams?
        get() = getSeatParamsLiveData().value
        set(seatParams) {
            (getSeatParamsLiveData() as MutableLiveData<SeatsParams?>).value = seatParams
        }

    fun getSelectedStoreyLiveData(): LiveData<SeatsParams.Storey> {
        if (selectedStoreyData == null) {
            selectedStoreyData = MutableLiveData()
            // The ANY default keeps the non-null property getter's !! from throwing on a first
            // read. Location below does the same with ANYHOW.
            selectedStoreyData!!.value = SeatsParams.Storey.ANY
        }
        return selectedStoreyData!!
    }

    var selectedStorey: SeatsParams.Storey
        get() = getSelectedStoreyLiveData().value!!
        set(selectedStorey) {
            (getSelectedStoreyLiveData() as MutableLiveData<SeatsParams.Storey>).value = selectedStorey
        }

    fun getSelectedLocationLiveData(): LiveData<SeatsParams.Location> {
        if (selectedLocationData == null) {
            selectedLocationData = MutableLiveData()
            selectedLocationData!!.value = SeatsParams.Location.ANYHOW
        }
        return selectedLocationData!!
    }

    var selectedLocation: SeatsParams.Location
        get() = getSelectedLocationLiveData().value!!
        set(selectedLocation) {
            (getSelectedLocationLiveData() as MutableLiveData<SeatsParams.Location>).value = selectedLocation
        }

    fun getAnyPlacesCountLiveData(): LiveData<Int> {
        if (anyPlacesCountData == null) {
            anyPlacesCountData = MutableLiveData()
            // This count starts at 0, as do the sedentary, upper and lower counts, so an untouched
            // form yields zero in each of them.
            anyPlacesCountData!!.value = 0
        }
        return anyPlacesCountData!!
    }

    var anyPlacesCount: Int
        get() = getAnyPlacesCountLiveData().value!!
        set(anyPlaces) {
            (getAnyPlacesCountLiveData() as MutableLiveData<Int>).value = anyPlaces
        }

    fun getPassCntLiveData(): LiveData<Int> {
        if (passCntData == null) {
            passCntData = MutableLiveData()
            // The passenger count alone starts at 1 rather than 0.
            passCntData!!.setValue(1)
        }
        return passCntData!!
    }

    var passCnt: Int
        get() = getPassCntLiveData().value!!
        set(passCnt) {
            (getPassCntLiveData() as MutableLiveData<Int>).value = passCnt
        }

    fun getSedentaryPlacesLiveData(): LiveData<Int> {
        if (sedentaryPlacesData == null) {
            sedentaryPlacesData = MutableLiveData()
            sedentaryPlacesData!!.value = 0
        }
        return sedentaryPlacesData!!
    }

    /**
     * When sedentaryPlaces is nonzero, the fragment presenter ignores the any, upper and lower
     * counts in the passenger total. The lower and upper counts are still sent as separate fields
     * of the search model.
     */
    var sedentaryPlaces: Int
        get() = getSedentaryPlacesLiveData().value!!
        set(sedentaryPlaces) {
            (getSedentaryPlacesLiveData() as MutableLiveData<Int>).value = sedentaryPlaces
        }

    fun getUpPlacesLiveData(): LiveData<Int> {
        if (upPlacesData == null) {
            upPlacesData = MutableLiveData()
            upPlacesData!!.value = 0
        }
        return upPlacesData!!
    }

    var upPlaces: Int
        get() = getUpPlacesLiveData().value!!
        set(upPlaces) {
            (getUpPlacesLiveData() as MutableLiveData<Int>).value = upPlaces
        }

    fun getDownPlacesLiveData(): LiveData<Int> {
        if (downPlacesData == null) {
            downPlacesData = MutableLiveData()
            downPlacesData!!.value = 0
        }
        return downPlacesData!!
    }

    var downPlaces: Int
        get() = getDownPlacesLiveData().value!!
        set(downPlaces) {
            (getDownPlacesLiveData() as MutableLiveData<Int>).value = downPlaces
        }

}
