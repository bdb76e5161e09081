/*
 * Keeps the state of a new-passenger form (names, birth date, document, gender, contacts, loyalty
 * card, duty date and military category, many with a matching error text) in LiveData holders that
 * views can observe. Most fields are reached three ways: a lazily created LiveData getter, a
 * Kotlin property that reads it and sometimes normalizes the text, and a setX function that casts
 * the LiveData back to MutableLiveData and calls setValue. The *HasError checks read the error
 * properties, and setDefaults writes every field back through the setters to reset the form. A
 * companion holder keeps one shared instance, and each construction replaces it. All writes go
 * through LiveData.setValue, so they must run on the main thread.
 */
package com.evvotia.common.view.stages.passengers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseViewModel
import java.util.Date
import java.util.regex.Pattern

/**
 * Holds the new-passenger form state as lazily created MutableLiveData holders exposed as
 * LiveData. Every getter creates its holder with a default on first access, so setters and plain
 * getters work in any order. Any construction replaces the instance that instance returns.
 *
 * Callers use both the property form and the setX/getX functions, so a property accessor that
 * would clash with such a function carries another JVM name.
 */
class NewPassengerViewModel : BaseViewModel() {

    /**
     * Each holder stays null until its own LiveData getter first runs. Apart from that getter, no
     * code here touches a field directly, so the lazy creation and its default always happen
     * before any read or write.
     */
    private var idData: MutableLiveData<Long>? = null
    private var externalIdData: MutableLiveData<Int>? = null
    private var firstNameData: MutableLiveData<String>? = null
    private var firstNameErrorData: MutableLiveData<String>? = null
    private var lastNameData: MutableLiveData<String>? = null
    private var lastNameErrorData: MutableLiveData<String>? = null
    private var middleNameData: MutableLiveData<String>? = null
    private var middleNameErrorData: MutableLiveData<String>? = null
    private var pickedBirthDateData: MutableLiveData<Date>? = null
    private var birthDayTextData: MutableLiveData<String>? = null
    private var birthDayErrorData: MutableLiveData<String>? = null
    private var docNumberData: MutableLiveData<String>? = null
    private var documentNumberErrorData: MutableLiveData<String>? = null
    private var docCountryData: MutableLiveData<CountryModel>? = null
    private var documentCountryErrorData: MutableLiveData<String>? = null
    private var docTypeData: MutableLiveData<PassengerDocument.Type>? = null
    private var maleCheckedData: MutableLiveData<Boolean>? = null
    private var isGenderEnabledData: MutableLiveData<Boolean>? = null
    private var emailData: MutableLiveData<String>? = null
    private var emailErrorData: MutableLiveData<String>? = null
    private var phoneData: MutableLiveData<String>? = null
    private var phoneErrorData: MutableLiveData<String>? = null
    private var docNumberRuntimeErrorData: MutableLiveData<String>? = null
    private var loyalityCardData: MutableLiveData<LoyalityCard>? = null
    private var loyalityCardErrorData: MutableLiveData<String>? = null
    private var showContactsHelpData: MutableLiveData<Boolean>? = null
    private var dateOfDutyTextData: MutableLiveData<String>? = null
    private var dateOfDutyErrorData: MutableLiveData<String>? = null
    private var noDateOfDutyCheckedData: MutableLiveData<Boolean>? = null
    private var millitaryCategoryData: MutableLiveData<Passenger.MilitaryCategoryEnum>? = null
    private var militaryCategoryErrorData: MutableLiveData<String>? = null

    /**
     * First access creates the holder and seeds 0L. Later accesses return the same object, so
     * observers attached early still see values written later by setId.
     */
    val idLiveData: LiveData<Long>
        get() {
            if (idData == null) {
                idData = MutableLiveData()
                // setValue rather than postValue, so the default is already in place when the
                // property getter calls getValue right after.
                idData!!.setValue(0L)
            }
            return idData!!
        }

