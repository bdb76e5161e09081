/*
 * Holds train review screen state as LiveData: the review list, the train trip, progress and error
 * flags, two wagon type filter values and an image list for a full-screen gallery. Each LiveData
 * getter creates its private MutableLiveData with a start value on first access, and the plain
 * property reads and writes through that getter, so observers see every assignment. Setters use
 * setValue and must be called on the main thread. The companion hands out one shared instance, and
 * setDefaults reinitialises every value for a given train.
 */
package com.evvotia.common.view.stages.trainreviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.WagonTypesFilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.BaseViewModel

class TrainReviewViewModel : BaseViewModel() {

    companion object {
        private var instance: TrainReviewViewModel? = null

        /**
         * Returns the stored instance, creating one only if none exists. Init stores each new
         * instance, so later calls receive the most recently constructed one.
         */
        fun getInstance(): TrainReviewViewModel {

            if (instance == null)
                instance = TrainReviewViewModel()

            return instance!!
        }
    }

    init {
        TrainReviewViewModel.instance = this
    }

    private var trainReviewModelData: MutableLiveData<List<TrainReviewModel>?>? = null
    var trainReviewModel: List<TrainReviewModel>?
        get() = trainReviewModelLiveData.value
        set(nVal) { (trainReviewModelLiveData as MutableLiveData<List<TrainReviewModel>?>).value = nVal }
    val trainReviewModelLiveData: LiveData<List<TrainReviewModel>?>
        get() {
            if (trainReviewModelData == null) {
                trainReviewModelData = MutableLiveData<List<TrainReviewModel>?>().apply { value = null }
            }
            return trainReviewModelData!!
        }

    private var trainModelData: MutableLiveData<TrainTripModel?>? = null
    /**
     * This is a non-null type over a LiveData that starts at null, so reading it before
     * setDefaults or any assignment throws from the !! assertion.
     */
    var trainModel: TrainTripModel
        get() = trainModelLiveData.value!!
        set(nVal) { (trainModelLiveData as MutableLiveData<TrainTripModel?>).value = nVal }
    val trainModelLiveData: LiveData<TrainTripModel?>
        get() {
            if (trainModelData == null) {
                trainModelData = MutableLiveData<TrainTripModel?>().apply { value = null }
            }
            return trainModelData!!
        }

    private var isInProgressData: MutableLiveData<Boolean>? = null
    var isInProgress: Boolean
        get() = isInProgressLiveData.value ?: false
        set(nVal) { (isInProgressLiveData as MutableLiveData<Boolean>).value = nVal }
    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData<Boolean>().apply { value = false }
            }
            return isInProgressData!!
        }

    private var showErrorViewData: MutableLiveData<Boolean>? = null
    var showErrorView: Boolean
        get() = showErrorViewLiveData.value ?: false
        set(nVal) { (showErrorViewLiveData as MutableLiveData<Boolean>).value = nVal }
    val showErrorViewLiveData: LiveData<Boolean>
        get() {
            if (showErrorViewData == null) {
                showErrorViewData = MutableLiveData<Boolean>().apply { value = false }
            }
            return showErrorViewData!!
        }


    private var wagonTypeFilterModelData: MutableLiveData<WagonTypesFilterModel?>? = null

    /**
     * This is kept apart from selectedWagonTypeFilter below, though both hold the same model type,
     * so the two can be observed and reset independently.
     */
    var wagonTypeFilterModel: WagonTypesFilterModel?
        get() = wagonTypeFilterModelLiveData.value
        set(nVal) { (wagonTypeFilterModelLiveData as MutableLiveData<WagonTypesFilterModel?>).value = nVal }

    val wagonTypeFilterModelLiveData: LiveData<WagonTypesFilterModel?>
        get() {
            if (wagonTypeFilterModelData == null) {
                wagonTypeFilterModelData = MutableLiveData<WagonTypesFilterModel?>().apply { value = null }
            }
            return wagonTypeFilterModelData!!
        }


    private var selectedWagonTypeFilterData: MutableLiveData<WagonTypesFilterModel?>? = null
    var selectedWagonTypeFilter: WagonTypesFilterModel?
        get() = selectedWagonTypeFilterLiveData.value
        set(nVal) { (selectedWagonTypeFilterLiveData as MutableLiveData<WagonTypesFilterModel?>).value = nVal }
    val selectedWagonTypeFilterLiveData: LiveData<WagonTypesFilterModel?>
        get() {
            if (selectedWagonTypeFilterData == null) {
                selectedWagonTypeFilterData = MutableLiveData<WagonTypesFilterModel?>().apply { value = null }
            }
            return selectedWagonTypeFilterData!!
        }


    private var showFullScreenGaleryData: MutableLiveData<List<TrainReviewImageModel>?>? = null
    /**
     * Reads assert non-null here as well. The empty-list start value, and the empty list set in
     * setDefaults, keep reads from throwing.
     */
    var showFullScreenGalery: List<TrainReviewImageModel>?
        get() = showFullScreenGaleryLiveData.value!!
        set(nVal) { (showFullScreenGaleryLiveData as MutableLiveData<List<TrainReviewImageModel>?>).value = nVal }
    val showFullScreenGaleryLiveData: LiveData<List<TrainReviewImageModel>?>
        get() {
            if (showFullScreenGaleryData == null) {
                showFullScreenGaleryData = MutableLiveData<List<TrainReviewImageModel>?>().apply { value = emptyList<TrainReviewImageModel>() }
            }
            return showFullScreenGaleryData!!
        }

    /**
     * Each assignment calls setValue, so active observers of each value are notified once per
     * line, in this order. The review list is cleared before the new train is set, and the whole
     * call must run on the main thread.
     */
    fun setDefaults(train: TrainTripModel) {
        trainReviewModel = null
        trainModel = train
        isInProgress = false
        isInProgress = false
        showErrorView = false
        wagonTypeFilterModel = null
        selectedWagonTypeFilter = null
        // An empty list rather than null keeps the asserting getter of showFullScreenGalery from
        // throwing.
        showFullScreenGalery = emptyList()
    }
}
