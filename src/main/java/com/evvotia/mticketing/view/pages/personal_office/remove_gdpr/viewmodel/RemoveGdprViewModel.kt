package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.domain.models.PassengerDocument
import java.util.Date
import java.util.regex.Pattern
import v1.o_2
import v1.x_2

class RemoveGdprViewModel() : x_2() {
    init {
        // The most recently created model becomes the shared instance
        instanceG = this
    }

    /**
     * Error fields are reset to "" or null, and both count as "no error" in the HasError checks.
     */
    fun clearData() {
        (firstNameLiveData as o_2).setValue("")
        setFirstNameError("")

        (lastNameLiveData as o_2).setValue("")
        setLastNameError("")

        middleName = ""
        setMiddleNameError("")

        email = ""
        emailError = ""

        phone = ""
        phoneError = null

    }

    private var idData: o_2<Long>? = null

    private var externalIdData: o_2<Int?>? = null

    private var passengerData: o_2<String>? = null

    private var phoneData: o_2<String?>? = null
    /**
     * The holder is created on first access and starts at "", so observers see an empty phone
     * rather than null.
     */
    val phoneLiveData: LiveData<String?>
        get() {
            if (phoneData == null) {
                phoneData = o_2()
                phoneData!!.value = ""
            }

            return phoneData!!
        }
    var phone: String
        get() {
            // A null value is reported as "", so callers never get null here.
            var res = phoneLiveData.value
            if (res == null) res = ""
            return res
        }
        set(phone) {
            (phoneLiveData as o_2).setValue(phone)
        }

    private var phoneErrorData: o_2<String?>? = null
    /**
     * Created lazily and starts at null, which means no error is shown.
     */
    val phoneErrorLiveData: LiveData<String?>
        get() {
            if (phoneErrorData == null) {
                phoneErrorData = o_2()
                phoneErrorData!!.value = null
            }
            return phoneErrorData!!
        }

    var phoneError: String?
        get() {
            return phoneErrorLiveData.value
        }
        set(phone) {
            (phoneErrorLiveData as o_2).setValue(phone)
        }

    fun phoneHasError(): Boolean {
        // Only a non-empty message counts as an error. Both null and "" mean valid.
        return !TextUtils.isEmpty(phoneErrorLiveData.value)
    }


    private var emailData: o_2<String?>? = null
    /**
     * Created lazily and starts at "", matching the empty-string contract of email.
     */
    val emailLiveData: LiveData<String?>
        get() {
            if (emailData == null) {
                emailData = o_2()
                (emailData as o_2).setValue("")
            }

            return emailData!!
        }

    var email: String
        get() {
            // A null value is reported as "".
            var res = emailLiveData.value
            if (res == null) res = ""
            return res
        }
        set(email) {
            (emailLiveData as o_2).setValue(email)
        }

    private var emailErrorData: o_2<String?>? = null
    val emailErrorLiveData: LiveData<String?>
        get() {
            if (emailErrorData == null) {
                emailErrorData = o_2()
                (emailErrorData as o_2).setValue(null)
            }
            return emailErrorData!!

        }

    var emailError: String?
        get() {
            return emailErrorLiveData.value
        }
        set(email) {
            (emailErrorLiveData as o_2).setValue(email)
        }

    fun emailHasError(): Boolean {
        // Only a non-empty message counts as an error.
        return !TextUtils.isEmpty(emailErrorLiveData.value)
    }

    private var firstNameData: o_2<String?>? = null
    /**
     * Unlike phone and email, no initial value is set, so the first read returns null.
     */
    val firstNameLiveData: LiveData<String?>
        get() {
            if (firstNameData == null) {
                firstNameData = o_2()
            }

            return firstNameData!!
        }
    var firstName: String?
        get() {
            val validName = firstNameLiveData.value
            // Leading and trailing characters up to ' ' (spaces and control characters) are
            // trimmed. Null and "" come back unchanged.
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            // Null or empty input is ignored, so the previous value stays in place.
            if (!TextUtils.isEmpty(validName)) (firstNameLiveData as o_2).setValue(validName)
        }


    private var firstNameErrData: o_2<String?>? = null
    val firstNameErrLiveData: LiveData<String?>
        get() {
            if (firstNameErrData == null) {
                firstNameErrData = o_2()
            }

            return firstNameErrData!!
        }

    fun setFirstNameError(validNameErr: String?) {
        (firstNameErrLiveData as o_2).setValue(validNameErr)
    }

    fun firstNameHasError(): Boolean {
        // Only a non-empty message counts as an error.
        return !TextUtils.isEmpty(firstNameErrLiveData.value)
    }


