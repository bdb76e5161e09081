/*
 * Describes a stored user's profile fields with defaults, and nests a converter that maps the
 * gender enum to its string value and back.
 */
package com.evvotia.common.entity.user.data.room

import com.evvotia.common.api18.model.User
import com.evvotia.common.entity.corporate.data.room.CorporateAccountDataEntity
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.LocalDate

/**
 * All fields except corporateAccount have defaults, so callers must always supply
 * corporateAccount, possibly as null.
 */
data class UserDataEntity(
    val id: Long = 0,

    val email: String = "",

    val firstName: String? = null,

    val lastName: String? = null,

    val middleName: String? = null,

    val phone: String? = null,

    val gender: User.GenderEnum? = null,

    val birthDate: LocalDate? = null,

    val cityName: String? = null,

    val cityId: Long? = null,

    val customerId: Long = -1,

    val agreementForBuying: Boolean? = null,

    val agreementForAds: Boolean? = null,

    val corporateAccount: CorporateAccountDataEntity?,
) {
    companion object {
        class UserGenderEnumConverter : PropertyRoomConverter<User.GenderEnum, String> {
            override fun convertToDatabaseValue(entityProperty: User.GenderEnum?): String? {
                // A null gender stays null; otherwise its value string is stored.
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): User.GenderEnum? {
                // Null stays null; any other string is mapped back through fromValue, mirroring
                // convertToDatabaseValue.
                return if (databaseValue != null) User.GenderEnum.fromValue(databaseValue) else null
            }
        }
    }
}
