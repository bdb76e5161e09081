/*
 * Keeps the state of a user profile edit form in observable holders: per-field error messages, a
 * list of Validation results, the user entity being edited, a picked date, and Boolean flags named
 * for a loader, dialogs, a date picker and scrolling. Each holder is created on first access
 * through its read-only LiveData property, which observers subscribe to. A paired plain property
 * reads the holder's current value and writes through that same holder, so every write notifies
 * observers. The name checks read the error properties, and a companion object exposes a shared
 * instance that each constructor call overwrites.
 */
package com.evvotia.common.view.pages.personal_office.profile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.Validation
import com.evvotia.common.mvp.BaseViewModel
import java.util.Date

/**
 * Holds no logic beyond storing and reporting values. Any component that holds this object,
 * directly or through the companion's instance, shares the same holders and so sees the same
 * state.
 */
class UserProfileEditViewModel : BaseViewModel() {

    /**
     * Each backing holder stays null until its LiveData getter first runs. Code in this class
     * should go through those getters rather than these fields, because reading a field directly
     * can return null before the holder exists.
     */
    private var firstNameErrorData: MutableLiveData<String?>? = null
    private var middleNameErrorData: MutableLiveData<String?>? = null
    private var lastNameErrorData: MutableLiveData<String?>? = null
    private var phoneErrorData: MutableLiveData<String?>? = null
    private var dateErrorData: MutableLiveData<String?>? = null
    private var cityErrorData: MutableLiveData<String?>? = null
    /**
     * A list of Validation objects kept apart from the per-field strings. Null means no list has
     * been set, and nothing in this class clears it or keeps it in step with the field errors.
     */
    private var errValidationsData: MutableLiveData<List<Validation>?>? = null
    private var showLoaderData: MutableLiveData<Boolean>? = null
    private var userData: MutableLiveData<UserUIEntity?>? = null
    private var pickedDateData: MutableLiveData<Date?>? = null
    private var isBirthDateSelectedData: MutableLiveData<Boolean>? = null
    private var saveUserAfterConfirmationData: MutableLiveData<Boolean>? = null
    private var scrollToTopData: MutableLiveData<Boolean>? = null
    private var spamAgreementFromAuthScreenData: MutableLiveData<Boolean>? = null
    private var showADAgreementDialogData: MutableLiveData<Boolean>? = null
    private var showConfirmChangesDialogData: MutableLiveData<Boolean>? = null
    private var showUserNotActivatedDialogData: MutableLiveData<Boolean>? = null
    private var showUserNotRegisteredDialogData: MutableLiveData<Boolean>? = null
    private var showDatePickerData: MutableLiveData<Boolean>? = null
    private var showSuccessfulChangeDialogData: MutableLiveData<Boolean>? = null

    /**
     * This runs for instances created directly as well as through the companion getter. A second
     * construction anywhere therefore sends later callers of instance to the new object, whose
     * holders start again from their default values.
     */
    init {
        instanceP = this
    }

    /**
     * Reads and writes go through firstNameErrorLiveData, so touching this property first creates
     * the holder. The cast succeeds because that getter returns the MutableLiveData stored in the
     * private field. Assigning calls setValue, which LiveData allows only on the main thread.
     */
    var firstNameError: String?
        get() = firstNameErrorLiveData.value
        set(firstNameError) {
            (firstNameErrorLiveData as MutableLiveData<String?>).value = firstNameError
        }

    /**
     * Creates the holder lazily with a null value, so until an error is set, observers receive
     * null and firstNameHasError returns false. Each holder below follows this pattern, except
     * that the Boolean holders start at false instead of null.
     */
    val firstNameErrorLiveData: LiveData<String?>
        get() {
            if (firstNameErrorData == null) {
                firstNameErrorData = MutableLiveData()
                firstNameErrorData!!.value = null
            }
            return firstNameErrorData!!
        }

    var middleNameError: String?
        get() = middleNameErrorLiveData.value
        set(middleNameError) {
            (middleNameErrorLiveData as MutableLiveData<String?>).value = middleNameError
        }

    val middleNameErrorLiveData: LiveData<String?>
        get() {
            if (middleNameErrorData == null) {
                middleNameErrorData = MutableLiveData()
                middleNameErrorData!!.value = null
            }
            return middleNameErrorData!!
        }

    var lastNameError: String?
        get() = lastNameErrorLiveData.value
        set(lastNameError) {
            (lastNameErrorLiveData as MutableLiveData<String?>).value = lastNameError
        }

    val lastNameErrorLiveData: LiveData<String?>
        get() {
            if (lastNameErrorData == null) {
                lastNameErrorData = MutableLiveData()
                lastNameErrorData!!.value = null
            }
            return lastNameErrorData!!
        }

    var phoneError: String?
        get() = phoneErrorLiveData.value
        set(phoneError) {
            (phoneErrorLiveData as MutableLiveData<String?>).value = phoneError
        }

    val phoneErrorLiveData: LiveData<String?>
        get() {
            if (phoneErrorData == null) {
                phoneErrorData = MutableLiveData()
                phoneErrorData!!.value = null
            }
            return phoneErrorData!!
        }

