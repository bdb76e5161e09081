/*
 * Keeps a nullable flag for whether advices are shown, stored in a LiveData created on first
 * access. The showAdvices property reads and writes that same LiveData, so assigning it notifies
 * observers. Each new instance also becomes the shared one returned by getInstance.
 */
package com.evvotia.common.view.pages.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.mvp.BaseViewModel

class PreferencesViewModel : BaseViewModel() {

    init {
        // Every construction, including one by ViewModelProvider, replaces the shared companion
        // reference.
        instance = this
    }

    var showAdvices: Boolean?
        get() {
            return showAdvicesLiveData.value
        }
        set(showAdvices) {
            (showAdvicesLiveData as MutableLiveData<Boolean?>).value = showAdvices
        }

    private var showAdvicesData : MutableLiveData<Boolean?>? = null

    val showAdvicesLiveData: LiveData<Boolean?>
        get() {
            if (showAdvicesData == null) {
                showAdvicesData = MutableLiveData()
                // A null value means the flag has not been loaded yet, and observers are told to
                // skip it.
                showAdvicesData!!.value = null
            }
            return showAdvicesData!!
        }

    companion object {

        private var instance: PreferencesViewModel? = null

        fun getInstance(): PreferencesViewModel {
            // Creates one only when no instance has been constructed yet.
            if (instance == null) {
                instance = PreferencesViewModel()
            }
            return instance!!
        }
    }
}
