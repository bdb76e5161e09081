/*
 * Converts user records between four forms: the API User model, the stored data entity, the domain
 * entity and the UI entity. The API and data forms hold the birth date as a Joda LocalDate. The
 * domain and UI forms hold it as "dd.MM.yyyy" text, so the data-to-domain and domain-to-data
 * conversions must use the same pattern. Every conversion into a data entity passes 0L as the
 * first argument and null as the last.
 */
package com.evvotia.common.model.mapper.user

import com.evvotia.common.api18.model.User
import com.evvotia.common.entity.user.data.room.UserDataEntity
import com.evvotia.common.entity.user.domain.UserDomainEntity
import com.evvotia.common.entity.user.ui.UserUIEntity

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object UserMapper {
    /**
     * Builds an API User from a stored row.
     */
    fun mapFromDataToUser(userData: UserDataEntity): User =
            User()
                    .apply {

                        email = userData.email
                        phone = userData.phone

                        firstName = userData.firstName
                        middleName = userData.middleName
                        lastName = userData.lastName

                        // The stored birth date is read in UTC rather than in the device's default
                        // zone.
                        birthDate = userData.birthDate?.let { LocalDate(it, DateTimeZone.UTC) }
                        city = userData.cityName
                        // The city id is narrowed to Int and sent as stationId. customerId becomes
                        // the User id.
                        stationId = userData.cityId?.toInt()
                        gender = userData.gender
                        id = userData.customerId
                        isAgreementForBuying = userData.agreementForBuying
                        isAgreementForAds = userData.agreementForAds
                    }


    /**
     * Email and id are asserted with !!, so a User missing either one throws a
     * NullPointerException. The phone is trimmed before storing.
     */
    fun mapFromUserToData(user: User): UserDataEntity =
            UserDataEntity(
                    0L,
                    user.email!!,
                    user.firstName,
                    user.lastName,
                    user.middleName,
                    user.phone?.trim(),
                    user.gender,
                    user.birthDate,
                    user.city,
                    user.stationId?.toLong(),
                    user.id!!,
                    user.isAgreementForBuying,
                    user.isAgreementForAds,
                    null
            )


    /**
     * Null input returns null. The birth date is formatted as text, so 5 March 1990 becomes
     * "05.03.1990".
     */
    fun mapFromDataToDomain(user: UserDataEntity?): UserDomainEntity? {
        if (user == null) return null

        return UserDomainEntity(
                user.email,
                user.firstName,
                user.lastName,
                user.middleName,
                user.phone,
                user.gender,
                user.birthDate?.let { LocalDate(it, DateTimeZone.UTC).toString("dd.MM.yyyy") },
                user.cityId?.toInt(),
                user.cityName,
                user.customerId,
                user.agreementForBuying,
                user.agreementForAds,
                null
        )
    }

    fun mapFromDomainToData(user: UserDomainEntity): UserDataEntity {
        var birthDate: LocalDate? = null
        // An unparsable birth date is stored as missing
        if (user.birthDate != null) try {
            // This pattern matches the one used by mapFromDataToDomain, so "05.03.1990" reads back
            // as 5 March 1990.
            birthDate = LocalDate.parse(user.birthDate, DateTimeFormat.forPattern("dd.MM.yyyy"))
        } catch (e: Exception) {
        }
        return UserDataEntity(
                0L,
                user.email,
                user.firstName,
                user.lastName,
                user.middleName,
                user.phone,
                user.gender,
                birthDate,
                user.cityName,
                user.cityId?.toLong(),
                user.customerId,
                user.agreementForBuying,
                user.agreementForAds,
                null
        )
    }


    /**
     * Null passes through as null. The domain entity's last constructor field has no UI
     * counterpart and is not copied.
     */
    fun mapFromDomainToUI(user: UserDomainEntity?) =
            if (user == null) null
            else
                UserUIEntity(
                        user.email,
                        user.firstName,
                        user.lastName,
                        user.middleName,
                        user.phone,
                        user.gender,
                        user.birthDate,
                        user.cityId,
                        user.cityName,
                        user.customerId,
                        user.agreementForBuying,
                        user.agreementForAds
                )

    /**
     * Empty first, last and middle names become null. Other fields, including an empty phone, are
     * copied unchanged, and the last domain field is set to null.
     */
    fun mapFromUIToDomain(user: UserUIEntity) =
            UserDomainEntity(
                    user.email,
                    if (user.firstName == "") null else user.firstName,
                    if (user.lastName == "") null else user.lastName,
                    if (user.middleName == "") null else user.middleName,
                    user.phone,
                    user.gender,
                    user.birthDate,
                    user.cityId,
                    user.cityName,
                    user.customerId,
                    user.agreementForBuying,
                    user.agreementForAds,
                    null
            )
}
