/*
 * Holds the editing state of a user profile screen as LiveData streams: the user being edited, an
 * error message per field, a list of validation results, and flags asking the view to show a date
 * picker, dialogs or a loader, or to scroll to the top. Every stream follows one pattern: a
 * private nullable MutableLiveData that is created on first read, a public read-only LiveData
 * getter that creates it and seeds an initial value, and a plain property that reads or writes
 * that stream's current value. Views observe the LiveData getters while other code writes through
 * the plain properties, so each write reaches every observer of that stream. A companion reference
 * holds the most recently constructed instance so other code can reach it through getInstance.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.Validation
import com.evvotia.mticketing.view.mvp.BaseViewModel
import java.util.Date
import androidx.lifecycle.MutableLiveData

class UserProfileEditViewModel : BaseViewModel() {

    /**
     * Every construction replaces the shared reference, including one made outside getInstance, so
     * getInstance afterwards returns the newest instance rather than the first.
     */
    init {
        instanceP = this
    }

    companion object {
        /**
         * Public and mutable, so any caller can set it to null; the next getInstance call then
         * builds a fresh instance with every stream back at its initial value.
         */
        var instanceP: UserProfileEditViewModel? = null
        /**
         * Returns the stored instance or creates one when none is stored; the constructor's init
         * block already stores the new object, and the assignment below stores the same object
         * again.
         */
        fun getInstance(): UserProfileEditViewModel {
            if (instanceP == null) {
                instanceP = UserProfileEditViewModel()
            }
            return instanceP!!
        }
    }

    /**
     * Stays null until userLiveData is first read, and only that getter assigns it.
     */
    private var userData: MutableLiveData<UserUIEntity>? = null
    /**
     * The first read goes through userLiveData, so it creates the stream and returns null. The
     * setter casts the read-only view back to MutableLiveData. This cast holds because the getter
     * only hands out the private MutableLiveData. LiveData's value setter must run on the main
     * thread.
     */
    var user: UserUIEntity?
        get() = userLiveData.value
        set(value) {
            (userLiveData as MutableLiveData<UserUIEntity>).value = value
        }
    val userLiveData: LiveData<UserUIEntity>
        get() {
            // The null check means creation happens once, so later reads return the same object
            // and observers registered earlier keep receiving updates.
            if (userData == null) {
                userData = MutableLiveData()
                // Seeding null, instead of leaving the stream unset, bumps its version, so an
                // observer attached later gets one initial null callback rather than none. Because
                // this uses the main-thread value setter, the first read of any of these getters
                // must also happen on the main thread.
                userData!!.value = null
            }
            return userData!!
        }

    private var isBirthDateSelectedData: MutableLiveData<Boolean>? = null
    /**
     * Returns false both when the stream holds false and when it holds null, so callers never see
     * a null flag.
     */
    var isBirthDateSelected: Boolean
        get() = isBirthDateSelectedLiveData.value ?: false
        set(value) {
            (isBirthDateSelectedLiveData as MutableLiveData<Boolean>).value = value
        }
    val isBirthDateSelectedLiveData: LiveData<Boolean>
        get() {
            if (isBirthDateSelectedData == null) {
                isBirthDateSelectedData = MutableLiveData()
                // Boolean streams start at false, so an observer attached before any write is
                // called once with false.
                isBirthDateSelectedData!!.value = false
            }
            return isBirthDateSelectedData!!
        }

    private var firstNameErrorData: MutableLiveData<String>? = null
    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so clearing the error with
     * either value makes this return false. Any non-empty message, even a single space, makes it
     * return true.
     */
    fun firstNameHasError(): Boolean {
        return !TextUtils.isEmpty(firstNameError)
    }
    /**
     * Null means no error, which matches the initial value seeded in the getter below.
     */
    var firstNameError: String?
        get() = firstNameErrorLiveData.value
        set(value) {
            (firstNameErrorLiveData as MutableLiveData<String>).value = value
        }
    val firstNameErrorLiveData: LiveData<String>
        get() {
            if (firstNameErrorData == null) {
                firstNameErrorData = MutableLiveData()
                firstNameErrorData!!.value = null
            }
            return firstNameErrorData!!
        }

    private var lastNameErrorData: MutableLiveData<String>? = null
    fun lastNameHasError(): Boolean {
        return !TextUtils.isEmpty(lastNameError)
    }
    var lastNameError: String?
        get() = lastNameErrorLiveData.value
        set(value) {
            (lastNameErrorLiveData as MutableLiveData<String>).value = value
        }
    val lastNameErrorLiveData: LiveData<String>
        get() {
            if (lastNameErrorData == null) {
                lastNameErrorData = MutableLiveData()
                lastNameErrorData!!.value = null
            }
            return lastNameErrorData!!
        }

    private var middleNameErrorData: MutableLiveData<String>? = null
    fun middleNameHasError(): Boolean {
        return !TextUtils.isEmpty(middleNameError)
    }
    var middleNameError: String?
        get() = middleNameErrorLiveData.value
        set(value) {
            (middleNameErrorLiveData as MutableLiveData<String>).value = value
        }
    val middleNameErrorLiveData: LiveData<String>
        get() {
            if (middleNameErrorData == null) {
                middleNameErrorData = MutableLiveData()
                middleNameErrorData!!.value = null
            }
            return middleNameErrorData!!
        }

    private var phoneErrorData: MutableLiveData<String>? = null
    /**
     * Only the three name fields have a HasError helper. Phone, city and date errors must be
     * tested by the caller.
     */
    var phoneError: String?
        get() = phoneErrorLiveData.value
        set(value) {
            (phoneErrorLiveData as MutableLiveData<String>).value = value
        }
    val phoneErrorLiveData: LiveData<String>
        get() {
            if (phoneErrorData == null) {
                phoneErrorData = MutableLiveData()
                phoneErrorData!!.value = null
            }
            return phoneErrorData!!
        }

    private var cityErrorData: MutableLiveData<String>? = null
    var cityError: String?
        get() = cityErrorLiveData.value
        set(value) {
            (cityErrorLiveData as MutableLiveData<String>).value = value
        }
    val cityErrorLiveData: LiveData<String>
        get() {
            if (cityErrorData == null) {
                cityErrorData = MutableLiveData()
                cityErrorData!!.value = null
            }
            return cityErrorData!!
        }

    private var dateErrorData: MutableLiveData<String>? = null
    var dateError: String?
        get() = dateErrorLiveData.value
        set(value) {
            (dateErrorLiveData as MutableLiveData<String>).value = value
        }
    val dateErrorLiveData: LiveData<String>
        get() {
            if (dateErrorData == null) {
                dateErrorData = MutableLiveData()
                dateErrorData!!.value = null
            }
            return dateErrorData!!
        }

    /**
     * The element type is nullable inside the LiveData, so observers can tell null, the initial
     * value, apart from an empty list.
     */
    private var errValidationsData: MutableLiveData<List<Validation>?>? = null
    /**
     * Assigning replaces the whole list and notifies observers. Changes inside a list that was
     * already set are not reported.
     */
    var errValidations: List<Validation>?
        get() = errValidationsLiveData.value
        set(value) {
            (errValidationsLiveData as MutableLiveData<List<Validation>?>).value = value
        }
    val errValidationsLiveData: LiveData<List<Validation>?>
        get() {
            if (errValidationsData == null) {
                errValidationsData = MutableLiveData()
                errValidationsData!!.value = null
            }
            return errValidationsData!!
        }

    private var showDatePickerData: MutableLiveData<Boolean>? = null
    /**
     * LiveData notifies on every assignment, even when the value is the same, so setting true
     * twice dispatches twice. Nothing in this class resets the flag after the view reacts to it.
     */
    var showDatePicker: Boolean
        get() = showDatePickerLiveData.value ?: false
        set(value) {
            (showDatePickerLiveData as MutableLiveData<Boolean>).value = value
        }
    val showDatePickerLiveData: LiveData<Boolean>
        get() {
            if (showDatePickerData == null) {
                showDatePickerData = MutableLiveData()
                showDatePickerData!!.value = false
            }
            return showDatePickerData!!
        }

    private var pickedDateData: MutableLiveData<Date>? = null
    /**
     * Starts as null, so readers must handle the case where no date has been picked yet.
     */
    var pickedDate: Date?
        get() = pickedDateLiveData.value
        set(value) {
            (pickedDateLiveData as MutableLiveData<Date>).value = value
        }
    val pickedDateLiveData: LiveData<Date>
        get() {
            if (pickedDateData == null) {
                pickedDateData = MutableLiveData()
                pickedDateData!!.value = null
            }
            return pickedDateData!!
        }

    private var scrollToTopData: MutableLiveData<Boolean>? = null
    /**
     * The getter returns the current value, so a true left from an earlier request keeps being
     * returned until something assigns false.
     */
    var scrollToTop: Boolean
        get() = scrollToTopLiveData.value ?: false
        set(value) {
            (scrollToTopLiveData as MutableLiveData<Boolean>).value = value
        }
    val scrollToTopLiveData: LiveData<Boolean>
        get() {
            if (scrollToTopData == null) {
                scrollToTopData = MutableLiveData()
                scrollToTopData!!.value = false
            }
            return scrollToTopData!!
        }


    /**
     * Starts false and changes only through this setter.
     */
    private var showADAgreementDialogData: MutableLiveData<Boolean>? = null
    var showADAgreementDialog: Boolean
        get() = showADAgreementDialogLiveData.value ?: false
        set(value) {
            (showADAgreementDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showADAgreementDialogLiveData: LiveData<Boolean>
        get() {
            if (showADAgreementDialogData == null) {
                showADAgreementDialogData = MutableLiveData()
                showADAgreementDialogData!!.value = false
            }
            return showADAgreementDialogData!!
        }

    private var showConfirmChangesDialogData: MutableLiveData<Boolean>? = null
    /**
     * Independent of the other dialog flags: setting one does not change any other stream.
     */
    var showConfirmChangesDialog: Boolean
        get() = showConfirmChangesDialogLiveData.value ?: false
        set(value) {
            (showConfirmChangesDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showConfirmChangesDialogLiveData: LiveData<Boolean>
        get() {
            if (showConfirmChangesDialogData == null) {
                showConfirmChangesDialogData = MutableLiveData()
                showConfirmChangesDialogData!!.value = false
            }
            return showConfirmChangesDialogData!!
        }


    private var saveUserAfterConfirmationData: MutableLiveData<Boolean>? = null
    /**
     * Held separately from showConfirmChangesDialog, so whoever sets one flag must manage the
     * other; this class ties them together in no way.
     */
    var saveUserAfterConfirmation: Boolean
        get() = saveUserAfterConfirmationLiveData.value ?: false
        set(value) {
            (saveUserAfterConfirmationLiveData as MutableLiveData<Boolean>).value = value
        }
    val saveUserAfterConfirmationLiveData: LiveData<Boolean>
        get() {
            if (saveUserAfterConfirmationData == null) {
                saveUserAfterConfirmationData = MutableLiveData()
                saveUserAfterConfirmationData!!.value = false
            }
            return saveUserAfterConfirmationData!!
        }

    private var showSuccessfulChangeDialogData: MutableLiveData<Boolean>? = null
    /**
     * Like the other dialog flags, an observer that attaches after a true was set still receives
     * that true, because LiveData replays its latest value.
     */
    var showSuccessfulChangeDialog: Boolean
        get() = showSuccessfulChangeDialogLiveData.value ?: false
        set(value) {
            (showSuccessfulChangeDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showSuccessfulChangeDialogLiveData: LiveData<Boolean>
        get() {
            if (showSuccessfulChangeDialogData == null) {
                showSuccessfulChangeDialogData = MutableLiveData()
                showSuccessfulChangeDialogData!!.value = false
            }
            return showSuccessfulChangeDialogData!!
        }

    private var showLoaderData: MutableLiveData<Boolean>? = null
    /**
     * Reads false until it is set. Writes come from callers, so any work done off the main thread
     * must switch back before assigning.
     */
    var showLoader: Boolean
        get() = showLoaderLiveData.value ?: false
        set(value) {
            (showLoaderLiveData as MutableLiveData<Boolean>).value = value
        }
    val showLoaderLiveData: LiveData<Boolean>
        get() {
            if (showLoaderData == null) {
                showLoaderData = MutableLiveData()
                showLoaderData!!.value = false
            }
            return showLoaderData!!
        }

    private var spamAgreementFromAuthScreenData: MutableLiveData<Boolean>? = null
    /**
     * Starts false and is only read or written here; its meaning depends on whoever sets it.
     */
    var spamAgreementFromAuthScreen: Boolean
        get() = spamAgreementFromAuthScreenLiveData.value ?: false
        set(value) {
            (spamAgreementFromAuthScreenLiveData as MutableLiveData<Boolean>).value = value
        }
    val spamAgreementFromAuthScreenLiveData: LiveData<Boolean>
        get() {
            if (spamAgreementFromAuthScreenData == null) {
                spamAgreementFromAuthScreenData = MutableLiveData()
                spamAgreementFromAuthScreenData!!.value = false
            }
            return spamAgreementFromAuthScreenData!!
        }
    private var showUserNotActivatedDialogData: MutableLiveData<Boolean>? = null
    /**
     * Shares the lazy pattern, so reading this property before anything observes it still creates
     * the stream and seeds false.
     */
    var showUserNotActivatedDialog: Boolean
        get() = showUserNotActivatedDialogLiveData.value ?: false
        set(value) {
            (showUserNotActivatedDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showUserNotActivatedDialogLiveData: LiveData<Boolean>
        get() {
            if (showUserNotActivatedDialogData == null) {
                showUserNotActivatedDialogData = MutableLiveData()
                showUserNotActivatedDialogData!!.value = false
            }
            return showUserNotActivatedDialogData!!
        }
    private var showUserNotRegisteredDialogData: MutableLiveData<Boolean>? = null
    /**
     * Starts false; like every flag here, it stays true after being set until some caller assigns
     * false.
     */
    var showUserNotRegisteredDialog: Boolean
        get() = showUserNotRegisteredDialogLiveData.value ?: false
        set(value) {
            (showUserNotRegisteredDialogLiveData as MutableLiveData<Boolean>).value = value
        }
    val showUserNotRegisteredDialogLiveData: LiveData<Boolean>
        get() {
            // The check runs on every read, but after the first read only the null test runs, so
            // repeated observation costs nothing more.
            if (showUserNotRegisteredDialogData == null) {
                showUserNotRegisteredDialogData = MutableLiveData()
                showUserNotRegisteredDialogData!!.value = false
            }
            return showUserNotRegisteredDialogData!!
        }
}