    var dateError: String?
        get() = dateErrorLiveData.value
        set(dateError) {
            (dateErrorLiveData as MutableLiveData<String?>).value = dateError
        }

    val dateErrorLiveData: LiveData<String?>
        get() {
            if (dateErrorData == null) {
                dateErrorData = MutableLiveData()
                dateErrorData!!.value = null
            }
            return dateErrorData!!
        }

    var cityError: String?
        get() = cityErrorLiveData.value
        set(cityError) {
            (cityErrorLiveData as MutableLiveData<String?>).value = cityError
        }

    val cityErrorLiveData: LiveData<String?>
        get() {
            if (cityErrorData == null) {
                cityErrorData = MutableLiveData()
                cityErrorData!!.value = null
            }
            return cityErrorData!!
        }

    var errValidations: List<Validation>?
        get() = errValidationsLiveData.value
        set(errValidations) {
            (errValidationsLiveData as MutableLiveData<List<Validation>?>).value = errValidations
        }

    val errValidationsLiveData: LiveData<List<Validation>?>
        get() {
            if (errValidationsData == null) {
                errValidationsData = MutableLiveData()
                errValidationsData!!.value = null
            }
            return errValidationsData!!
        }

    /**
     * Unlike the other pairs, the LiveData is declared before its plain property here. Order does
     * not matter, because the property calls this getter only when it is accessed.
     */
    val showLoaderLiveData: LiveData<Boolean>
        get() {
            if (showLoaderData == null) {
                showLoaderData = MutableLiveData()
                showLoaderData!!.value = false
            }
            return showLoaderData!!
        }

    /**
     * Falls back to false when the holder's value is null, so readers always get a non-null
     * Boolean even though LiveData values are nullable from Kotlin's side.
     */
    var showLoader: Boolean
        get() = showLoaderLiveData.value ?: false
        set(show) {
            (showLoaderLiveData as MutableLiveData<Boolean>).value = show
        }

    /**
     * The entity shown on the form, null until assigned. Assigning the same object again still
     * notifies observers, because LiveData's setValue dispatches without comparing values.
     */
    var user: UserUIEntity?
        get() = userLiveData.value
        set(user) {
            (userLiveData as MutableLiveData<UserUIEntity?>).value = user
        }

    val userLiveData: LiveData<UserUIEntity?>
        get() {
            if (userData == null) {
                userData = MutableLiveData()
                userData!!.value = null
            }
            return userData!!
        }

    /**
     * Stored separately from isBirthDateSelected, and nothing here updates one when the other
     * changes. Callers that need the two to agree must set each one themselves.
     */
    var pickedDate: Date?
        get() = pickedDateLiveData.value
        set(pickedDate) {
            (pickedDateLiveData as MutableLiveData<Date?>).value = pickedDate
        }

    val pickedDateLiveData: LiveData<Date?>
        get() {
            if (pickedDateData == null) {
                pickedDateData = MutableLiveData()
                pickedDateData!!.value = null
            }
            return pickedDateData!!
        }

    var isBirthDateSelected: Boolean
        get() = isBirthDateSelectedLiveData.value ?: false
        set(isBirthDateSelected) {
            (isBirthDateSelectedLiveData as MutableLiveData<Boolean>).value = isBirthDateSelected
        }

    val isBirthDateSelectedLiveData: LiveData<Boolean>
        get() {
            if (isBirthDateSelectedData == null) {
                isBirthDateSelectedData = MutableLiveData()
                isBirthDateSelectedData!!.value = false
            }
            return isBirthDateSelectedData!!
        }

    var saveUserAfterConfirmation: Boolean
        get() = saveUserAfterConfirmationLiveData.value ?: false
        set(saveUserAfterConfirmation) {
            (saveUserAfterConfirmationLiveData as MutableLiveData<Boolean>).value = saveUserAfterConfirmation
        }

    val saveUserAfterConfirmationLiveData: LiveData<Boolean>
        get() {
            if (saveUserAfterConfirmationData == null) {
                saveUserAfterConfirmationData = MutableLiveData()
                saveUserAfterConfirmationData!!.value = false
            }
            return saveUserAfterConfirmationData!!
        }

    /**
     * A flag like this stays true until someone writes false. An observer that subscribes again,
     * for example after a configuration change, receives the current true value once more.
     */
    var scrollToTop: Boolean
        get() = scrollToTopLiveData.value ?: false
        set(scrollToTop) {
            (scrollToTopLiveData as MutableLiveData<Boolean>).value = scrollToTop
        }

    val scrollToTopLiveData: LiveData<Boolean>
        get() {
            if (scrollToTopData == null) {
                scrollToTopData = MutableLiveData()
                scrollToTopData!!.value = false
            }
            return scrollToTopData!!
        }

    var spamAgreementFromAuthScreen: Boolean
        get() = spamAgreementFromAuthScreenLiveData.value ?: false
        set(spamAgreementFromAuthScreen) {
            (spamAgreementFromAuthScreenLiveData as MutableLiveData<Boolean>).value = spamAgreementFromAuthScreen
        }