    private var middleNameData: o_2<String>? = null
    val middleNameLiveData: LiveData<String>
        get() {
            if (middleNameData == null) {
                middleNameData = o_2()
            }

            return middleNameData!!
        }
    var middleName: String?
        get() {
            val validName = middleNameLiveData.value
            // Leading and trailing characters up to ' ' are trimmed. Null and "" come back
            // unchanged.
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            var validName = validName
            val `val` = Pattern.compile("[ -]+")
            // Input made only of spaces and hyphens, such as "- -", is stored as a single space,
            // which the getter trims and returns as "".
            if (!TextUtils.isEmpty(validName) && `val`.matcher(validName).matches()) validName = " "
            (middleNameLiveData as o_2).setValue(validName)
        }


    private var middleNameErrData: o_2<String?>? = null
    val middleNameErrLiveData: LiveData<String?>
        get() {
            if (middleNameErrData == null) {
                middleNameErrData = o_2()
            }

            return middleNameErrData!!
        }

    fun setMiddleNameError(validNameErr: String?) {
        (middleNameErrLiveData as o_2).setValue(validNameErr)
    }

    fun middleNameHasError(): Boolean {
        // Only a non-empty message counts as an error.
        return !TextUtils.isEmpty(middleNameErrLiveData.value)
    }

    private var lastNameData: o_2<String>? = null
    val lastNameLiveData: LiveData<String>
        get() {
            if (lastNameData == null) {
                lastNameData = o_2()
            }

            return lastNameData!!
        }
    var lastName: String?
        get() {
            val validName = lastNameLiveData.value
            // Leading and trailing characters up to ' ' are trimmed. Null and "" come back
            // unchanged.
            return if (!TextUtils.isEmpty(validName)) validName!!.trim { it <= ' ' } else validName
        }
        set(validName) {
            // Null or empty input is ignored, so the previous value stays in place.
            if (!TextUtils.isEmpty(validName)) (lastNameLiveData as o_2).setValue(validName)
        }


    private var lastNameErrData: o_2<String?>? = null
    val lastNameErrLiveData: LiveData<String?>
        get() {
            if (lastNameErrData == null) {
                lastNameErrData = o_2()
            }

            return lastNameErrData!!
        }

    fun setLastNameError(validNameErr: String?) {
        (lastNameErrLiveData as o_2).setValue(validNameErr)
    }

    fun lastNameHasError(): Boolean {
        // Only a non-empty message counts as an error.
        return !TextUtils.isEmpty(lastNameErrLiveData.value)
    }

    private var maleCheckedData: o_2<Boolean?>? = null

    private var httpErrorData: o_2<String?>? = null
    /**
     * Starts at null, meaning no request error is pending.
     */
    val httpErrorLiveData: LiveData<String?>
        get() {
            if (httpErrorData == null) {
                httpErrorData = o_2<String?>()
                httpErrorData!!.value = null
            }
            return httpErrorData!!
        }
    var httpError: String?
        get() {
            return httpErrorLiveData.value
        }
        set(httpError) {
            (httpErrorLiveData as o_2).setValue(httpError)
        }

    private var birthDayTextData: o_2<String>? = null

    private var pickedDateData: o_2<Date>? = null

    private var birthDayErrData: o_2<String>? = null

    private var documentNumberErrData: o_2<String?>? = null

    private var docTypeData: o_2<PassengerDocument.Type?>? = null

    private var docNumberData: o_2<String>? = null

    private var docCountryData: o_2<CountryModel>? = null

    private var loyalityErrData: o_2<String?>? = null

    private var isVkarmaneEnabledData: o_2<Boolean>? = null

    private var isVkarmaneExistsData: o_2<Boolean?>? = null

    private var showVkarmaneButtonData: o_2<Boolean>? = null

    private var isGenderEnabledData: o_2<Boolean>? = null

    private var showSuccessDeleteGDPRData: o_2<Boolean>? = null
    /**
     * Starts at false, so the success state is hidden until it is set explicitly.
     */
    val showSuccessDeleteGDPRLiveData: LiveData<Boolean>
        get() {
            if (showSuccessDeleteGDPRData == null) {
                showSuccessDeleteGDPRData = o_2()
                showSuccessDeleteGDPRData!!.value = false
            }
            return showSuccessDeleteGDPRData!!
        }
    var showSuccessDeleteGDPR: Boolean?
        get() {
            return showSuccessDeleteGDPRLiveData.value
        }
        set(show) {
            (showSuccessDeleteGDPRLiveData as o_2).setValue(show)
        }


    companion object {
        var instanceG: RemoveGdprViewModel? = null
        val instance: RemoveGdprViewModel
            get() {
                // Creates a model on first use. Any later constructor call replaces the shared
                // instance through init.
                if (instanceG == null) instanceG = RemoveGdprViewModel()
                return instanceG!!
            }
    }
}
