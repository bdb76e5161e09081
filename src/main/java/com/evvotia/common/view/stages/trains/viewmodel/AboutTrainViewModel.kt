package com.evvotia.common.view.stages.trains.viewmodel

import livedata.MutableValue
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.BaseViewModel

class AboutTrainViewModel : BaseViewModel() {
    companion object {
        private var instance: AboutTrainViewModel? = null

        fun getInstance(): AboutTrainViewModel {
            if (instance == null) {
                instance = AboutTrainViewModel()
            }
            return instance!!
        }
    }

    /**
     * Every construction, even one not made through getInstance, replaces the shared instance, so
     * getInstance returns the most recently built model.
     */
    init {
        instance = this
    }

    private var trainModelData: MutableValue<TrainTripModel?>? = null
    /**
     * The backing value is created on first read and seeded with null; the setter below relies on
     * this getter always returning that MutableValue.
     */
    val trainModelLiveData: LiveData<TrainTripModel?> get() = trainModelData ?: run{ trainModelData = MutableValue<TrainTripModel?>(); trainModelData!!.value = null; trainModelData!!}
    var trainModel: TrainTripModel?
        get() = trainModelLiveData.value
        set(value) {
            (trainModelLiveData as MutableValue<TrainTripModel?>).value = value
        }
    private var trainPairData: MutableValue<List<TrainTripModel>?>? = null
    val trainPairLiveData: LiveData<List<TrainTripModel>?> get() = trainPairData ?: run{ trainPairData = MutableValue<List<TrainTripModel>?>(); trainPairData!!.value = null; trainPairData!!}
    var trainPair: List<TrainTripModel>?
        get() = trainPairLiveData.value
        set(value) {
            (trainPairLiveData as MutableValue<List<TrainTripModel>?>).value = value
        }
    private var isInProgressData: MutableValue<Boolean>? = null
    val isInProgressLiveData: LiveData<Boolean> get() = isInProgressData ?: run{ isInProgressData = MutableValue<Boolean>(); isInProgressData!!.value = false; isInProgressData!!}
    var isInProgress: Boolean
        get() = isInProgressLiveData.value ?: false
        set(value) {
            (isInProgressLiveData as MutableValue<Boolean>).value = value
        }

    /**
     * Clears the selected trip and the progress flag only; trainPair keeps its last value.
     */
    fun setDefaults() {
        trainModel = null
        isInProgress = false
    }
}
