/*
 * Holds the train trip shown in the about-train view and an in-progress flag, each in a lazily
 * created LiveData. Setters go through the LiveData getters, so the holder exists before it is
 * written. Every construction makes itself the companion's instance, so getInstance returns the
 * most recently built one.
 */
package com.evvotia.mticketing.view.stages.trains.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

import androidx.lifecycle.MutableLiveData

class AboutTrainViewModel : BaseViewModel() {
    /**
     * Null until a trip is set.
     */
    val trainModel: TrainTripModel?
        get() = getTrainModelLiveData().value
    private var trainModelData: MutableLiveData<TrainTripModel?>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    /**
     * Reads false when the LiveData holds no value.
     */
    val isInProgress: Boolean
        get() = isInProgressLiveData().value ?: false

    /**
     * Resets the trip to null and progress to false.
     */
    override fun setDefaults() {
        setTrainModel(null)
        setInProgress(false)
    }

    fun setInProgress(inProgress: Boolean) {
        (isInProgressLiveData() as MutableLiveData<Boolean>).value = inProgress
    }

    fun getTrainModelLiveData(): LiveData<TrainTripModel?> {
        if (trainModelData == null) {
            trainModelData = MutableLiveData<TrainTripModel?>()
            trainModelData!!.value = null
        }
        return trainModelData!!
    }

    fun isInProgressLiveData(): LiveData<Boolean> {
        if (isInProgressData == null) {
            isInProgressData = MutableLiveData<Boolean>()
            isInProgressData!!.value = false
        }
        return isInProgressData!!
    }

    fun setTrainModel(trainModel: TrainTripModel?) {
        (getTrainModelLiveData() as MutableLiveData<TrainTripModel?>).value = trainModel
    }

    init {
        instance = this
    }

    companion object {
        private var instance: AboutTrainViewModel? = null

        /**
         * Builds an instance only when none has been constructed yet.
         */
        fun getInstance(): AboutTrainViewModel {
            if (instance == null) {
                instance = AboutTrainViewModel()
            }
            return instance!!
        }
    }
}
