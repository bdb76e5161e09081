/*
 * Holds preloader screen state in three LiveData holders for loading, advice and error, each
 * created on first access with the value false, null or null. The setters go through the getters,
 * so a value set before any observer attaches still reaches the holder. setValue must run on the
 * main thread. Because init stores every new instance in the companion, getInstance returns the
 * most recently constructed one and creates one only when none exists.
 */
package view.preloader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.mvp.BaseViewModel

class PreloaderViewModel : BaseViewModel() {

    private var loading: MutableLiveData<Boolean>? = null
    private var advice: MutableLiveData<AdviceUiEntity?>? = null
    private var errorData: MutableLiveData<MTException?>? = null

    init {
        instance = this
    }

    fun getAdvice(): LiveData<AdviceUiEntity?> {
        if (advice == null) {
            advice = MutableLiveData()
            advice?.setValue(null)
        }
        // The cast is needed because a mutable nullable property cannot be smart-cast after
        // assignment.
        return advice as MutableLiveData<AdviceUiEntity?>
    }

    fun getLoading(): LiveData<Boolean> {
        if (loading == null) {
            loading = MutableLiveData()
            loading?.setValue(false)
        }
        return loading as MutableLiveData<Boolean>
    }

    fun getError(): LiveData<MTException?> {
        if (errorData == null) {
            errorData = MutableLiveData()
            errorData?.setValue(null)
        }
        return errorData as MutableLiveData<MTException?>
    }

    fun setAdvice(adviceUiEntity: AdviceUiEntity?) {
        (getAdvice() as MutableLiveData<AdviceUiEntity?>).setValue(adviceUiEntity)
    }

    fun setLoading(isLoading: Boolean) {
        (getLoading() as MutableLiveData<Boolean>).setValue(isLoading)
    }

    fun setError(exception: MTException?) {
        (getError() as MutableLiveData<MTException?>).setValue(exception)
    }

    companion object {
        private var instance: PreloaderViewModel? = null

        fun getInstance(): PreloaderViewModel {
            if (instance == null) {
                instance = PreloaderViewModel()
            }
            return instance as PreloaderViewModel
        }
    }
}
