/*
 * Holds the preloader's error, advice and easter-egg state as LiveData that views can observe, and
 * offers plain properties that read and write through those same holders. Each holder is created
 * on first access with a starting value of null, false or null, so the properties never see a
 * missing holder. The companion keeps the most recently built instance, which getInstance returns
 * or creates.
 */
package com.evvotia.common.view.preloader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.mvp.BaseViewModel

class PreloaderViewModel : BaseViewModel() {
    private var showErrorData: MutableLiveData<MTException?>? = null
    private var showAdviceData: MutableLiveData<AdviceUiEntity?>? = null
    private var showEasterEggData: MutableLiveData<Boolean>? = null

    companion object {
        private var instance: PreloaderViewModel? = null

        fun getInstance(): PreloaderViewModel {
            if (instance == null) {
                instance = PreloaderViewModel()
            }
            return instance as PreloaderViewModel
        }
    }

    /**
     * Every construction, including one made outside getInstance, replaces the stored instance, so
     * getInstance hands out the newest object.
     */
    init {
        instance = this
    }

    var showAdvice: AdviceUiEntity?
        get() = showAdviceLiveData.value
        set(adviceState) {
            (showAdviceLiveData as MutableLiveData<AdviceUiEntity?>).value = adviceState
        }

    val showAdviceLiveData: LiveData<AdviceUiEntity?> get() {
        if (showAdviceData == null) {
            showAdviceData = MutableLiveData()
            showAdviceData!!.value = null
        }
        return showAdviceData!!
    }

    /**
     * The !! holds because the holder starts as false and the setter only accepts a non-null
     * Boolean.
     */
    var showEasterEgg: Boolean
        get() = showEasterEggLiveData.value!!
        set(showEasterEgg) {
            (showEasterEggLiveData as MutableLiveData<Boolean>).value = showEasterEgg
        }

    val showEasterEggLiveData: LiveData<Boolean> get() {
        if (showEasterEggData == null) {
            showEasterEggData = MutableLiveData()
            showEasterEggData!!.value = false
        }
        return showEasterEggData!!
    }

    var showError: MTException?
        get() = showErrorLiveData.value
        set(ex) {
            (showErrorLiveData as MutableLiveData<MTException?>).value = ex
        }

    val showErrorLiveData: LiveData<MTException?> get() {
        if (showErrorData == null) {
            showErrorData = MutableLiveData()
            showErrorData!!.value = null
        }
        return showErrorData!!
    }
}
