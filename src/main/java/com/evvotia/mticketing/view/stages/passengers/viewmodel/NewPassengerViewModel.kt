package com.evvotia.mticketing.view.stages.passengers.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.view.mvp.BaseViewModel
import v1.o_2
import java.util.Date
import java.util.regex.Pattern

/**
 * Holds the new-passenger form state as lazily created o_2 holders exposed as LiveData. Every
 * getter creates its holder with a default on first access, so setters and plain getters work in
 * any order. Any construction replaces the instance that getInstance returns.
 */
class NewPassengerViewModel : BaseViewModel() {

    private var idData: o_2<Long>? = null
    private var externalIdData: o_2<Int>? = null
    private var firstNameData: o_2<String>? = null
    private var firstNameErrorData: o_2<String>? = null
    private var lastNameData: o_2<String>? = null
    private var lastNameErrorData: o_2<String>? = null
    private var middleNameData: o_2<String>? = null
    private var middleNameErrorData: o_2<String>? = null
    private var pickedDateData: o_2<Date>? = null
    private var birthDayTextData: o_2<String>? = null
    private var birthDayErrorData: o_2<String>? = null
    private var docNumberData: o_2<String>? = null
    private var documentNumberErrorData: o_2<String>? = null
    private var docCountryData: o_2<CountryModel>? = null
    private var documentCountryErrorData: o_2<String>? = null
    private var docTypeData: o_2<PassengerDocument.Type>? = null
    private var maleCheckedData: o_2<Boolean>? = null
    private var isGenderEnabledData: o_2<Boolean>? = null
    private var emailData: o_2<String>? = null
    private var emailErrorData: o_2<String>? = null
    private var phoneData: o_2<String>? = null
    private var phoneErrorData: o_2<String>? = null
    private var docNumberRuntimeErrorData: o_2<String>? = null
    private var loyalityCardData: o_2<LoyalityCard>? = null
    private var loyalityCardErrorData: o_2<String>? = null
    private var showContactsHelpData: o_2<Boolean>? = null

    val idLiveData: LiveData<Long>
        get() {
            if (idData == null) {
                idData = o_2()
                idData!!.setValue(0L)
            }
            return idData!!
        }

    val externalIdLiveData: LiveData<Int>
        get() {
            if (externalIdData == null) {
                externalIdData = o_2()
                externalIdData!!.setValue(0)
            }
            return externalIdData!!
        }

    val firstNameLiveData: LiveData<String>
        get() {
            if (firstNameData == null) {
                firstNameData = o_2()
                firstNameData!!.setValue("")
            }
            return firstNameData!!
        }

    val firstNameErrorLiveData: LiveData<String>
        get() {
            if (firstNameErrorData == null) {
                firstNameErrorData = o_2()
                firstNameErrorData!!.setValue("")
            }
            return firstNameErrorData!!
        }

    val lastNameLiveData: LiveData<String>
        get() {
            if (lastNameData == null) {
                lastNameData = o_2()
                lastNameData!!.setValue("")
            }
            return lastNameData!!
        }

    val lastNameErrorLiveData: LiveData<String>
        get() {
            if (lastNameErrorData == null) {
                lastNameErrorData = o_2()
                lastNameErrorData!!.setValue("")
            }
            return lastNameErrorData!!
        }

    val middleNameLiveData: LiveData<String>
        get() {
            if (middleNameData == null) {
                middleNameData = o_2()
                middleNameData!!.setValue("")
            }
            return middleNameData!!
        }

    val middleNameErrorLiveData: LiveData<String>
        get() {
            if (middleNameErrorData == null) {
                middleNameErrorData = o_2()
                middleNameErrorData!!.setValue("")
            }
            return middleNameErrorData!!
        }

    /**
     * Starts with no date. pickedDate is nullable, and birthDayText holds the displayed form
     * separately.
     */
    val pickedDateLiveData: LiveData<Date>
        get() {
            if (pickedDateData == null) {
                pickedDateData = o_2()
                pickedDateData!!.setValue(null)
            }
            return pickedDateData!!
        }

