/*
 * Models a stored passenger with personal data, an optional document and loyalty card, contact
 * details and a UTC update time. An equals overload that takes a PassengerDataEntity compares
 * names, document, gender, birth date, middle name and citizenship. Because it is more specific
 * than equals(Any?), calls with a passenger argument resolve to it. equalsById and equalsCheckId
 * build their matching on this overload, and a nested converter maps gender to and from its string
 * value.
 */
package com.evvotia.mticketing.entity.passenger.data.room

import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

data class PassengerDataEntity(var pid: Long = 0L,
                               val lastName: String = "",
                               val firstName: String = "",
                               val middleName: String? = null,
                               val id: Long = 0L,
                               val isDeleted: Boolean = false,
                               val isDebugOnly: Boolean = false,
                               val gender: Passenger.GenderEnum? = null,
                               val birthDate: LocalDate? = null,
                               val updateDate: DateTime = DateTime(DateTimeZone.UTC),
                               val isCorporate: Boolean = false,
                               val document: DocumentDataEntity?,
                               val loyaltyCard: LoyaltyCardDataEntity?,
                               var email: String? = null,
                               var phone: String? = null
) {

    /**
     * When id is nonzero, only ids are compared, so id 5 against id 5 matches even if the names
     * differ. With id 0 it falls back to the field-by-field overload.
     */
    fun equalsById(compareVal: PassengerDataEntity) =
            if (id != 0L) compareVal.id == id else this.equals(compareVal)

    /**
     * True only when the personal data match and pid differs, for example pid 3 against pid 7;
     * equal pids give false.
     */
    fun equalsCheckId(compareVal: PassengerDataEntity) =
            if (this.equals(compareVal)) {
                pid != compareVal.pid
            } else {
                false
            }

    // Case-insensitive comparison of the passenger's personal data and document
    fun equals(compareVal: PassengerDataEntity): Boolean {
        // Names are compared only inside this branch, so if either side lacks a document the final
        // result is false, even for two otherwise identical passengers.
        var isSameDocument = false
        if (document != null && compareVal.document != null) {
            isSameDocument = firstName.compareTo(compareVal.firstName, true) == 0 &&
                    lastName.compareTo(compareVal.lastName, true) == 0 &&
                    document.type.value.compareTo(compareVal.document.type.value, true) == 0 &&
                    document.number.compareTo(compareVal.document.number, true) == 0
        }

        // Each later check ANDs the previous one; a field null on both sides counts as a match,
        // and null on one side counts as a mismatch.
        var isSameGender = false
        if (gender != null && compareVal.gender != null) {
            isSameGender = isSameDocument && gender.value.compareTo(compareVal.gender.value, true) == 0
        } else {
            isSameGender = isSameDocument && gender == null && compareVal.gender == null
        }

        var isSameBirthDate = false
        if (birthDate != null && compareVal.birthDate != null) {
            isSameBirthDate = isSameGender && birthDate.isEqual(compareVal.birthDate)
        } else {
            isSameBirthDate = isSameGender && birthDate == null && compareVal.birthDate == null
        }

        var isSameMiddleName = false
        if (middleName != null && compareVal.middleName != null) {
            isSameMiddleName = isSameBirthDate && middleName.compareTo(compareVal.middleName, true) == 0
        } else {
            isSameMiddleName = isSameBirthDate && middleName == null && compareVal.middleName == null
        }

        var isSameCitizenship = false
        // Safe calls are needed because document may still be null here, although isSameDocument
        // is then already false.
        if (document?.citizenship != null && compareVal.document?.citizenship != null) {
            isSameCitizenship = isSameMiddleName && document.citizenship.compareTo(
                    compareVal.document.citizenship,
                    true
            ) == 0
        } else {
            isSameCitizenship = isSameMiddleName && document?.citizenship == null && compareVal.document?.citizenship == null
        }

        return isSameCitizenship
    }

    companion object {

        class PassengerGenderEnumConverter : PropertyRoomConverter<Passenger.GenderEnum?, String?> {

            override fun convertToDatabaseValue(entityProperty: Passenger.GenderEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Passenger.GenderEnum? {
                // Returns early so that fromValue only gets a non-null string.
                if (databaseValue == null) return null
                return Passenger.GenderEnum.fromValue(databaseValue)
            }
        }

    }
}
