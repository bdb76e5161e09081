/*
 * Holds the splash screen's progress flag in a lazily created LiveData that starts as true;
 * isProgress reads and writes that same LiveData.
 */
package com.evvotia.mticketing.view.stages.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.view.mvp.BaseViewModel

class SplashViewModel : BaseViewModel() {

    private var isProgressData: MutableLiveData<Boolean>? = null

    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(value) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (isProgressData == null) {
                isProgressData = MutableLiveData()
                // Seeding true keeps the non-null assertion in the isProgress getter from failing
                // before any write.
                isProgressData!!.value = true
            }
            return isProgressData as MutableLiveData<Boolean>
        }

}