    val birthDayTextLiveData: LiveData<String>
        get() {
            if (birthDayTextData == null) {
                birthDayTextData = o_2()
                birthDayTextData!!.setValue("")
            }
            return birthDayTextData!!
        }

    val birthDayErrorLiveData: LiveData<String>
        get() {
            if (birthDayErrorData == null) {
                birthDayErrorData = o_2()
                birthDayErrorData!!.setValue("")
            }
            return birthDayErrorData!!
        }

    val documentNumberLiveData: LiveData<String>
        get() {
            if (docNumberData == null) {
                docNumberData = o_2()
                docNumberData!!.setValue("")
            }
            return docNumberData!!
        }

    val documentNumberErrorLiveData: LiveData<String>
        get() {
            if (documentNumberErrorData == null) {
                documentNumberErrorData = o_2()
                documentNumberErrorData!!.setValue("")
            }
            return documentNumberErrorData!!
        }

    val documentCountryLiveData: LiveData<CountryModel>
        get() {
            if (docCountryData == null) {
                docCountryData = o_2()
                docCountryData!!.setValue(null)
            }
            return docCountryData!!
        }

    val documentCountryErrorLiveData: LiveData<String>
        get() {
            if (documentCountryErrorData == null) {
                documentCountryErrorData = o_2()
                documentCountryErrorData!!.setValue("")
            }
            return documentCountryErrorData!!
        }

    /**
     * PASSPORT is the type before any selection, and setDefaults restores it.
     */
    val documentTypeLiveData: LiveData<PassengerDocument.Type>
        get() {
            if (docTypeData == null) {
                docTypeData = o_2()
                docTypeData!!.setValue(PassengerDocument.Type.PASSPORT)
            }
            return docTypeData!!
        }

    /**
     * Unlike the other holders, this starts with no value, so isMaleChecked throws until
     * setMaleChecked or setDefaults has run.
     */
    val maleCheckedLiveData: LiveData<Boolean>
        get() {
            if (maleCheckedData == null) {
                maleCheckedData = o_2()
            }
            return maleCheckedData!!
        }


    /**
     * Starts enabled, so isGenderEnabled is safe to read before any setter runs.
     */
    val genderEnabledLiveData: LiveData<Boolean>
        get() {
            if (isGenderEnabledData == null) {
                isGenderEnabledData = o_2()
                isGenderEnabledData!!.setValue(true)
            }
            return isGenderEnabledData!!
        }

    val emailLiveData: LiveData<String>
        get() {
            if (emailData == null) {
                emailData = o_2()
                emailData!!.setValue("")
            }
            return emailData!!
        }

    /**
     * Email, phone, runtime document-number and loyalty-card errors start as null, while the other
     * error fields start as "". The *HasError checks treat the two alike, but the raw getters
     * return them as stored.
     */
    val emailErrorLiveData: LiveData<String>
        get() {
            if (emailErrorData == null) {
                emailErrorData = o_2()
                emailErrorData!!.setValue(null)
            }
            return emailErrorData!!
        }

    val phoneLiveData: LiveData<String>
        get() {
            if (phoneData == null) {
                phoneData = o_2()
                phoneData!!.setValue("")
            }
            return phoneData!!
        }


    val phoneErrorLiveData: LiveData<String>
        get() {
            if (phoneErrorData == null) {
                phoneErrorData = o_2()
                phoneErrorData!!.setValue(null)
            }
            return phoneErrorData!!
        }

    val docNumberRuntimeErrorLiveData: LiveData<String>
        get() {
            if (docNumberRuntimeErrorData == null) {
                docNumberRuntimeErrorData = o_2()
                docNumberRuntimeErrorData!!.setValue(null)

            }
            return docNumberRuntimeErrorData!!
        }

    val loyalityCardLiveData: LiveData<LoyalityCard>
        get() {
            if (loyalityCardData == null) {
                loyalityCardData = o_2()
                loyalityCardData!!.setValue(null)
            }
            return loyalityCardData!!
        }

