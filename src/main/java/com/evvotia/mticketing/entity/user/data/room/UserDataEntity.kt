/*
 * Represents a stored user record whose fields mostly default to empty or null, with a nested
 * converter that maps the gender enum to its string value for the database and back.
 */
package com.evvotia.mticketing.entity.user.data.room

import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.entity.corporate.data.room.CorporateAccountDataEntity
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.LocalDate

/**
 * Every field except corporateAccount has a default, so construction must pass at least that
 * argument.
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
    val customerId: Long = -1L,
    val agreementForBuying: Boolean? = null,
    val agreementForAds: Boolean? = null,
    val corporateAccount: CorporateAccountDataEntity?
) {
    companion object {
        class UserGenderEnumConverter : PropertyRoomConverter<User.GenderEnum, String> {
            /**
             * A null gender is stored as null, and a null column reads back as null.
             */
            override fun convertToDatabaseValue(entityProperty: User.GenderEnum?) = entityProperty?.value

            override fun convertToEntityProperty(databaseValue: String?) =
                databaseValue?.let { User.GenderEnum.fromValue(it) }
        }
    }
}
