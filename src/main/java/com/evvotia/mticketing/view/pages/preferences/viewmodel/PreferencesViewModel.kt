/*
 * Keeps the advice switch state as nullable LiveData, created lazily on first access, plus a
 * static reference to the latest constructed instance; null stands for a value not loaded yet.
 */
package com.evvotia.mticketing.view.pages.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.view.mvp.BaseViewModel

class PreferencesViewModel : BaseViewModel() {
    init {
        // Each new instance, including one made by ViewModelProvider, replaces the shared
        // reference.
        sharedInstance = this
    }

    var showAdvices: Boolean?
        get() = showAdvicesLiveData.value
        set(value) {
            (showAdvicesLiveData as MutableLiveData<Boolean?>).value = value
        }

    private var showAdvicesData: MutableLiveData<Boolean?>? = null

    val showAdvicesLiveData: LiveData<Boolean?>
        get() {
            if (showAdvicesData == null) {
                showAdvicesData = MutableLiveData<Boolean?>()
                showAdvicesData!!.value = null
            }
            return showAdvicesData!!
        }

    companion object {
        val instance: PreferencesViewModel
            get() {
                // Creates an instance only when none has been constructed yet.
                if (sharedInstance == null) {
                    sharedInstance = PreferencesViewModel()
                }
                return sharedInstance!!
            }

        private var sharedInstance: PreferencesViewModel? = null
    }
}
