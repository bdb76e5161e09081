/*
 * Holds the advice screen's state in three LiveData values: the selected advice, the advice list
 * and a progress flag. One shared instance is reached through getInstance. Each LiveData is
 * created with a default the first time it is read, and the setters write through that same
 * getter, so observers and the plain value properties always see the same object for each field.
 */
package com.evvotia.mticketing.view.pages.advice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

class AdvicesViewModel : BaseViewModel() {
    private var adviceData: MutableLiveData<AdviceUiEntity?>? = null

    val advice: AdviceUiEntity?
        get() = adviceLiveData.value

    /**
     * Created on first access and seeded with null. Like the other two getters, the seed goes
     * through setValue, so this first access must happen on the main thread.
     */
    val adviceLiveData: LiveData<AdviceUiEntity?>
        get() {
            if (adviceData == null) {
                adviceData = MutableLiveData<AdviceUiEntity?>()
                adviceData!!.value = null
            }
            return adviceData!!
        }

    private var advicesListData: MutableLiveData<List<AdviceUiEntity>>? = null

    /**
     * The !! does not fail once the getter has run, because the getter seeds an empty list and
     * setAdvicesList only takes a non-null list.
     */
    val advicesList: List<AdviceUiEntity>
        get() = advicesListLiveData.value!!

    val advicesListLiveData: LiveData<List<AdviceUiEntity>>
        get() {
            if (advicesListData == null) {
                advicesListData = MutableLiveData<List<AdviceUiEntity>>()
                advicesListData!!.value = emptyList()
            }
            return advicesListData!!
        }

    private var isProgressData: MutableLiveData<Boolean>? = null

    val isProgress: Boolean
        get() = isProgressLiveData.value!!

    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (isProgressData == null) {
                isProgressData = MutableLiveData<Boolean>()
                isProgressData!!.value = false
            }
            return isProgressData!!
        }

    /**
     * The cast holds because the getter only ever stores a MutableLiveData.
     */
    fun setAdvice(advice: AdviceUiEntity?) {
        (adviceLiveData as MutableLiveData<AdviceUiEntity?>).setValue(advice)
    }

    fun setAdvicesList(advicesList: List<AdviceUiEntity>) {
        (advicesListLiveData as MutableLiveData<List<AdviceUiEntity>>).setValue(advicesList)
    }

    fun setProgress(isProgress: Boolean) {
        (isProgressLiveData as MutableLiveData<Boolean>).setValue(isProgress)
    }

    companion object {
        private var instance: AdvicesViewModel? = null

        fun getInstance(): AdvicesViewModel {
            if (instance == null) {
                instance = AdvicesViewModel()
            }
            return instance!!
        }
    }

    /**
     * Every construction replaces the shared instance, so getInstance returns the most recently
     * created view model, not necessarily the first one.
     */
    init {
        instance = this
    }
}
