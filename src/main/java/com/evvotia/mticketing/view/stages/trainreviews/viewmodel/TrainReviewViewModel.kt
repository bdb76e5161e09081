/*
 * Holds train review screen state: the trip, its reviews, wagon type filters, progress and error
 * flags, and a gallery image list. Each value lives in a MutableLiveData created lazily by its
 * LiveData getter, and the matching property reads and writes through that getter, so observers
 * see every assignment. setDefaults installs the trip, which has no usable default, and resets
 * everything else. A companion hands out a shared instance.
 */
package com.evvotia.mticketing.view.stages.trainreviews.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.domain.models.TrainReviewModel
import com.evvotia.mticketing.domain.models.WagonTypesFilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import androidx.lifecycle.MutableLiveData

class TrainReviewViewModel : BaseViewModel() {
    private var wagonTypeFilterModelData: MutableLiveData<WagonTypesFilterModel?>? = null
    private var trainModelData: MutableLiveData<TrainTripModel>? = null
    private var selectedWagonTypeFilterData: MutableLiveData<WagonTypesFilterModel?>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    private var showErrorViewData: MutableLiveData<Boolean>? = null
    private var showFullScreenGaleryData: MutableLiveData<List<TrainReviewImageModel>?>? = null
    private var trainReviewModelData: MutableLiveData<List<TrainReviewModel>?>? = null

    var trainReviewModel: List<TrainReviewModel>?
        get() = trainReviewModelLiveData.value
        set(value) {
            (trainReviewModelLiveData as MutableLiveData).value = value
        }

    val trainReviewModelLiveData: LiveData<List<TrainReviewModel>?>
        get() {
            if (trainReviewModelData == null) {
                trainReviewModelData = MutableLiveData()
                // The field is already set here, so the setter's call back into this getter does
                // not recurse; the null becomes the published starting value.
                trainReviewModel = null
            }
            return trainReviewModelData!!
        }

    var trainModel: TrainTripModel
        get() = trainModelLiveData.value!!
        set(value) {
            (trainModelLiveData as MutableLiveData).value = value
        }

    val trainModelLiveData: LiveData<TrainTripModel>
        get() {
            if (trainModelData == null) {
                trainModelData = MutableLiveData()
                // This is written on the field directly because the trainModel setter's non-null
                // type cannot take null.
                trainModelData!!.value = null
            }
            return trainModelData!!
        }

    var wagonTypeFilterModel: WagonTypesFilterModel?
        get() = wagonTypeFilterModelLiveData.value
        set(value) {
            (wagonTypeFilterModelLiveData as MutableLiveData).value = value
        }

    val wagonTypeFilterModelLiveData: LiveData<WagonTypesFilterModel?>
        get() {
            if (wagonTypeFilterModelData == null) {
                wagonTypeFilterModelData = MutableLiveData()
                wagonTypeFilterModel = null
            }
            return wagonTypeFilterModelData!!
        }

    var selectedWagonTypeFilter: WagonTypesFilterModel?
        get() = selectedWagonTypeFilterLiveData.value
        set(value) {
            (selectedWagonTypeFilterLiveData as MutableLiveData).value = value
        }

    val selectedWagonTypeFilterLiveData: LiveData<WagonTypesFilterModel?>
        get() {
            if (selectedWagonTypeFilterData == null) {
                selectedWagonTypeFilterData = MutableLiveData()
                selectedWagonTypeFilter = null
            }
            return selectedWagonTypeFilterData!!
        }

    var isInProgress: Boolean
        get() = isInProgressLiveData.value ?: false
        set(value) {
            (isInProgressLiveData as MutableLiveData).value = value
        }

    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgress = false
            }
            return isInProgressData!!
        }

    var showErrorView: Boolean
        get() = showErrorViewLiveData.value ?: false
        set(value) {
            (showErrorViewLiveData as MutableLiveData).value = value
        }

    val showErrorViewLiveData: LiveData<Boolean>
        get() {
            if (showErrorViewData == null) {
                showErrorViewData = MutableLiveData()
                showErrorView = false
            }
            return showErrorViewData!!
        }

    var showFullScreenGalery: List<TrainReviewImageModel>?
        get() = showFullScreenGaleryLiveData.value!!
        set(value) {
            (showFullScreenGaleryLiveData as MutableLiveData).value = value
        }

    val showFullScreenGaleryLiveData: LiveData<List<TrainReviewImageModel>?>
        get() {
            // As in the gallery model, seeding an empty list gives the asserting getter a value on
            // its first read.
            if (showFullScreenGaleryData == null) {
                showFullScreenGaleryData = MutableLiveData()
                showFullScreenGalery = emptyList()
            }
            return showFullScreenGaleryData!!
        }


    /**
     * Each assignment calls setValue, which notifies active observers even when the value is
     * unchanged, so calling this refreshes every observer of this model. Like all setters here, it
     * must run on the main thread.
     */
    fun setDefaults(train: TrainTripModel) {
        trainReviewModel = null
        trainModel = train
        isInProgress = false
        isInProgress = false
        showErrorView = false
        wagonTypeFilterModel = null
        selectedWagonTypeFilter = null
        showFullScreenGalery = emptyList()
    }

    companion object {
        private var instance: TrainReviewViewModel? = null
        fun getInstance(): TrainReviewViewModel {
            // init also writes instance, so any later construction replaces the instance this
            // returns.
            if (instance == null) instance = TrainReviewViewModel()
            return instance!!
        }
    }

    init {
        instance = this
    }
}
