/*
 * Holds the form state for a personal-data removal screen: phone, email, and first, middle and
 * last name, each with its own error text, plus an HTTP error message and a flag that shows the
 * deletion succeeded. Each value lives in a MutableLiveData that is created only when its public
 * LiveData getter is first read. The plain properties read and write through that getter, so views
 * observing the LiveData see every assignment. An error is a string, and null or empty means no
 * error, which the *HasError methods check. clearData resets the form, and the companion keeps the
 * most recently constructed model for shared access.
 */
package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.domain.models.PassengerDocument
import java.util.Date
import java.util.regex.Pattern
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RemoveGdprViewModel() : ViewModel() {
    /**
     * Because the companion's instance getter returns instanceG, any construction, including one
     * by a ViewModelProvider, replaces the model that later callers of instance receive.
     */
    init {
        // The most recently created model becomes the shared instance
        instanceG = this
    }

    /**
     * Writes the first and last name straight to their LiveData, because those property setters
     * skip empty values and assigning "" through them would keep the old text. Name errors become
     * "" and phoneError becomes null, and the *HasError checks treat both as no error. Every write
     * here uses setValue, which LiveData allows only on the main thread.
     */
    fun clearData() {
        (firstNameLiveData as MutableLiveData).setValue("")
        setFirstNameError("")

        (lastNameLiveData as MutableLiveData).setValue("")
        setLastNameError("")

        // Goes through the middleName setter, where empty input skips the pattern check and is
        // stored as is.
        middleName = ""
        setMiddleNameError("")

        email = ""
        emailError = ""

        phone = ""
        phoneError = null

    }

    private var idData: MutableLiveData<Long>? = null

    private var externalIdData: MutableLiveData<Int?>? = null

    private var passengerData: MutableLiveData<String>? = null

    private var phoneData: MutableLiveData<String?>? = null
    val phoneLiveData: LiveData<String?>
        get() {
            // Phone starts as "", so phoneLiveData has a value for observers before any input
            // arrives.
            if (phoneData == null) {
                phoneData = MutableLiveData()
                phoneData!!.value = ""
            }

            return phoneData!!
        }
    var phone: String
        get() {
            // Maps a null value to "", so callers of phone always get a non-null string.
            var res = phoneLiveData.value
            if (res == null) res = ""
            return res
        }
        set(phone) {
            (phoneLiveData as MutableLiveData).setValue(phone)
        }

    private var phoneErrorData: MutableLiveData<String?>? = null
    val phoneErrorLiveData: LiveData<String?>
        get() {
            // The error starts as null, which phoneHasError reports as no error.
            if (phoneErrorData == null) {
                phoneErrorData = MutableLiveData()
                phoneErrorData!!.value = null
            }
            return phoneErrorData!!
        }

    var phoneError: String?
        get() {
            return phoneErrorLiveData.value
        }
        set(phone) {
            (phoneErrorLiveData as MutableLiveData).setValue(phone)
        }

    /**
     * Returns true only for non-empty text; null and "" both give false.
     */
    fun phoneHasError(): Boolean {
        return !TextUtils.isEmpty(phoneErrorLiveData.value)
    }


    private var emailData: MutableLiveData<String?>? = null
    val emailLiveData: LiveData<String?>
        get() {
            // Email starts as "", the same as phone.
            if (emailData == null) {
                emailData = MutableLiveData()
                (emailData as MutableLiveData).setValue("")
            }

            return emailData!!
        }

    var email: String
        get() {
            // Maps a null value to "", so email is never null for callers.
            var res = emailLiveData.value
            if (res == null) res = ""
            return res
        }
        set(email) {
            (emailLiveData as MutableLiveData).setValue(email)
        }

    private var emailErrorData: MutableLiveData<String?>? = null
    val emailErrorLiveData: LiveData<String?>
        get() {
            if (emailErrorData == null) {
                emailErrorData = MutableLiveData()
                (emailErrorData as MutableLiveData).setValue(null)
            }
            return emailErrorData!!

        }

    var emailError: String?
        get() {
            return emailErrorLiveData.value
        }
        set(email) {
            (emailErrorLiveData as MutableLiveData).setValue(email)
        }

    fun emailHasError(): Boolean {
        return !TextUtils.isEmpty(emailErrorLiveData.value)
    }

    private var firstNameData: MutableLiveData<String?>? = null
    val firstNameLiveData: LiveData<String?>
        get() {
            // Created with no value, so firstNameLiveData.value and firstName stay null until a
            // non-empty name or clearData sets one.
            if (firstNameData == null) {
                firstNameData = MutableLiveData()
            }

            return firstNameData!!
        }
    var firstName: String?
        get() {
            val validName = firstNameLiveData.value
            // Trims leading and trailing characters whose code is at most a space, so "  Ivan\t"
            // reads as "Ivan". The stored LiveData value keeps the untrimmed text, and null or ""
            // is returned unchanged.
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            // Null or empty input is ignored, and the previous name stays in place.
            if (!TextUtils.isEmpty(validName)) (firstNameLiveData as MutableLiveData).setValue(validName)
        }


    private var firstNameErrData: MutableLiveData<String?>? = null
    val firstNameErrLiveData: LiveData<String?>
        get() {
            if (firstNameErrData == null) {
                firstNameErrData = MutableLiveData()
            }

            return firstNameErrData!!
        }

    fun setFirstNameError(validNameErr: String?) {
        (firstNameErrLiveData as MutableLiveData).setValue(validNameErr)
    }

    fun firstNameHasError(): Boolean {
        return !TextUtils.isEmpty(firstNameErrLiveData.value)
    }


    private var middleNameData: MutableLiveData<String>? = null
    val middleNameLiveData: LiveData<String>
        get() {
            if (middleNameData == null) {
                middleNameData = MutableLiveData()
            }

            return middleNameData!!
        }
    var middleName: String?
        get() {
            val validName = middleNameLiveData.value
            // Trims the same way as firstName, so the single space stored by the setter reads back
            // as "".
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            var validName = validName
            // matches() needs the whole input to consist of spaces and hyphens only. For example,
            // "- -" becomes " ", which the getter turns into "", while "Anna-Maria" is kept as
            // typed.
            val `val` = Pattern.compile("[ -]+")
            if (!TextUtils.isEmpty(validName) && `val`.matcher(validName).matches()) validName = " "
            (middleNameLiveData as MutableLiveData).setValue(validName)
        }


    private var middleNameErrData: MutableLiveData<String?>? = null
    val middleNameErrLiveData: LiveData<String?>
        get() {
            if (middleNameErrData == null) {
                middleNameErrData = MutableLiveData()
            }

            return middleNameErrData!!
        }

    fun setMiddleNameError(validNameErr: String?) {
        (middleNameErrLiveData as MutableLiveData).setValue(validNameErr)
    }

    fun middleNameHasError(): Boolean {
        return !TextUtils.isEmpty(middleNameErrLiveData.value)
    }

    private var lastNameData: MutableLiveData<String>? = null
    val lastNameLiveData: LiveData<String>
        get() {
            if (lastNameData == null) {
                lastNameData = MutableLiveData()
            }

            return lastNameData!!
        }
    var lastName: String?
        get() {
            val validName = lastNameLiveData.value
            // Reads with the same trimming rule as firstName.
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            // As with firstName, empty or null input leaves the stored last name unchanged.
            if (!TextUtils.isEmpty(validName)) (lastNameLiveData as MutableLiveData).setValue(validName)
        }


    private var lastNameErrData: MutableLiveData<String?>? = null
    val lastNameErrLiveData: LiveData<String?>
        get() {
            if (lastNameErrData == null) {
                lastNameErrData = MutableLiveData()
            }

            return lastNameErrData!!
        }

    fun setLastNameError(validNameErr: String?) {
        (lastNameErrLiveData as MutableLiveData).setValue(validNameErr)
    }

    /**
     * Returns true only when the last-name error text is non-empty.
     */
    fun lastNameHasError(): Boolean {
        return !TextUtils.isEmpty(lastNameErrLiveData.value)
    }

    private var maleCheckedData: MutableLiveData<Boolean?>? = null

    private var httpErrorData: MutableLiveData<String?>? = null
    val httpErrorLiveData: LiveData<String?>
        get() {
            if (httpErrorData == null) {
                httpErrorData = MutableLiveData<String?>()
                // The HTTP error starts as null, so observers get no message until a request sets
                // one.
                httpErrorData!!.value = null
            }
            return httpErrorData!!
        }
    var httpError: String?
        get() {
            return httpErrorLiveData.value
        }
        set(httpError) {
            (httpErrorLiveData as MutableLiveData).setValue(httpError)
        }

    private var birthDayTextData: MutableLiveData<String>? = null

    private var pickedDateData: MutableLiveData<Date>? = null

    private var birthDayErrData: MutableLiveData<String>? = null

    private var documentNumberErrData: MutableLiveData<String?>? = null

    private var docTypeData: MutableLiveData<PassengerDocument.Type?>? = null

    private var docNumberData: MutableLiveData<String>? = null

    private var docCountryData: MutableLiveData<CountryModel>? = null

    private var loyalityErrData: MutableLiveData<String?>? = null

    private var isVkarmaneEnabledData: MutableLiveData<Boolean>? = null

    private var isVkarmaneExistsData: MutableLiveData<Boolean?>? = null

    private var showVkarmaneButtonData: MutableLiveData<Boolean>? = null

    private var isGenderEnabledData: MutableLiveData<Boolean>? = null

    private var showSuccessDeleteGDPRData: MutableLiveData<Boolean>? = null
    val showSuccessDeleteGDPRLiveData: LiveData<Boolean>
        get() {
            if (showSuccessDeleteGDPRData == null) {
                showSuccessDeleteGDPRData = MutableLiveData()
                // Starts as false, so the success state is only shown after something assigns true
                // to showSuccessDeleteGDPR.
                showSuccessDeleteGDPRData!!.value = false
            }
            return showSuccessDeleteGDPRData!!
        }
    /**
     * Nullable because it mirrors the LiveData value. Assigning null is passed to observers as is.
     */
    var showSuccessDeleteGDPR: Boolean?
        get() {
            return showSuccessDeleteGDPRLiveData.value
        }
        set(show) {
            (showSuccessDeleteGDPRLiveData as MutableLiveData).setValue(show)
        }


    companion object {
        var instanceG: RemoveGdprViewModel? = null
        val instance: RemoveGdprViewModel
            get() {
                // Builds a model only when none exists yet. The constructor's init block also
                // assigns instanceG, so the object returned here is the one just built.
                if (instanceG == null) instanceG = RemoveGdprViewModel()
                return instanceG!!
            }
    }
}