    val loyalityCardErrorLiveData: LiveData<String>
        get() {
            if (loyalityCardErrorData == null) {
                loyalityCardErrorData = o_2()
                loyalityCardErrorData!!.setValue(null)
            }
            return loyalityCardErrorData!!
        }

    /**
     * Starts visible on first access, while setDefaults hides it.
     */
    val showContactsHelpLiveData: LiveData<Boolean>
        get() {
            if (showContactsHelpData == null) {
                showContactsHelpData = o_2()
                showContactsHelpData!!.setValue(true)
            }
            return showContactsHelpData!!
        }

    /**
     * Cannot be null: the holder starts at 0 and setId accepts only non-null values.
     */
    val id: Long
        get() = idLiveData.getValue()!!

    val externalId: Int
        get() = externalIdLiveData.getValue()!!

    /**
     * Null and "" are returned as stored. Otherwise leading and trailing chars up to ' ' are
     * stripped, e.g. "  Anna " gives "Anna".
     */
    val firstName: String?
        get() {
            val firstNameString = firstNameLiveData.getValue()
            return if (firstNameString == null || firstNameString.length == 0) firstNameLiveData.getValue() else firstNameString.trim { it <= ' ' }
        }

    val firstNameError: String?
        get() = firstNameErrorLiveData.getValue()

    val lastName: String?
        get() {
            val lastNameString = lastNameLiveData.getValue()
            return if (lastNameString == null || lastNameString.length == 0) lastNameLiveData.getValue() else lastNameString.trim { it <= ' ' }
        }

    val lastNameError: String?
        get() = lastNameErrorLiveData.getValue()

    /**
     * Trims only when the stored value is non-empty. Together with setMiddleName, an all-space
     * entry like "   " is stored as " " and read back as "".
     */
    val middleName: String?
        get() {
            val middleNameStr = middleNameLiveData.getValue()
            return if (middleNameStr == null || middleNameStr.length == 0) middleNameLiveData.getValue() else middleNameStr.trim { it <= ' ' }
        }

    val middleNameError: String?
        get() = middleNameErrorLiveData.getValue()

    val pickedDate: Date?
        get() = pickedDateLiveData.getValue()

    val birthDayText: String
        get() = birthDayTextLiveData.getValue() ?: ""

    val birthDayError: String?
        get() = birthDayErrorLiveData.getValue()

    /**
     * Removes every space, not just the outer ones: "45 06 123456" reads as "4506123456". Null or
     * "" reads as "".
     */
    val documentNumber: String
        get() {
            val documentNumberString = documentNumberLiveData.getValue()
            return if (documentNumberString == null || documentNumberString.length == 0) "" else documentNumberLiveData.getValue().toString().replace(" ", "").trim { it <= ' ' }

        }

    val documentNumberError: String?
        get() = documentNumberErrorLiveData.getValue()

    val documentCountry: CountryModel?
        get() = documentCountryLiveData.getValue()

    /**
     * Maps a null error to "", so callers never see null here even after
     * setDocumentCountryError(null).
     */
    val documentCountryError: String?
        get() = documentCountryErrorLiveData.getValue() ?: ""

    val documentType: PassengerDocument.Type?
        get() = documentTypeLiveData.getValue()

    /**
     * Throws if read before any setMaleChecked or setDefaults, because the holder has no initial
     * value.
     */
    val isMaleChecked: Boolean
        get() = maleCheckedLiveData.getValue()!!


    val isGenderEnabled: Boolean
        get() = genderEnabledLiveData.getValue()!!

    val email: String
        get() = emailLiveData.getValue() ?: ""

    val emailError: String?
        get() = emailErrorLiveData.getValue()

    val phone: String
        get() = phoneLiveData.getValue() ?: ""

    val phoneError: String?
        get() = phoneErrorLiveData.getValue()


    val docNumberRuntimeError: String?
        get() = docNumberRuntimeErrorLiveData.getValue()


    val loyalityCard: LoyalityCard?
        get() = loyalityCardLiveData.getValue()


