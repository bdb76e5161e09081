/*
 * Holds one passenger's stored personal data, contact details and military record, along with
 * Room-style converters that map the Passenger gender and military category enums to their string
 * values and back. There are two notions of equality. The override of equals and hashCode compares
 * every field exactly, including pid and updateDate. The overload equals(PassengerDataEntity)
 * compares only personal data, ignoring case. Because a PassengerDataEntity argument makes Kotlin
 * pick the overload, equalsById and equalsCheckId both build on the personal-data comparison.
 */
package com.evvotia.common.entity.passenger.data.room

import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * document has no default, so every constructor call must pass it, even as null; pid and the
 * contact and military fields are var and can be reassigned after construction.
 */
data class PassengerDataEntity (
    var pid: Long = 0L,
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
    val loyaltyCard: LoyaltyCardDataEntity? = null,
    var email: String? = null,
    var phone: String? = null,
    var millitaryCategory: Passenger.MilitaryCategoryEnum? = null,
    var dateOfDuty: DateTime? = null
    ){
    companion object{
        /**
         * A null value maps to null in both directions; any non-null string is handed to
         * fromValue, and a non-null enum is stored as its value string.
         */
        class PassengerGenderEnumConverter : PropertyRoomConverter<Passenger.GenderEnum, String> {
            override fun convertToDatabaseValue(entityProperty: Passenger.GenderEnum?): String? {
                return entityProperty?.value
            }
            override fun convertToEntityProperty(databaseValue: String?): Passenger.GenderEnum? {
                return if(databaseValue == null) null else Passenger.GenderEnum.fromValue(databaseValue)
            }
        }
        /**
         * Follows the same null-to-null rule as the gender converter, for the military category
         * enum.
         */
        class MilitaryCategotyEnumConverter : PropertyRoomConverter<Passenger.MilitaryCategoryEnum, String>{
            override fun convertToDatabaseValue(entityProperty: Passenger.MilitaryCategoryEnum?): String?
            {
                return entityProperty?.value
            }
            override fun convertToEntityProperty(databaseValue: String?): Passenger.MilitaryCategoryEnum?
            {
                return if (databaseValue == null) {
                    null
                } else {
                    Passenger.MilitaryCategoryEnum.fromValue(databaseValue)
                }
            }
        }
    }

    /**
     * A nonzero id decides alone, so ids 42 and 42 match even when the names differ. Only when
     * this.id is 0, the default, does the personal-data overload run. The check is one-sided: id
     * 42 against id 0 compares ids and gives false.
     */
    fun equalsById(compareVal: PassengerDataEntity): Boolean{
        return (if (this.id != 0L) {
            (compareVal.id == this.id)
        } else {
            (this.equals(compareVal))
        })
    }

    /**
     * This is true only for the same person under a different pid: matching personal data with pid
     * 5 against pid 7 gives true, while pid 5 against pid 5 gives false.
     */
    fun equalsCheckId(compareVal: PassengerDataEntity): Boolean{
        return (
            (this.equals(compareVal)) && (compareVal.pid != this.pid)
            )
    }

    // Compares personal data (names, document, gender, birth date etc.) ignoring case; a missing
    // military category counts the same as NONE.
    fun equals(compareVal: PassengerDataEntity): Boolean{
        var equalAll: Boolean

        // Both documents must be present, otherwise the result is false whatever the other fields
        // hold. First and last name, document type value and document number are each compared
        // ignoring case.
        equalAll =
            (!((document == null) || (compareVal.document == null)) &&
            (firstName.compareTo(compareVal.firstName, true) == 0) &&
            (lastName.compareTo(compareVal.lastName, true) == 0) &&
            (document.type.value.compareTo(compareVal.document.type.value, true) == 0) &&
            (document.number.compareTo(compareVal.document.number, true) == 0))

        // Each optional field below follows one rule: it matches when both sides are present and
        // equal, or when both are null; one null against one value fails.
        equalAll =
            if((gender != null) && (compareVal.gender != null)) {
                equalAll && (gender.value.compareTo((compareVal.gender.value), true) == 0)
            } else {
                equalAll && (gender == null) && (compareVal.gender == null)
            }

        equalAll =
            if((birthDate != null) && (compareVal.birthDate != null)) {
                equalAll && birthDate.isEqual(compareVal.birthDate)
            } else {
                equalAll && (birthDate == null) && (compareVal.birthDate == null)
            }

        equalAll =
            if((middleName != null) && (compareVal.middleName != null)) {
                equalAll && (middleName.compareTo(compareVal.middleName, true) == 0)
            } else {
                equalAll && (middleName == null) && (compareVal.middleName == null)
            }

        // When either document is null, equalAll is already false from the first step, so this
        // branch only matters for citizenship itself.
        equalAll =
            if((document != null) && (compareVal.document != null) &&
                (document.citizenship != null) && (compareVal.document.citizenship != null)
                ) {
                equalAll && (document.citizenship.compareTo(compareVal.document.citizenship, true) == 0)
            } else {
                equalAll && (this.document?.citizenship == null) && (compareVal.document?.citizenship == null)
            }

        // A missing category counts the same as NONE, so null against NONE passes through the else
        // branch as equal, while NONE against NONE is compared by value in the first branch.
        equalAll =
            if((millitaryCategory != null) && (compareVal.millitaryCategory != null)) {
                equalAll && (millitaryCategory!!.value.compareTo((compareVal.millitaryCategory!!.value), true) == 0)
            } else {
                equalAll &&
                    (millitaryCategory == null || millitaryCategory == Passenger.MilitaryCategoryEnum.NONE) &&
                    (compareVal.millitaryCategory == null || compareVal.millitaryCategory == Passenger.MilitaryCategoryEnum.NONE)
            }

        equalAll =
            if((dateOfDuty != null) && (compareVal.dateOfDuty != null)) {
                // DateTime.compareTo compares only the instant, so the same moment in two time
                // zones matches here, unlike the strict equals override, where Joda's equals also
                // compares the chronology.
                equalAll && (dateOfDuty!!.compareTo(compareVal.dateOfDuty!!) == 0)
            } else {
                equalAll && (dateOfDuty == null) && (compareVal.dateOfDuty == null)
            }
        return ((equalAll))
    }

    /**
     * This is strict, case-sensitive equality over every field. Two copies of the same person
     * differ here if their pid, isDeleted flag or updateDate differ.
     */
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(javaClass != other?.javaClass) return false

        other as PassengerDataEntity
        if(pid != other.pid) return false

        if(lastName != other.lastName) return false

        if(firstName != other.firstName) return false

        if(middleName == null){
            if(other.middleName != null) return false
        }
        else if(middleName != other.middleName) return false

        if(id != other.id) return false

        if(isDeleted != other.isDeleted) return false

        if(isDebugOnly != other.isDebugOnly) return false

        if(gender == null){
            if(other.gender != null) return false
        }
        else if(gender != other.gender) return false

        if(birthDate == null){
            if(other.birthDate != null) return false
        }
        else if(birthDate != other.birthDate) return false

        // updateDate defaults to the time of construction, so two otherwise identical
        // default-built entities made at different moments are unequal.
        if(updateDate != other.updateDate) return false

        if(isCorporate != other.isCorporate) return false

        if(document == null){
            if(other.document != null) return false
        }
        else if(document != other.document) return false

        if(loyaltyCard == null){
            if(other.loyaltyCard != null) return false
        }
        else if(loyaltyCard != other.loyaltyCard) return false

        if(email == null){
            if(other.email != null) return false
        }
        else if(email != other.email) return false

        if(phone == null){
            if(other.phone != null) return false
        }
        else if(phone != other.phone) return false

        if(millitaryCategory == null){
            if(other.millitaryCategory != null) return false
        }
        else if(millitaryCategory != other.millitaryCategory) return false

        if(dateOfDuty == null){
            if(other.dateOfDuty != null) return false
        }
        else if(dateOfDuty != other.dateOfDuty) return false

        return true
    }

    /**
     * The hash mixes the same fields as the strict equals, in the same order, with the multiplier
     * 31. Kotlin's hashCode on a null receiver gives 0, so null fields add 0. The result is
     * consistent with the override but not with the personal-data overload.
     */
    override fun hashCode(): Int {
        var result = pid.hashCode()

        result = 31* result + lastName.hashCode()
        result = 31* result + firstName.hashCode()
        result = 31* result + middleName.hashCode()
        result = 31* result + id.hashCode()
        result = 31* result + isDeleted.hashCode()
        result = 31* result + isDebugOnly.hashCode()
        result = 31* result + gender.hashCode()
        result = 31* result + birthDate.hashCode()
        result = 31* result + updateDate.hashCode()
        result = 31* result + isCorporate.hashCode()
        result = 31* result + document.hashCode()
        result = 31* result + loyaltyCard.hashCode()
        result = 31* result + email.hashCode()
        result = 31* result + phone.hashCode()
        result = 31* result + millitaryCategory.hashCode()
        result = 31* result + dateOfDuty.hashCode()

        return result
    }
}
