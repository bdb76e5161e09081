/*
 * Keeps the filter choices for two trip segments and an error-visibility flag, each in a LiveData
 * that screens can observe. Segment ids 0 and -1 map to the "there" model and every other id maps
 * to the "back" model. Each backing LiveData is created on first read with a starting value. The
 * companion object keeps one shared instance that other code can reach without a ViewModel
 * provider.
 */
package com.evvotia.mticketing.view.stages.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

class FiltersViewModel : BaseViewModel() {

    companion object {

        /**
         * The init block writes every newly built instance here, so this field always points to
         * the most recently constructed one.
         */
        var instanceF: FiltersViewModel? = null

        /**
         * Creates an instance only when none exists yet; the constructor's init block already
         * stores it, so the assignment here repeats that store.
         */
        val instance: FiltersViewModel
            get() {
                if (instanceF == null) {
                    instanceF = FiltersViewModel()
                }
                return instanceF as FiltersViewModel
            }
    }

    /**
     * Created on first read with an explicit null value, so reading filterThereModel before
     * anything is set returns null.
     */
    private var filterThereModelData: MutableLiveData<FilterModel?>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                field!!.value = null
            }
            return field
        }

    private var filterBackModelData: MutableLiveData<FilterModel?>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                field!!.value = null
            }
            return field
        }

    private var hideErrorData: MutableLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                // Starting at false matters because the hideError getter uses !! and would throw
                // on a value that was never set.
                field!!.value = false
            }
            return field
        }

    var hideError: Boolean
        get() = hideErrorLiveData.value!!
        set(hideError) {
            (hideErrorLiveData as MutableLiveData<Boolean>).value = hideError
        }

    val hideErrorLiveData: LiveData<Boolean>
        get() = hideErrorData as LiveData<Boolean>

    init {
        instanceF = this
    }

    /**
     * For example, ids 0 and -1 both return the "there" model, while 1 or 7 return the back model.
     */
    fun getFilterModelForSegment(segmentId: Int) = when (segmentId) {
        0, -1 -> filterThereModel
        else -> filterBackModel
    }

    fun setFilterModelForSegment(segmentId: Int, filterModel: FilterModel?) {
        when (segmentId) {
            0, -1 -> filterThereModel = filterModel
            else -> filterBackModel = filterModel
        }
    }

    /**
     * Each assignment goes through a LiveData setter, so observers of both models are told that
     * the filters were cleared.
     */
    fun clearFiltersModels() {
        filterThereModel = null
        filterBackModel = null
    }

    /**
     * Writes go through LiveData.setValue, which must run on the main thread.
     */
    var filterThereModel: FilterModel?
        get() = filterThereModelLiveData.value
        set(filterThereModel) {
            (filterThereModelLiveData as MutableLiveData<FilterModel?>).value = filterThereModel
        }

    val filterThereModelLiveData: LiveData<FilterModel?>
        get() = filterThereModelData as LiveData<FilterModel?>

    var filterBackModel: FilterModel?
        get() = filterBackModelLiveData.value
        set(filterBackModel) {
            (filterBackModelLiveData as MutableLiveData<FilterModel?>).value = filterBackModel
        }

    val filterBackModelLiveData: LiveData<FilterModel?>
        get() = filterBackModelData as LiveData<FilterModel?>
}