    val loyalityCardError: String?
        get() = loyalityCardErrorLiveData.getValue()


    val isContactsHelpVisible: Boolean
        get() = showContactsHelpLiveData.getValue()!!


    /**
     * Null and "" both count as no error, so the field-specific defaults of null or "" behave the
     * same here.
     */
    fun firstNameHasError(): Boolean {
        val error = firstNameError
        return error != null && error.length != 0
    }

    fun lastNameHasError(): Boolean {
        val error = lastNameError
        return error != null && error.length != 0
    }

    fun middleNameHasError(): Boolean {
        val error = middleNameError
        return error != null && error.length != 0
    }

    fun birthDayHasError(): Boolean {
        val error = birthDayError
        return error != null && error.length != 0
    }


    fun documentNumberHasError(): Boolean {
        val error = documentNumberError
        return error != null && error.length != 0
    }

    fun emailHasError(): Boolean {
        val error = emailError
        return error != null && error.length != 0
    }

    fun phoneHasError(): Boolean {
        val error = phoneError
        return error != null && error.length != 0
    }

    /**
     * Any directly constructed instance becomes the shared one, replacing whatever getInstance
     * handed out before.
     */
    init {
        instanceP = this
    }

    /**
     * The getter creates the holder if needed, so the cast always reaches the o_2 that backs the
     * public LiveData.
     */
    fun setId(id: Long) {
        (idLiveData as o_2<Long>).setValue(id)
    }

    fun setExternalId(externalId: Int) {
        (externalIdLiveData as o_2<Int>).setValue(externalId)
    }

    fun setFirstName(firstName: String?) {
        (firstNameLiveData as o_2<String>).setValue(firstName)
    }

    fun setFirstNameError(firstNameError: String?) {
        (firstNameErrorLiveData as o_2<String>).setValue(firstNameError)
    }

    fun setLastName(lastName: String?) {
        (lastNameLiveData as o_2<String>).setValue(lastName)
    }

    fun setLastNameError(lastNameError: String?) {
        (lastNameErrorLiveData as o_2<String>).setValue(lastNameError)
    }

    // A middle name made only of spaces is stored as a single space
    fun setMiddleName(middleName: String?) {
        // A non-empty run of spaces only, such as "   ", is replaced by " ". Null and "" pass
        // through unchanged.
        var middleName = middleName
        val pattern = Pattern.compile("[ ]+")
        if (middleName != null && middleName.length != 0 && pattern.matcher(middleName).matches())
            middleName = " "

        (middleNameLiveData as o_2<String>).setValue(middleName)
    }

    fun setMiddleNameError(middleNameError: String?) {
        (middleNameErrorLiveData as o_2<String>).setValue(middleNameError)
    }

    fun setPickedDate(pickedDate: Date?) {
        (pickedDateLiveData as o_2<Date>).setValue(pickedDate)
    }

    fun setBirthDayText(birthDayText: String) {
        (birthDayTextLiveData as o_2<String>).setValue(birthDayText)
    }

    fun setBirthDayError(birthDayError: String?) {
        (birthDayErrorLiveData as o_2<String>).setValue(birthDayError)
    }

    /**
     * Only the ends are trimmed here, so inner spaces stay in the stored value and the view shows
     * them; the getter removes them.
     */
    fun setDocumentNumber(documentNumber: String) {
        if (documentNumber.length == 0) {
            (documentNumberLiveData as o_2<String>).setValue("")
        } else {
            val data = documentNumberLiveData as o_2<String>
            data.setValue(documentNumber.trim { it <= ' ' })
        }

    }

    fun setDocumentNumberError(documentNumberError: String?) {
        (documentNumberErrorLiveData as o_2<String>).setValue(documentNumberError)
    }

    fun setDocumentCountry(documentCountry: CountryModel?) {
        (documentCountryLiveData as o_2<CountryModel>).setValue(documentCountry)
    }

    fun setDocumentCountryError(documentCountryError: String?) {
        (documentCountryErrorLiveData as o_2<String>).setValue(documentCountryError)
    }

