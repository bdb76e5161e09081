/*
 * Holds the advice screen's state in three LiveData holders: a progress flag, a single advice and
 * the advice list. Each holder is created on first read with a starting value. Each plain property
 * reads and writes through its holder, so observers see every assignment. The companion keeps a
 * shared instance, and the newest constructed view model replaces it.
 */
package com.evvotia.common.view.pages.advice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.mvp.BaseViewModel

class AdvicesViewModel : BaseViewModel()
{
    companion object
    {
        private var instance: AdvicesViewModel? = null
            // Builds a view model on first read when none exists. The constructor's init already
            // stores it, and the assignment stores the same object again.
            @JvmName("instanceOrNew") get()
            {
                if (field == null)
                    field = AdvicesViewModel()

                return field!!
            }

        // Reads through the getter above, so it returns the existing instance or builds one, and
        // the !! cannot fail here.
        fun getInstance(): AdvicesViewModel = instance!!
    }

    init
    {
        // The most recently created view model becomes the shared instance
        instance = this
    }

    private var isProgressData: MutableLiveData<Boolean>? = null

    /**
     * The getter creates the holder with false before reading, so the !! holds. Writes use
     * setValue, which LiveData accepts only on the main thread.
     */
    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(value) { (isProgressLiveData as MutableLiveData<Boolean>).value = value }

    val isProgressLiveData: LiveData<Boolean>
        get()
        {
            if (isProgressData == null)
            {
                isProgressData = MutableLiveData()
                isProgressData!!.value = false
            }

            return isProgressData!!
        }
    
    private var adviceData: MutableLiveData<AdviceUiEntity?>? = null

    var advice: AdviceUiEntity?
        get() = adviceLiveData.value
        set(value) { (adviceLiveData as MutableLiveData<AdviceUiEntity?>).value = value }

    val adviceLiveData: LiveData<AdviceUiEntity?>
        get()
        {
            if (adviceData == null)
            {
                adviceData = MutableLiveData()
                adviceData!!.value = null
            }

            return adviceData!!
        }

    private var advicesListData: MutableLiveData<List<AdviceUiEntity>>? = null

    /**
     * Starts as an empty list rather than null, so the !! in the getter holds.
     */
    var advicesList: List<AdviceUiEntity>
        get() = advicesListLiveData.value!!
        set(value) { (advicesListLiveData as MutableLiveData<List<AdviceUiEntity>>).value = value }

    val advicesListLiveData: LiveData<List<AdviceUiEntity>>
        get()
        {
            if (advicesListData == null)
            {
                advicesListData = MutableLiveData()
                advicesListData!!.value = listOf()
            }

            return advicesListData!!
        }
}
