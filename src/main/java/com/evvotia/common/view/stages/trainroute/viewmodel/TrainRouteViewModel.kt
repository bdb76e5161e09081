/*
 * Keeps the route and the train–wagon pair for the route screen in lazily created LiveData,
 * reached through one shared instance. The property setters write into that LiveData, so each
 * assignment reaches observers. The getters return the current value, or null before any
 * assignment.
 */
package com.evvotia.common.view.stages.trainroute.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.TrainRouteModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseViewModel
import kotlin.Pair

class TrainRouteViewModel : BaseViewModel() {

    private var trainRouteModelData: MutableLiveData<TrainRouteModel?>? = null

    private var train_wagon_ModelData: MutableLiveData<Pair<TrainTripModel?, WagonModel?>?>? = null


    /**
     * The setter writes through setValue, so assignments must happen on the main thread.
     */
    var trainRouteModel: TrainRouteModel?
        get() = getTrainRouteModelLiveData().value
        set(trainRouteModel) {
            (getTrainRouteModelLiveData() as MutableLiveData<TrainRouteModel?>).value = trainRouteModel
        }

    fun getTrainRouteModelLiveData(): LiveData<TrainRouteModel?> {

        if (trainRouteModelData == null) {
            trainRouteModelData = MutableLiveData<TrainRouteModel?>()
            // Setting null gives the LiveData a value version. An observer attached before any
            // route arrives is therefore called once with null.
            trainRouteModelData!!.value = null
        }
        return trainRouteModelData!!
    }

    /**
     * Either element may be null; first is the train, second the wagon.
     */
    var train_wagon_Model: Pair<TrainTripModel?, WagonModel?>?
        get() = getTrain_wagon_ModelLiveData().value
        set(trainTripModel) {
            (getTrain_wagon_ModelLiveData() as MutableLiveData<Pair<TrainTripModel?, WagonModel?>?>).value = trainTripModel
        }

    fun getTrain_wagon_ModelLiveData(): LiveData<Pair<TrainTripModel?, WagonModel?>?> {

        if (train_wagon_ModelData == null) {
            train_wagon_ModelData = MutableLiveData<Pair<TrainTripModel?, WagonModel?>?>()
            train_wagon_ModelData!!.value = null
        }
        return train_wagon_ModelData!!
    }

    companion object {
        private var instance: TrainRouteViewModel? = null

        fun getInstance(): TrainRouteViewModel {
            if (instance == null)
                instance = TrainRouteViewModel()
            return instance!!
        }
    }

    init {
        // Every construction, whether through getInstance or directly, overwrites the stored
        // instance. getInstance therefore returns the most recently built one.
        instance = this
    }
}
