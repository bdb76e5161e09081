/*
 * Holds five UI signals for the view layer: an error-dialog flag, a snackbar-dismiss flag, error
 * text, a notification-permission request flag and toast text. Each signal is a lazily created
 * MutableLiveData, shown to observers as read-only LiveData, plus a plain property whose getter
 * and setter go through that same LiveData. The first read or write of either side therefore
 * creates it. Creation seeds a value (false, an empty string or null), and every write goes
 * through LiveData.setValue, which must run on the main thread.
 */
package com.evvotia.common.mvp

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

import com.evvotia.common.mvp.base.MvpViewModel

open class BaseViewModel : MvpViewModel() {

    /**
     * Stays null until showErrorDialogLiveData is first read; only that getter assigns it.
     */
    private var showErrorDialogData: MutableLiveData<Boolean>? = null
    /**
     * The !! relies on the false seed set in showErrorDialogLiveData; the setter's cast holds
     * because the backing object is a MutableLiveData.
     */
    var showErrorDialog: Boolean
        get() = showErrorDialogLiveData.value!!
        set(value) {
            (showErrorDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showErrorDialogLiveData: LiveData<Boolean>
        get() {
            if (showErrorDialogData == null) {
                val ld = MutableLiveData<Boolean>()
                showErrorDialogData = ld
                // Seeding before the first return means an observer attached later receives false
                // at once.
                ld.value = false
            }

            return showErrorDialogData!!
        }


    private var dismissSnackbarData: MutableLiveData<Boolean>? = null
    var dismissSnackbar: Boolean
        get() = dismissSnackbarLiveData.value!!
        set(value) {
            (dismissSnackbarLiveData as MutableLiveData<Boolean>).value = value
        }
    val dismissSnackbarLiveData: LiveData<Boolean>
        get() {
            if (dismissSnackbarData == null) {
                val ld = MutableLiveData<Boolean>()
                dismissSnackbarData = ld
                ld.value = false
            }

            return dismissSnackbarData!!
        }


    private var errorData: MutableLiveData<String>? = null
    /**
     * Reads back an empty string until some error text is set, because of the seed in
     * errorLiveData.
     */
    var error: String
        get() = errorLiveData.value!!
        set(value) {
            (errorLiveData as MutableLiveData<String>).value = value
        }
    val errorLiveData: LiveData<String>
        get() {
            if (errorData == null) {
                val ld = MutableLiveData<String>()
                errorData = ld
                ld.value = ""
            }

            return errorData!!
        }


    private var showNotificationPermissionsRequestData: MutableLiveData<Boolean>? = null
    /**
     * Falls back to false on a null value where the other getters use !!.
     */
    var showNotificationPermissionsRequest: Boolean
        get() = showNotificationPermissionsRequestLiveData.value ?: false
        set(value) {
            (showNotificationPermissionsRequestLiveData as MutableLiveData<Boolean>).value = value
        }
    val showNotificationPermissionsRequestLiveData: LiveData<Boolean>
        get() {
            if (showNotificationPermissionsRequestData == null) {
                val ld = MutableLiveData<Boolean>()
                showNotificationPermissionsRequestData = ld
                ld.value = false
            }

            return showNotificationPermissionsRequestData!!
        }


    private var toastData: MutableLiveData<String?>? = null
    var toast: String?
        get() = toastLiveData.value
        set(value) {
            (toastLiveData as MutableLiveData<String?>).value = value
        }
    val toastLiveData: LiveData<String?>
        get() {
            if (toastData == null) {
                val ld = MutableLiveData<String?>()
                toastData = ld
                // Setting null still marks the value as set, so a newly attached observer is
                // called with null right away.
                ld.value = null
            }

            return toastData!!
        }

}