    fun setDocumentType(documentType: PassengerDocument.Type?) {
        (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(documentType)
    }

    // Maps a displayed document name to its type; unknown names leave the type unchanged
    fun setDocumentType(documentTypeName: String?) {
        // A null name throws. Labels are matched ignoring case, and any label not listed leaves
        // the current type as it was.
        val name = documentTypeName!!
        if ("Загранпаспорт РФ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(PassengerDocument.Type.PASSPORT_FOREIGN)
        else if ("Иностранный документ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(PassengerDocument.Type.FOREIGN_DOCUMENT)
        else if ("Паспорт РФ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(PassengerDocument.Type.PASSPORT)
        else if ("Свид. о рождении".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(PassengerDocument.Type.BIRTH_CERTIFICATE)
        else if ("Военный билет".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as o_2<PassengerDocument.Type>).setValue(PassengerDocument.Type.MILITARY_DOCUMENT)
    }

    /**
     * Picking a gender always disables further gender input, and only setGenderEnabled turns it
     * back on.
     */
    fun setMaleChecked(maleChecked: Boolean) {
        (maleCheckedLiveData as o_2<Boolean>).setValue(maleChecked)
        (genderEnabledLiveData as o_2<Boolean>).setValue(false)

    }


    fun setGenderEnabled(enabled: Boolean) {
        (genderEnabledLiveData as o_2<Boolean>).setValue(enabled)
    }

    fun setEmail(email: String) {
        (emailLiveData as o_2<String>).setValue(email)
    }

    fun setEmailError(email: String?) {
        (emailErrorLiveData as o_2<String>).setValue(email)
    }

    fun setPhone(phone: String) {
        (phoneLiveData as o_2<String>).setValue(phone)
    }

    fun setPhoneError(phone: String?) {
        (phoneErrorLiveData as o_2<String>).setValue(phone)
    }

    fun setDocNumberRuntimeError(error: String?) {
        (docNumberRuntimeErrorLiveData as o_2<String>).setValue(error)
    }

    fun setLoyalityCard(loyalityCard: LoyalityCard?) {
        (loyalityCardLiveData as o_2<LoyalityCard>).setValue(loyalityCard)
    }

    fun setLoyalityCardError(loyalityCardError: String?) {
        (loyalityCardErrorLiveData as o_2<String>).setValue(loyalityCardError)
    }

    fun setContactsHelpVisible(isContactsHelpVisible: Boolean) {
        (showContactsHelpLiveData as o_2<Boolean>).setValue(isContactsHelpVisible)
    }

    /**
     * Order matters: setMaleChecked also disables gender, so setGenderEnabled(true) has to run
     * after it. Several values here differ from the lazy defaults: contacts help ends up false
     * rather than true.
     */
    fun setDefaults() {
        setId(0L)
        setExternalId(0)
        setFirstName("")
        setFirstNameError("")
        setLastName("")
        setLastNameError("")
        setMiddleName("")
        setMiddleNameError("")
        setPickedDate(null)
        setBirthDayText("")
        setBirthDayError("")
        setDocumentNumber("")
        setDocumentNumberError("")
        setDocumentType(PassengerDocument.Type.PASSPORT)
        setDocumentCountry(null)
        setDocumentCountryError("")
        // Also sets gender enabled to false; the next line turns it back on.
        setMaleChecked(false)
        setGenderEnabled(true)
        setEmail("")
        setEmailError(null)
        setPhone("")
        setPhoneError(null)
        setDocNumberRuntimeError(null)
        setLoyalityCard(null)
        setLoyalityCardError(null)
        setContactsHelpVisible(false)
    }

    companion object {

        private var instanceP: NewPassengerViewModel? = null

        /**
         * Builds an instance only when none exists yet; otherwise returns the latest one
         * constructed.
         */
        fun getInstance(): NewPassengerViewModel {
            if (instanceP == null) {
                instanceP = NewPassengerViewModel()
            }
            return instanceP!!
        }
    }
}