    val externalIdLiveData: LiveData<Int>
        get() {
            if (externalIdData == null) {
                externalIdData = MutableLiveData()
                externalIdData!!.setValue(0)
            }
            return externalIdData!!
        }

    val firstNameLiveData: LiveData<String>
        get() {
            if (firstNameData == null) {
                firstNameData = MutableLiveData()
                firstNameData!!.setValue("")
            }
            return firstNameData!!
        }

    val firstNameErrorLiveData: LiveData<String>
        get() {
            if (firstNameErrorData == null) {
                firstNameErrorData = MutableLiveData()
                firstNameErrorData!!.setValue("")
            }
            return firstNameErrorData!!
        }

    val lastNameLiveData: LiveData<String>
        get() {
            if (lastNameData == null) {
                lastNameData = MutableLiveData()
                lastNameData!!.setValue("")
            }
            return lastNameData!!
        }

    val lastNameErrorLiveData: LiveData<String>
        get() {
            if (lastNameErrorData == null) {
                lastNameErrorData = MutableLiveData()
                lastNameErrorData!!.setValue("")
            }
            return lastNameErrorData!!
        }

    val middleNameLiveData: LiveData<String>
        get() {
            if (middleNameData == null) {
                middleNameData = MutableLiveData()
                middleNameData!!.setValue("")
            }
            return middleNameData!!
        }

    val middleNameErrorLiveData: LiveData<String>
        get() {
            if (middleNameErrorData == null) {
                middleNameErrorData = MutableLiveData()
                middleNameErrorData!!.setValue("")
            }
            return middleNameErrorData!!
        }

    /**
     * Starts with no date. pickedDate is nullable, and birthDayText holds the displayed form
     * separately.
     */
    val pickedBirthDateLiveData: LiveData<Date>
        get() {
            // Calling setValue(null) still bumps the holder's version, so an observer attached
            // later is called once with null, unlike a holder that was never set.
            if (pickedBirthDateData == null) {
                pickedBirthDateData = MutableLiveData()
                pickedBirthDateData!!.setValue(null)
            }
            return pickedBirthDateData!!
        }

    val birthDayTextLiveData: LiveData<String>
        get() {
            if (birthDayTextData == null) {
                birthDayTextData = MutableLiveData()
                birthDayTextData!!.setValue("")
            }
            return birthDayTextData!!
        }

    val birthDayErrorLiveData: LiveData<String>
        get() {
            if (birthDayErrorData == null) {
                birthDayErrorData = MutableLiveData()
                birthDayErrorData!!.setValue("")
            }
            return birthDayErrorData!!
        }

    val documentNumberLiveData: LiveData<String>
        get() {
            if (docNumberData == null) {
                docNumberData = MutableLiveData()
                docNumberData!!.setValue("")
            }
            return docNumberData!!
        }

    val documentNumberErrorLiveData: LiveData<String>
        get() {
            if (documentNumberErrorData == null) {
                documentNumberErrorData = MutableLiveData()
                documentNumberErrorData!!.setValue("")
            }
            return documentNumberErrorData!!
        }

    /**
     * Starts at null. Only the matching error text gets a null-to-"" mapping on read; the country
     * itself is returned as stored.
     */
    val documentCountryLiveData: LiveData<CountryModel>
        get() {
            if (docCountryData == null) {
                docCountryData = MutableLiveData()
                docCountryData!!.setValue(null)
            }
            return docCountryData!!
        }

