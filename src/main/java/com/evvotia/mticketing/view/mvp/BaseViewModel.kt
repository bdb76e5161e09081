/*
 * Holds the UI signals every screen observes: error text, error-dialog visibility, snackbar
 * dismissal and a toast message. Each is a LiveData created lazily on first access with a default
 * value. The plain properties read and write through those LiveData, so setting error or
 * showErrorDialog notifies observers at once. Writes use setValue, which LiveData permits only on
 * the main thread.
 */
package com.evvotia.mticketing.view.mvp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.view.mvp.base.MvpViewModel

open class BaseViewModel : MvpViewModel() {

    /**
     * The getter assumes a non-null value; the lazy LiveData starts at an empty string, and the
     * setter accepts only non-null strings.
     */
    var error: String
        get() = errorLiveData.value!!
        set(value) {
            (errorLiveData as MutableLiveData).value = value
        }

    private var errorData: MutableLiveData<String>? = null

    /**
     * Created on first access and seeded with an empty string, so error reads "" until something
     * is set.
     */
    val errorLiveData: LiveData<String>
        get() {
            if (errorData == null) {
                errorData = MutableLiveData()
                errorData?.setValue("")
            }
            return errorData!!
        }


    private var showErrorDialogData: MutableLiveData<Boolean>? = null

    private var dismissSnackbarData: MutableLiveData<Boolean>? = null

    /**
     * Starts at false; the presenter's dismissSnackbar sets it to true, and this class never
     * resets it.
     */
    val dismissSnackbarLiveData: LiveData<Boolean>
        get() {
            if (dismissSnackbarData == null) {
                dismissSnackbarData = MutableLiveData()
                dismissSnackbarData?.setValue(false)
            }
            return dismissSnackbarData!!
        }

    var dismissSnackbar: Boolean
        get() = dismissSnackbarLiveData.value!!
        set(value) {
            (dismissSnackbarLiveData as MutableLiveData).value = value
        }


    /**
     * Starts at false, so no error dialog is shown until a presenter sets it.
     */
    val showErrorDialogLiveData: LiveData<Boolean>
        get() {
            if (showErrorDialogData == null) {
                showErrorDialogData = MutableLiveData()
                showErrorDialogData?.setValue(false)
            }
            return showErrorDialogData!!
        }


    var showErrorDialog: Boolean
        get() = showErrorDialogLiveData.value!!
        set(value) {
            (showErrorDialogLiveData as MutableLiveData).value = value
        }

    private var toastData: MutableLiveData<String?>? = null

    /**
     * Unlike the other fields, this one allows null, which is also its initial value and means no
     * toast.
     */
    val toastLiveData: LiveData<String?>
        get() {
            if (toastData == null) {
                toastData = MutableLiveData()
                toastData?.setValue(null)
            }
            return toastData!!
        }

    fun getToast(): String? = toastLiveData.value

    fun setToast(toast: String?) {
        (toastLiveData as MutableLiveData).value = toast
    }

}
