/*
 * Keeps the train-trip screen's state in lazily created LiveData fields: one selected trip, a list
 * of trips and a progress flag. Views observe the LiveData getters, and code writes through the
 * plain properties, which push into the same backing MutableLiveData. The companion holds one
 * static reference that getInstance fills on demand. Because init also overwrites that reference,
 * getInstance returns whichever instance was constructed most recently.
 */
package com.evvotia.common.view.stages.trains.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.BaseViewModel

class AboutTrainViewModel : BaseViewModel() {
    companion object {
        private var instance: AboutTrainViewModel? = null

        /**
         * Creates an instance only when none has been constructed yet. The constructor's init
         * already stores the new object, so the assignment here stores that same object again.
         */
        fun getInstance(): AboutTrainViewModel {
            if (instance == null) {
                instance = AboutTrainViewModel()
            }
            return instance!!
        }
    }

    init {
        instance = this
    }

    private var trainModelData: MutableLiveData<TrainTripModel?>? = null
    /**
     * The backing value is created on first read and seeded with null; the setter below relies on
     * this getter always returning that MutableLiveData.
     */
    val trainModelLiveData: LiveData<TrainTripModel?> get() = trainModelData ?: run{ trainModelData = MutableLiveData<TrainTripModel?>(); trainModelData!!.value = null; trainModelData!!}
    var trainModel: TrainTripModel?
        get() = trainModelLiveData.value
        set(value) {
            (trainModelLiveData as MutableLiveData<TrainTripModel?>).value = value
        }
    private var trainPairData: MutableLiveData<List<TrainTripModel>?>? = null
    val trainPairLiveData: LiveData<List<TrainTripModel>?> get() = trainPairData ?: run{ trainPairData = MutableLiveData<List<TrainTripModel>?>(); trainPairData!!.value = null; trainPairData!!}
    var trainPair: List<TrainTripModel>?
        get() = trainPairLiveData.value
        set(value) {
            (trainPairLiveData as MutableLiveData<List<TrainTripModel>?>).value = value
        }
    private var isInProgressData: MutableLiveData<Boolean>? = null
    val isInProgressLiveData: LiveData<Boolean> get() = isInProgressData ?: run{ isInProgressData = MutableLiveData<Boolean>(); isInProgressData!!.value = false; isInProgressData!!}
    /**
     * Returns false when the LiveData holds no value, so callers always get a non-null Boolean.
     */
    var isInProgress: Boolean
        get() = isInProgressLiveData.value ?: false
        set(value) {
            (isInProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Resets the selected trip to null and progress to false. trainPair keeps whatever list it
     * currently holds.
     */
    fun setDefaults() {
        trainModel = null
        isInProgress = false
    }
}
