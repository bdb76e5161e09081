/*
 * Holds the filter chosen for each trip direction, outbound and return, plus a flag for hiding
 * errors, each in LiveData that is created on first use so views can observe changes. Callers pick
 * a direction by segment id: 0 and -1 map to the outbound slot, and any other id maps to the
 * return slot. Reads and writes go through private properties that forward to the LiveData value.
 * A companion accessor hands out the most recently constructed instance and creates one if none
 * exists.
 */
package com.evvotia.common.view.stages.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.mvp.BaseViewModel

class FiltersViewModel : BaseViewModel() {

    /**
     * Every construction, including one made outside the companion accessor, overwrites the shared
     * reference, so instance returns the newest object.
     */
    init {
        instanceF = this
    }

    companion object {
        var instanceF: FiltersViewModel? = null

        val instance: FiltersViewModel
            get() {
                if (instanceF == null) {
                    instanceF = FiltersViewModel()
                }
                return instanceF as FiltersViewModel
            }
    }

    /**
     * Both setters push null into their LiveData, so observers of both directions are notified of
     * the reset.
     */
    fun clearFiltersModels() {
        filterThereModel = null
        filterBackModel = null
    }

    // Segment ids 0 and -1 both refer to the outbound ("there") direction
    fun getFilterModelForSegment(segmentId: Int): FilterModel? {
        return if (segmentId == 0 || segmentId == -1) filterThereModel
        else filterBackModel
    }

    fun setFilterModelForSegment(segmentId: Int, filterModel: FilterModel?) {
        if (segmentId == 0 || segmentId == -1) filterThereModel = filterModel
        else filterBackModel = filterModel
    }

    private var filterThereModelData: MutableLiveData<FilterModel?>? = null
    private var filterThereModel: FilterModel?
        get() = filterThereModelLiveData.value
        set(filterModel) {
            (filterThereModelLiveData as MutableLiveData<FilterModel?>).value = filterModel
        }

    /**
     * Created on first access with an explicit null value; the setter above depends on this getter
     * to create the object and on casting it back to MutableLiveData.
     */
    val filterThereModelLiveData: LiveData<FilterModel?>
        get() {
            if (filterThereModelData == null) {
                filterThereModelData = MutableLiveData()
                filterThereModelData!!.value = null
            }
            return filterThereModelData!!
        }

    private var filterBackModelData: MutableLiveData<FilterModel?>? = null
    private var filterBackModel: FilterModel?
        get() = filterBackModelLiveData.value
        private set(filterModel) {
            (filterBackModelLiveData as MutableLiveData<FilterModel?>).value = filterModel
        }

    val filterBackModelLiveData: LiveData<FilterModel?>
        get() {
            if (filterBackModelData == null) {
                filterBackModelData = MutableLiveData()
                filterBackModelData!!.value = null
            }
            return filterBackModelData!!
        }

    private var hideErrorData: MutableLiveData<Boolean>? = null

    val hideErrorLiveData: LiveData<Boolean>
        get() {
            if (hideErrorData == null) {
                hideErrorData = MutableLiveData()
                hideErrorData!!.value = false
            }
            return hideErrorData!!
        }

    /**
     * The !! does not throw in the shown code, because the LiveData is seeded with false when it
     * is created and the setter only accepts a non-null Boolean.
     */
    var hideError: Boolean
        get() = hideErrorLiveData.value!!
        set(hideError) {
            (hideErrorLiveData as MutableLiveData<Boolean>).value = hideError
        }
}
