/*
 * Holds the train route and the train/wagon pair as LiveData in one shared instance, so a
 * presenter can write them and a fragment can observe them. Each backing MutableLiveData is
 * created lazily, starting with a null value, and the plain property setters write through it.
 */
package com.evvotia.mticketing.view.stages.trainroute.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.domain.models.TrainRouteModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class TrainRouteViewModel : BaseViewModel() {
    companion object {
        private var instance: TrainRouteViewModel? = null

        /**
         * Creates an instance on the first call; later calls return whatever the init block last
         * stored.
         */
        fun getInstance(): TrainRouteViewModel {
            if (instance == null)
                instance = TrainRouteViewModel()

            return instance!!
        }
    }

    private var trainRouteModelData: MutableLiveData<TrainRouteModel?>? = null
    var trainRouteModel: TrainRouteModel?
        get() = trainRouteModelLiveData.value
        set(value) {
            (trainRouteModelLiveData as MutableLiveData<TrainRouteModel?>).value = value
        }

    val trainRouteModelLiveData: LiveData<TrainRouteModel?>
        get() {
            if (trainRouteModelData == null){
                trainRouteModelData = MutableLiveData()
                trainRouteModelData?.value = null
            }
            return trainRouteModelData!!
        }

    private var train_wagon_ModelData: MutableLiveData<Pair<TrainTripModel?,WagonModel?>?>? = null
    var train_wagon_Model: Pair<TrainTripModel?,WagonModel?>?
        get() = train_wagon_ModelLiveData.value
        set(value) {
            (train_wagon_ModelLiveData as MutableLiveData<Pair<TrainTripModel?,WagonModel?>?>).value = value
        }

    val train_wagon_ModelLiveData: LiveData<Pair<TrainTripModel?,WagonModel?>?>
        get() {
            if (train_wagon_ModelData == null){
                train_wagon_ModelData = MutableLiveData()
                train_wagon_ModelData?.value = null
            }
            return train_wagon_ModelData!!
        }

    init {
        // Every construction, including a direct constructor call, replaces the instance that
        // getInstance returns.
        instance = this
    }
}