    val documentCountryErrorLiveData: LiveData<String>
        get() {
            if (documentCountryErrorData == null) {
                documentCountryErrorData = MutableLiveData()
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
                docTypeData = MutableLiveData()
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
            // No setValue here, so an observer attached before the first setMaleChecked or
            // setDefaults receives no callback at all.
            if (maleCheckedData == null) {
                maleCheckedData = MutableLiveData()
            }
            return maleCheckedData!!
        }


    /**
     * Starts enabled, so isGenderEnabled is safe to read before any setter runs.
     */
    val genderEnabledLiveData: LiveData<Boolean>
        get() {
            if (isGenderEnabledData == null) {
                isGenderEnabledData = MutableLiveData()
                isGenderEnabledData!!.setValue(true)
            }
            return isGenderEnabledData!!
        }

    val emailLiveData: LiveData<String>
        get() {
            if (emailData == null) {
                emailData = MutableLiveData()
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
                emailErrorData = MutableLiveData()
                emailErrorData!!.setValue(null)
            }
            return emailErrorData!!
        }

    val phoneLiveData: LiveData<String>
        get() {
            if (phoneData == null) {
                phoneData = MutableLiveData()
                phoneData!!.setValue("")
            }
            return phoneData!!
        }


    val phoneErrorLiveData: LiveData<String>
        get() {
            if (phoneErrorData == null) {
                phoneErrorData = MutableLiveData()
                phoneErrorData!!.setValue(null)
            }
            return phoneErrorData!!
        }

    val docNumberRuntimeErrorLiveData: LiveData<String>
        get() {
            if (docNumberRuntimeErrorData == null) {
                docNumberRuntimeErrorData = MutableLiveData()
                docNumberRuntimeErrorData!!.setValue(null)

            }
            return docNumberRuntimeErrorData!!
        }

    val loyalityCardLiveData: LiveData<LoyalityCard>
        get() {
            if (loyalityCardData == null) {
                loyalityCardData = MutableLiveData()
                loyalityCardData!!.setValue(null)
            }
            return loyalityCardData!!
        }

    val loyalityCardErrorLiveData: LiveData<String>
        get() {
            if (loyalityCardErrorData == null) {
                loyalityCardErrorData = MutableLiveData()
                loyalityCardErrorData!!.setValue(null)
            }
            return loyalityCardErrorData!!
        }

    val dateOfDutyTextLiveData: LiveData<String>
        get() {
            if (dateOfDutyTextData == null) {
                dateOfDutyTextData = MutableLiveData()
                dateOfDutyTextData!!.setValue("")
            }
            return dateOfDutyTextData!!
        }

    val dateOfDutyErrorLiveData: LiveData<String>
        get() {
            if (dateOfDutyErrorData == null) {
                dateOfDutyErrorData = MutableLiveData()
                dateOfDutyErrorData!!.setValue("")
            }
            return dateOfDutyErrorData!!
        }

    /**
     * Seeded false, the same value setDefaults writes, so the lazy state and the reset state
     * agree. No Kotlin property reads this flag; it is reached only through this LiveData.
     */
    val noDateOfDutyCheckedLiveData: LiveData<Boolean>
        get() {
            if (noDateOfDutyCheckedData == null) {
                noDateOfDutyCheckedData = MutableLiveData()
                noDateOfDutyCheckedData!!.setValue(false)
            }
            return noDateOfDutyCheckedData!!
        }

    /**
     * Backs both the millitaryCategory property and setMillitaryCategory, and starts at null.
     */
    val millitatyCategoryLiveData: LiveData<Passenger.MilitaryCategoryEnum>
        get() {
            if (millitaryCategoryData == null) {
                millitaryCategoryData = MutableLiveData()
                millitaryCategoryData!!.setValue(null)
            }
            return millitaryCategoryData!!
        }

    val militaryCategoryErrorLiveData: LiveData<String>
        get() {
            if (militaryCategoryErrorData == null) {
                militaryCategoryErrorData = MutableLiveData()
                militaryCategoryErrorData!!.setValue("")
            }
            return militaryCategoryErrorData!!
        }

    /**
     * Starts visible on first access, while setDefaults hides it.
     */
    val showContactsHelpLiveData: LiveData<Boolean>
        get() {
            if (showContactsHelpData == null) {
                showContactsHelpData = MutableLiveData()
                showContactsHelpData!!.setValue(true)
            }
            return showContactsHelpData!!
        }

    /**
     * Cannot be null: the holder starts at 0 and setId accepts only non-null values.
     */
    var id: Long
        get() = idLiveData.getValue()!!
        /**
         * Assigning id = x runs setId, so the property and the function write the same holder and
         * observers fire either way.
         */
        @JvmName("assignId") set(value) = setId(value)

    /**
     * The !! cannot fail for the same reason as id: the holder is seeded 0 and setExternalId takes
     * a non-null Int.
     */
    var externalId: Int
        get() = externalIdLiveData.getValue()!!
        @JvmName("assignExternalId") set(value) = setExternalId(value)

    /**
     * Null and "" are returned as stored. Otherwise leading and trailing chars up to ' ' are
     * stripped, e.g. "  Anna " gives "Anna".
     */
    var firstName: String?
        get() {
            val firstNameString = firstNameLiveData.getValue()
            // The trim drops any char at or below ' ', which includes tab and newline, so
            // "\tAnna\n" reads as "Anna" and "  " reads as "". The stored value keeps its spaces.
            return if (firstNameString == null || firstNameString.length == 0) firstNameLiveData.getValue() else firstNameString.trim { it <= ' ' }
        }
        @JvmName("assignFirstName") set(value) = setFirstName(value)

    var firstNameError: String?
        get() = firstNameErrorLiveData.getValue()
        @JvmName("assignFirstNameError") set(value) = setFirstNameError(value)

    var lastName: String?
        get() {
            val lastNameString = lastNameLiveData.getValue()
            // Same rule as firstName: " Smith " reads as "Smith", while observers of
            // lastNameLiveData still see the untrimmed text.
            return if (lastNameString == null || lastNameString.length == 0) lastNameLiveData.getValue() else lastNameString.trim { it <= ' ' }
        }
        @JvmName("assignLastName") set(value) = setLastName(value)

    var lastNameError: String?
        get() = lastNameErrorLiveData.getValue()
        @JvmName("assignLastNameError") set(value) = setLastNameError(value)

    /**
     * Trims only when the stored value is non-empty. Together with setMiddleName, an all-space
     * entry like "   " is stored as " " and read back as "".
     */
    var middleName: String?
        get() {
            val middleNameStr = middleNameLiveData.getValue()
            return if (middleNameStr == null || middleNameStr.length == 0) middleNameLiveData.getValue() else middleNameStr.trim { it <= ' ' }
        }
        @JvmName("assignMiddleName") set(value) = setMiddleName(value)

    var middleNameError: String?
        get() = middleNameErrorLiveData.getValue()
        @JvmName("assignMiddleNameError") set(value) = setMiddleNameError(value)

    var pickedBirthDate: Date?
        get() = pickedBirthDateLiveData.getValue()
        @JvmName("assignPickedBirthDate") set(value) = setPickedBirthDate(value)

    /**
     * The ?: "" keeps the result non-null. setBirthDayText accepts only non-null text.
     */
    var birthDayText: String
        get() = birthDayTextLiveData.getValue() ?: ""
        @JvmName("assignBirthDayText") set(value) = setBirthDayText(value)

    var birthDayError: String?
        get() = birthDayErrorLiveData.getValue()
        @JvmName("assignBirthDayError") set(value) = setBirthDayError(value)

    /**
     * Removes every space, not just the outer ones: "45 06 123456" reads as "4506123456". Null or
     * "" reads as "".
     */
    var documentNumber: String
        get() {
            val documentNumberString = documentNumberLiveData.getValue()
            // After every space is removed, the trim only strips tabs or other control chars at
            // the ends, so an inner tab stays in the result.
            return if (documentNumberString == null || documentNumberString.length == 0) "" else documentNumberLiveData.getValue().toString().replace(" ", "").trim { it <= ' ' }

        }
        @JvmName("assignDocumentNumber") set(value) = setDocumentNumber(value)

    var documentNumberError: String?
        get() = documentNumberErrorLiveData.getValue()
        @JvmName("assignDocumentNumberError") set(value) = setDocumentNumberError(value)

    var documentCountry: CountryModel?
        @JvmName("readDocumentCountry") get() = documentCountryLiveData.getValue()
        @JvmName("assignDocumentCountry") set(value) = setDocumentCountry(value)

    /**
     * Maps a null error to "", so callers never see null here even after
     * setDocumentCountryError(null).
     */
    var documentCountryError: String?
        get() = documentCountryErrorLiveData.getValue() ?: ""
        @JvmName("assignDocumentCountryError") set(value) = setDocumentCountryError(value)

    var documentType: PassengerDocument.Type?
        get() = documentTypeLiveData.getValue()
        @JvmName("assignDocumentType") set(value) = setDocumentType(value)

    /**
     * Throws if read before any setMaleChecked or setDefaults, because the holder has no initial
     * value.
     */
    var isMaleChecked: Boolean
        get() = maleCheckedLiveData.getValue()!!
        @JvmName("assignMaleChecked") set(value) = setMaleChecked(value)


    /**
     * Read-only. Only setMaleChecked, which writes false, and setGenderEnabled change it.
     */
    val isGenderEnabled: Boolean
        get() = genderEnabledLiveData.getValue()!!

    /**
     * Like birthDayText, null maps to "". emailError, by contrast, is returned as stored.
     */
    var email: String
        get() = emailLiveData.getValue() ?: ""
        @JvmName("assignEmail") set(value) = setEmail(value)

    var emailError: String?
        get() = emailErrorLiveData.getValue()
        @JvmName("assignEmailError") set(value) = setEmailError(value)

    var phone: String
        get() = phoneLiveData.getValue() ?: ""
        @JvmName("assignPhone") set(value) = setPhone(value)

    var phoneError: String?
        get() = phoneErrorLiveData.getValue()
        @JvmName("assignPhoneError") set(value) = setPhoneError(value)


    var docNumberRuntimeError: String?
        get() = docNumberRuntimeErrorLiveData.getValue()
        @JvmName("assignDocNumberRuntimeError") set(value) = setDocNumberRuntimeError(value)


    /**
     * Read-only as a property. setLoyalityCard is the only writer, and getLoyalityCard() returns
     * the same value under the plain name.
     */
    val loyalityCard: LoyalityCard?
        @JvmName("readLoyalityCard") get() = loyalityCardLiveData.getValue()


    var loyalityCardError: String?
        @JvmName("readLoyalityCardError") get() = loyalityCardErrorLiveData.getValue()
        @JvmName("assignLoyalityCardError") set(value) = setLoyalityCardError(value)


    /**
     * The !! cannot fail: the holder is seeded true, and setContactsHelpVisible takes a non-null
     * Boolean.
     */
    val isContactsHelpVisible: Boolean
        get() = showContactsHelpLiveData.getValue()!!

    /**
     * Unlike birthDayText, null is returned as stored, because setDateOfDutyText accepts null.
     */
    var dateOfDutyText: String?
        get() = dateOfDutyTextLiveData.getValue()
        @JvmName("assignDateOfDutyText") set(value) = setDateOfDutyText(value)

    /**
     * No setDateOfDutyError function exists. This property setter writes the holder itself, and
     * setDefaults uses the assignment form for it.
     */
    var dateOfDutyError: String?
        get() = dateOfDutyErrorLiveData.getValue()
        set(value) {
            (dateOfDutyErrorLiveData as MutableLiveData<String>).setValue(value)
        }

    /**
     * Only read back when saving, so it is held without a LiveData.
     */
    var pickedDateOfDuty: Date? = null
        /**
         * The setter is renamed because setPickedDateOfDuty is declared as a function below. Both
         * paths write this plain field, and neither notifies observers.
         */
        @JvmName("assignPickedDateOfDuty") set

    /**
     * Null until setMillitaryCategory stores a value. setDefaults puts null back.
     */
    var millitaryCategory: Passenger.MilitaryCategoryEnum?
        get() = millitatyCategoryLiveData.getValue()
        @JvmName("assignMillitaryCategory") set(value) = setMillitaryCategory(value)

    /**
     * Like dateOfDutyError, it is written only through this property. No *HasError check covers
     * it.
     */
    var militaryCategoryError: String?
        get() = militaryCategoryErrorLiveData.getValue()
        set(value) {
            (militaryCategoryErrorLiveData as MutableLiveData<String>).setValue(value)
        }

    /**
     * getDocumentCountry, getLoyalityCard and getLoyalityCardError expose plain getter names for
     * the properties whose getters carry other JVM names, and they return the same values.
     */
    fun getDocumentCountry(): CountryModel? = documentCountry

    fun getLoyalityCard(): LoyalityCard? = loyalityCard

    fun getLoyalityCardError(): String? = loyalityCardError


    /**
     * Null and "" both count as no error, so the field-specific defaults of null or "" behave the
     * same here.
     */
    fun firstNameHasError(): Boolean {
        val error = firstNameError
        // Only the length is checked, so a whitespace-only error such as " " still counts as an
        // error.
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


    /**
     * Looks only at documentNumberError. docNumberRuntimeError is never consulted here, so a
     * runtime error alone leaves this false.
     */
    fun documentNumberHasError(): Boolean {
        val error = documentNumberError
        return error != null && error.length != 0
    }

    /**
     * emailError starts as null, so this stays false until setEmailError stores a non-empty text.
     */
    fun emailHasError(): Boolean {
        val error = emailError
        return error != null && error.length != 0
    }

    fun phoneHasError(): Boolean {
        val error = phoneError
        return error != null && error.length != 0
    }

    /**
     * Reads dateOfDutyError, seeded "". There is no matching check for the military category,
     * document country or loyalty card errors.
     */
    fun dateOfDutyHasError(): Boolean {
        val error = dateOfDutyError
        return error != null && error.length != 0
    }

    /**
     * Any directly constructed instance becomes the shared one, replacing whatever instance
     * handed out before.
     */
    init {
        // Property initializers run before this block, so pickedDateOfDuty is already null when
        // the instance is published.
        instanceP = this
    }

    /**
     * The getter creates the holder if needed, so the cast always reaches the MutableLiveData that
     * backs the public LiveData.
     */
    fun setId(id: Long) {
        (idLiveData as MutableLiveData<Long>).setValue(id)
    }

    fun setExternalId(externalId: Int) {
        (externalIdLiveData as MutableLiveData<Int>).setValue(externalId)
    }

    /**
     * Stores the text untrimmed, so observers see exactly what was typed. Trimming happens only
     * when the firstName property is read.
     */
    fun setFirstName(firstName: String?) {
        (firstNameLiveData as MutableLiveData<String>).setValue(firstName)
    }

    fun setFirstNameError(firstNameError: String?) {
        (firstNameErrorLiveData as MutableLiveData<String>).setValue(firstNameError)
    }

    fun setLastName(lastName: String?) {
        (lastNameLiveData as MutableLiveData<String>).setValue(lastName)
    }

    fun setLastNameError(lastNameError: String?) {
        (lastNameErrorLiveData as MutableLiveData<String>).setValue(lastNameError)
    }

    // A middle name made only of spaces is stored as a single space
    fun setMiddleName(middleName: String?) {
        // A non-empty run of spaces only, such as "   ", is replaced by " ". Null and "" pass
        // through unchanged.
        var middleName = middleName
        // matches() needs the whole string to be ASCII spaces, so a tab, or a mixed value such as
        // " a ", is stored as given.
        val pattern = Pattern.compile("[ ]+")
        if (middleName != null && middleName.length != 0 && pattern.matcher(middleName).matches())
            middleName = " "

        (middleNameLiveData as MutableLiveData<String>).setValue(middleName)
    }

    fun setMiddleNameError(middleNameError: String?) {
        (middleNameErrorLiveData as MutableLiveData<String>).setValue(middleNameError)
    }

    /**
     * Leaves birthDayText as it was; the two holders are written independently.
     */
    fun setPickedBirthDate(pickedBirthDate: Date?) {
        (pickedBirthDateLiveData as MutableLiveData<Date>).setValue(pickedBirthDate)
    }

    fun setBirthDayText(birthDayText: String) {
        (birthDayTextLiveData as MutableLiveData<String>).setValue(birthDayText)
    }

    fun setBirthDayError(birthDayError: String?) {
        (birthDayErrorLiveData as MutableLiveData<String>).setValue(birthDayError)
    }

    /**
     * Only the ends are trimmed here, so inner spaces stay in the stored value and the view shows
     * them; the getter removes them.
     */
    fun setDocumentNumber(documentNumber: String) {
        // An empty string skips the trim. Input made only of spaces, such as "   ", also ends up
        // stored as "", via the trim in the other branch.
        if (documentNumber.length == 0) {
            (documentNumberLiveData as MutableLiveData<String>).setValue("")
        } else {
            val data = documentNumberLiveData as MutableLiveData<String>
            data.setValue(documentNumber.trim { it <= ' ' })
        }

    }

    fun setDocumentNumberError(documentNumberError: String?) {
        (documentNumberErrorLiveData as MutableLiveData<String>).setValue(documentNumberError)
    }

    fun setDocumentCountry(documentCountry: CountryModel?) {
        (documentCountryLiveData as MutableLiveData<CountryModel>).setValue(documentCountry)
    }

    fun setDocumentCountryError(documentCountryError: String?) {
        (documentCountryErrorLiveData as MutableLiveData<String>).setValue(documentCountryError)
    }

    /**
     * Overloaded with the String version below. A bare null argument matches both, so it needs an
     * explicit type to pick this one.
     */
    fun setDocumentType(documentType: PassengerDocument.Type?) {
        (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(documentType)
    }

    // Maps a displayed document name to its type; unknown names leave the type unchanged
    fun setDocumentType(documentTypeName: String?) {
        // A null name throws. Labels are matched ignoring case, and any label not listed leaves
        // the current type as it was.
        val name = documentTypeName!!
        // compareTo with ignoreCase returning 0 is a case-insensitive equality test. The name is
        // not trimmed, so a label with an extra space fails every branch.
        if ("Загранпаспорт РФ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(PassengerDocument.Type.PASSPORT_FOREIGN)
        else if ("Иностранный документ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(PassengerDocument.Type.FOREIGN_DOCUMENT)
        else if ("Паспорт РФ".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(PassengerDocument.Type.PASSPORT)
        else if ("Свид. о рождении".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(PassengerDocument.Type.BIRTH_CERTIFICATE)
        else if ("Военный билет".compareTo(name, ignoreCase = true) == 0)
            (documentTypeLiveData as MutableLiveData<PassengerDocument.Type>).setValue(PassengerDocument.Type.MILITARY_DOCUMENT)
    }

    /**
     * Picking a gender always disables further gender input, and only setGenderEnabled turns it
     * back on.
     */
    fun setMaleChecked(maleChecked: Boolean) {
        (maleCheckedLiveData as MutableLiveData<Boolean>).setValue(maleChecked)
        (genderEnabledLiveData as MutableLiveData<Boolean>).setValue(false)

    }


    /**
     * Writes only the enabled flag. The male/female choice keeps its value.
     */
    fun setGenderEnabled(enabled: Boolean) {
        (genderEnabledLiveData as MutableLiveData<Boolean>).setValue(enabled)
    }

    fun setEmail(email: String) {
        (emailLiveData as MutableLiveData<String>).setValue(email)
    }

    fun setEmailError(email: String?) {
        (emailErrorLiveData as MutableLiveData<String>).setValue(email)
    }

    fun setPhone(phone: String) {
        (phoneLiveData as MutableLiveData<String>).setValue(phone)
    }

    fun setPhoneError(phone: String?) {
        (phoneErrorLiveData as MutableLiveData<String>).setValue(phone)
    }

    /**
     * Does not touch documentNumberError; the two document-number error holders are independent.
     */
    fun setDocNumberRuntimeError(error: String?) {
        (docNumberRuntimeErrorLiveData as MutableLiveData<String>).setValue(error)
    }

    /**
     * The only writer of the card, since the loyalityCard property has no setter.
     */
    fun setLoyalityCard(loyalityCard: LoyalityCard?) {
        (loyalityCardLiveData as MutableLiveData<LoyalityCard>).setValue(loyalityCard)
    }

    fun setLoyalityCardError(loyalityCardError: String?) {
        (loyalityCardErrorLiveData as MutableLiveData<String>).setValue(loyalityCardError)
    }

    fun setContactsHelpVisible(isContactsHelpVisible: Boolean) {
        (showContactsHelpLiveData as MutableLiveData<Boolean>).setValue(isContactsHelpVisible)
    }

    fun setDateOfDutyText(dateOfDutyText: String?) {
        (dateOfDutyTextLiveData as MutableLiveData<String>).setValue(dateOfDutyText)
    }

    fun setPickedDateOfDuty(pickedDateOfDuty: Date?) {
        this.pickedDateOfDuty = pickedDateOfDuty
    }

    /**
     * Writes the flag only. dateOfDutyText, pickedDateOfDuty and dateOfDutyError are left as they
     * were.
     */
    fun setNoDateOfDutyChecked(noDateOfDutyChecked: Boolean) {
        (noDateOfDutyCheckedLiveData as MutableLiveData<Boolean>).setValue(noDateOfDutyChecked)
    }

    fun setMillitaryCategory(millitaryCategory: Passenger.MilitaryCategoryEnum?) {
        (millitatyCategoryLiveData as MutableLiveData<Passenger.MilitaryCategoryEnum>).setValue(millitaryCategory)
    }

    /**
     * Order matters: setMaleChecked also disables gender, so setGenderEnabled(true) has to run
     * after it. Several values here differ from the lazy defaults: contacts help ends up false
     * rather than true.
     */
    fun setDefaults() {
        // Each setter goes through its lazy getter, so calling this on a fresh instance creates
        // every holder.
        setId(0L)
        setExternalId(0)
        setFirstName("")
        setFirstNameError("")
        setLastName("")
        setLastNameError("")
        // setMiddleName's space check skips "", so "" is stored as is.
        setMiddleName("")
        setMiddleNameError("")
        setPickedBirthDate(null)
        setBirthDayText("")
        setBirthDayError("")
        // setDocumentNumber takes its empty branch here and stores "".
        setDocumentNumber("")
        setDocumentNumberError("")
        setDocumentType(PassengerDocument.Type.PASSPORT)
        setDocumentCountry(null)
        setDocumentCountryError("")
        // Also sets gender enabled to false; the next line turns it back on.
        setMaleChecked(false)
        setGenderEnabled(true)
        setEmail("")
        // Null rather than "", matching the lazy default for this error. The same holds for the
        // phone, runtime document-number and loyalty-card errors below.
        setEmailError(null)
        setPhone("")
        setPhoneError(null)
        setDocNumberRuntimeError(null)
        setLoyalityCard(null)
        setLoyalityCardError(null)
        setContactsHelpVisible(false)
        setDateOfDutyText("")
        dateOfDutyError = ""
        // Clears the plain field as well, so a reset leaves no duty date behind even though
        // nothing observes it.
        setPickedDateOfDuty(null)
        setNoDateOfDutyChecked(false)
        setMillitaryCategory(null)
        militaryCategoryError = ""
    }

    companion object {

        /**
         * Written both by the instance getter and by the init block of each construction, so it
         * holds the most recently built instance.
         */
        private var instanceP: NewPassengerViewModel? = null

        /**
         * Builds an instance only when none exists yet; otherwise returns the latest one
         * constructed.
         */
        val instance: NewPassengerViewModel
            get() {
            // Constructing here already runs init, which sets instanceP. The assignment then
            // stores that same object again.
            if (instanceP == null) {
                instanceP = NewPassengerViewModel()
            }
            return instanceP!!
        }
    }
}
