/*
 * Holds the form state for the personal-data deletion screen: the three name parts, email, phone,
 * their error texts, an HTTP error and a success flag. Each value lives in a MutableLiveData that
 * is created on first use, exposed read-only, and wrapped by a property for reading and writing.
 * Views observe the LiveData getters, while the presenter works through the properties. A single
 * instance is shared through the companion: every constructor call stores itself in instanceG, and
 * getInstance creates one only when none is held. Writes use LiveData's setValue, which must run
 * on the main thread.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern

class RemoveGdprViewModel : ViewModel() {

    /**
     * Each holder stays null until its getter first runs, so all access should go through the
     * getters, which create them.
     */
    private var firstNameData: MutableLiveData<String?>? = null
    private var firstNameErrData: MutableLiveData<String?>? = null
    private var lastNameData: MutableLiveData<String?>? = null
    private var lastNameErrData: MutableLiveData<String?>? = null
    private var middleNameData: MutableLiveData<String?>? = null
    private var middleNameErrData: MutableLiveData<String?>? = null
    private var emailData: MutableLiveData<String?>? = null
    private var emailErrorData: MutableLiveData<String?>? = null
    private var phoneData: MutableLiveData<String?>? = null
    private var phoneErrorData: MutableLiveData<String?>? = null
    private var httpErrorData: MutableLiveData<String?>? = null
    private var showSuccessDeleteGDPRData: MutableLiveData<Boolean?>? = null

    // ------------------------------------------------------------------------------------------------------------------------

    fun clearData() {

        // The first- and last-name setters ignore empty input, so those two names are cleared
        // through their LiveData. phoneError is cleared with null rather than "".
        (getFirstNameLiveData() as MutableLiveData<String?>).value = ""
        firstNameError = ""
        (getLastNameLiveData() as MutableLiveData<String?>).value = ""
        lastNameError = ""
        middleName = ""
        middleNameError = ""
        email = ""
        emailError = ""
        phone = ""
        phoneError = null
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun firstNameHasError(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so an error cleared with either value counts
        // as no error.
        return !TextUtils.isEmpty(getFirstNameErrLiveData().value)
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun middleNameHasError(): Boolean {
        return !TextUtils.isEmpty(getMiddleNameErrLiveData().value)
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun lastNameHasError(): Boolean {
        return !TextUtils.isEmpty(getLastNameErrLiveData().value)
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun emailHasError(): Boolean {
        return !TextUtils.isEmpty(getEmailErrorLiveData().value)
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getFirstNameLiveData(): LiveData<String?> {
        // Unlike email and phone, the name holders start with a null value.
        if (firstNameData == null) {
            firstNameData = MutableLiveData()
        }
        return firstNameData!!
    }

    fun getFirstNameErrLiveData(): LiveData<String?> {
        if (firstNameErrData == null) {
            firstNameErrData = MutableLiveData()
        }
        return firstNameErrData!!
    }

    var firstName: String?
        get(){
            // Reading trims leading and trailing characters at or below space, so "  Anna\t" reads
            // as "Anna"; null and "" are returned unchanged.
            var firstnameD = getFirstNameLiveData().value
            if (!TextUtils.isEmpty(firstnameD)) {
                firstnameD = firstnameD!!.trim { it <= ' ' }
            }
            return firstnameD
        }
        set(validName) {
            // Null or empty input is ignored, so this setter can never clear the name; clearData
            // writes to the LiveData directly for that.
            if (!TextUtils.isEmpty(validName)) (getFirstNameLiveData() as MutableLiveData<String?>)
                .setValue(validName)
        }


    var firstNameError: String?
        get() = getFirstNameErrLiveData().value
        set(validNameErr) {
            (getFirstNameErrLiveData() as MutableLiveData<String?>).value = validNameErr
        }

// ------------------------------------------------------------------------------------------------------------------------

    fun getEmailLiveData(): LiveData<String?> {
        if (emailData == null) {
            emailData = MutableLiveData()
            // Email and phone start as "" rather than null, so their observers first receive an
            // empty string.
            emailData!!.value = ""
        }
        return emailData!!
    }

    fun getEmailErrorLiveData(): LiveData<String?> {
        if (emailErrorData == null) {
            emailErrorData = MutableLiveData()
            emailErrorData!!.value = null
        }
        return emailErrorData!!
    }

    /**
     * This getter never returns null; a null value reads as "".
     */
    var email: String
        get() = getEmailLiveData().value?.toString() ?: ""
        set(email) {
            (getEmailLiveData() as MutableLiveData<String?>).value = email
        }

    var emailError: String?
        get() = getEmailErrorLiveData().value
        set(email) {
            (getEmailErrorLiveData() as MutableLiveData<String?>).value = email
        }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getPhoneLiveData(): LiveData<String?> {
        if (phoneData == null) {
            phoneData = MutableLiveData()
            phoneData!!.value = ""
        }
        return phoneData!!
    }

    fun getPhoneErrorLiveData(): LiveData<String?> {
        if (phoneErrorData == null) {
            phoneErrorData = MutableLiveData()
            phoneErrorData!!.value = null
        }
        return phoneErrorData!!
    }

    var phone: String
        get() = getPhoneLiveData().value?.toString() ?: ""
        set(phone) {
            (getPhoneLiveData() as MutableLiveData<String?>).value = phone
        }

    var phoneError: String?
        get() = getPhoneErrorLiveData().value
        set(phone) {
            (getPhoneErrorLiveData() as MutableLiveData<String?>).value = phone
        }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getLastNameLiveData(): LiveData<String?> {
        if (lastNameData == null) {
            lastNameData = MutableLiveData()
        }
        return lastNameData!!
    }

    fun getLastNameErrLiveData(): LiveData<String?> {
        if (lastNameErrData == null) {
            lastNameErrData = MutableLiveData()
        }
        return lastNameErrData!!
    }

    var lastName: String?
        get() {
            var lastnameD = getLastNameLiveData().value
            if (!TextUtils.isEmpty(lastnameD)) {
                lastnameD = lastnameD!!.trim { it <= ' ' }
            }
            return lastnameD
        }
        set(validName) {
            // Same rule as firstName: empty input leaves the stored last name unchanged.
            if (!TextUtils.isEmpty(validName)) {
                (getLastNameLiveData() as MutableLiveData<String?>).value = validName
            }
        }

    var lastNameError: String?
        get() = getLastNameErrLiveData().value
        set(validNameErr) {
            (getLastNameErrLiveData() as MutableLiveData<String?>).value = validNameErr
        }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getMiddleNameLiveData(): LiveData<String?> {
        if (middleNameData == null) {
            middleNameData = MutableLiveData()
        }
        return middleNameData!!
    }

    fun getMiddleNameErrLiveData(): LiveData<String?> {
        if (middleNameErrData == null) {
            middleNameErrData = MutableLiveData()
        }
        return middleNameErrData!!
    }

    var middleName: String?
        get() {
            var middlenameD = getMiddleNameLiveData().value
            if (!TextUtils.isEmpty(middlenameD)) {
                middlenameD = middlenameD!!.trim { it <= ' ' }
            }
            return middlenameD
        }
        set(validName) {
            // Input made only of spaces and hyphens, such as "--" or " - ", is stored as a single
            // space, which the getter trims to "". Any other input, including null or "", is
            // stored as given. The pattern is compiled again on each write.
            val pattern: Pattern = Pattern.compile("[ -]+")
            (getMiddleNameLiveData() as MutableLiveData<String?>).value = if (!TextUtils.isEmpty(validName) && pattern.matcher(validName).matches()) " "
            else validName
        }

    var middleNameError: String?
        get() = getMiddleNameErrLiveData().value
        set(validNameErr) {
            (getMiddleNameErrLiveData() as MutableLiveData<String?>).value = validNameErr
        }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getHttpErrorLiveData(): LiveData<String?> {
        if (httpErrorData == null) {
            httpErrorData = MutableLiveData()
            // Starts as null, so there is no HTTP error to show until the presenter sets one.
            httpErrorData!!.value = null
        }
        return httpErrorData!!
    }

    var httpError: String?
        get() = getHttpErrorLiveData().value
        set(httpError) {
            (getHttpErrorLiveData() as MutableLiveData<String?>).value = httpError
        }

    // ------------------------------------------------------------------------------------------------------------------------

    fun getShowSuccessDeleteGDPRLiveData(): LiveData<Boolean?> {
        if (showSuccessDeleteGDPRData == null) {
            showSuccessDeleteGDPRData = MutableLiveData()
            // The flag starts false, so observers see false until a successful deletion sets it to
            // true.
            showSuccessDeleteGDPRData!!.value = false
        }

        return showSuccessDeleteGDPRData!!
    }

    var showSuccessDeleteGDPR: Boolean?
        get() = getShowSuccessDeleteGDPRLiveData().value
        set(show) {
            (getShowSuccessDeleteGDPRLiveData() as MutableLiveData<Boolean?>).value = show
        }

    companion object {

        /**
         * This field is public and mutable, so any code can replace the shared instance or set it
         * to null.
         */
        var instanceG: RemoveGdprViewModel? = null

        fun getInstance(): RemoveGdprViewModel {

            // A new instance is built only when none is held; its init block already stores it in
            // instanceG before this assignment.
            if (instanceG == null)
                instanceG = RemoveGdprViewModel()

            return instanceG!!
        }
    }

    init {
        // Any construction, including one made outside getInstance, replaces the shared instance,
        // so getInstance returns the most recently created view model.
        instanceG = this
    }
}
