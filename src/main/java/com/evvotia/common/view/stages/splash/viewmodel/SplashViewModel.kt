/*
 * Keeps a single progress flag for the splash screen that starts as true, readable as LiveData for
 * observers or as a plain Boolean.
 */
package com.evvotia.common.view.stages.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.mvp.BaseViewModel

class SplashViewModel : BaseViewModel() {

    private var isProgressData: MutableLiveData<Boolean>? = null

    fun isProgress(): Boolean {
        return isProgressLiveData().value as Boolean
    }

    /**
     * The holder is created on first call, so every reader and setter shares that one instance.
     */
    fun isProgressLiveData(): LiveData<*> {
        if (isProgressData == null) {
            isProgressData = MutableLiveData()
            isProgressData!!.setValue(true)
        }
        return isProgressData!!
    }

    fun setProgress(isProgress: Boolean) {
        (isProgressLiveData() as MutableLiveData<Boolean>).setValue(isProgress)
    }

}