    val spamAgreementFromAuthScreenLiveData: LiveData<Boolean>
        get() {
            if (spamAgreementFromAuthScreenData == null) {
                spamAgreementFromAuthScreenData = MutableLiveData()
                spamAgreementFromAuthScreenData!!.value = false
            }
            return spamAgreementFromAuthScreenData!!
        }

    /**
     * Follows the same pattern as the flags around it: it starts false, and observers react to
     * each assignment, including repeated writes of the same value.
     */
    var showADAgreementDialog: Boolean
        get() = showADAgreementDialogLiveData.value ?: false
        set(showADAgreementDialog) {
            (showADAgreementDialogLiveData as MutableLiveData<Boolean>).value = showADAgreementDialog
        }

    val showADAgreementDialogLiveData: LiveData<Boolean>
        get() {
            if (showADAgreementDialogData == null) {
                showADAgreementDialogData = MutableLiveData()
                showADAgreementDialogData!!.value = false
            }
            return showADAgreementDialogData!!
        }

    var showConfirmChangesDialog: Boolean
        get() = showConfirmChangesDialogLiveData.value ?: false
        set(showConfirmChangesDialog) {
            (showConfirmChangesDialogLiveData as MutableLiveData<Boolean>).value = showConfirmChangesDialog
        }

    val showConfirmChangesDialogLiveData: LiveData<Boolean>
        get() {
            if (showConfirmChangesDialogData == null) {
                showConfirmChangesDialogData = MutableLiveData()
                showConfirmChangesDialogData!!.value = false
            }
            return showConfirmChangesDialogData!!
        }

    var showUserNotActivatedDialog: Boolean
        get() = showUserNotActivatedDialogLiveData.value ?: false
        set(showUserNotActivatedDialog) {
            (showUserNotActivatedDialogLiveData as MutableLiveData<Boolean>).value = showUserNotActivatedDialog
        }

    val showUserNotActivatedDialogLiveData: LiveData<Boolean>
        get() {
            if (showUserNotActivatedDialogData == null) {
                showUserNotActivatedDialogData = MutableLiveData()
                showUserNotActivatedDialogData!!.value = false
            }
            return showUserNotActivatedDialogData!!
        }

    var showUserNotRegisteredDialog: Boolean
        get() = showUserNotRegisteredDialogLiveData.value ?: false
        set(showUserNotRegisteredDialog) {
            (showUserNotRegisteredDialogLiveData as MutableLiveData<Boolean>).value = showUserNotRegisteredDialog
        }

    val showUserNotRegisteredDialogLiveData: LiveData<Boolean>
        get()  {
            if (showUserNotRegisteredDialogData == null) {
                showUserNotRegisteredDialogData = MutableLiveData()
                showUserNotRegisteredDialogData!!.value = false
            }
            return showUserNotRegisteredDialogData!!
        }

    var showDatePicker: Boolean
        get() = showDatePickerLiveData.value ?: false
        set(showDatePicker) {
            (showDatePickerLiveData as MutableLiveData<Boolean>).value = showDatePicker
        }

    val showDatePickerLiveData: LiveData<Boolean>
        get()  {
            if (showDatePickerData == null) {
                showDatePickerData = MutableLiveData()
                showDatePickerData!!.value = false
            }
            return showDatePickerData!!
        }

    var showSuccessfulChangeDialog: Boolean
        get() = showSuccessfulChangeDialogLiveData.value ?: false
        set(showSuccessfulChangeDialog) {
            (showSuccessfulChangeDialogLiveData as MutableLiveData<Boolean>).value = showSuccessfulChangeDialog
        }

    val showSuccessfulChangeDialogLiveData: LiveData<Boolean>
        get()  {
            if (showSuccessfulChangeDialogData == null) {
                showSuccessfulChangeDialogData = MutableLiveData()
                showSuccessfulChangeDialogData!!.value = false
            }
            return showSuccessfulChangeDialogData!!
        }

    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so null gives false, "" gives
     * false and "Required" gives true. A string of only spaces counts as an error because its
     * length is not zero.
     */
    fun firstNameHasError(): Boolean {
        return !TextUtils.isEmpty(firstNameError)
    }

    /**
     * Reads middleNameError, which creates its holder on the first call if needed; it applies the
     * same empty-string rule as firstNameHasError.
     */
    fun middleNameHasError(): Boolean {
        return !TextUtils.isEmpty(middleNameError)
    }

    /**
     * Phone, date and city errors have no matching check here; their strings are reachable only
     * through the properties above.
     */
    fun lastNameHasError(): Boolean {
        return !TextUtils.isEmpty(lastNameError)
    }

    companion object {
        // Most recently created instance; every new view model replaces it
        var instanceP: UserProfileEditViewModel? = null

        /**
         * Creates an instance only when none is stored. The constructor's init already assigns
         * instanceP, so the assignment here stores the same object again. Because instanceP is a
         * public var, setting it to null makes the next read build a fresh view model with default
         * state.
         */
        val instance: UserProfileEditViewModel
            get() {
                if (instanceP == null) {
                    instanceP = UserProfileEditViewModel()
                }
                return instanceP!!
            }
    }
}
