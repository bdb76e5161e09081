/*
 * Converts user records among four forms: the API User, the data entity, the domain entity and the
 * UI entity. The methods form a chain: API to data to domain to UI, and back UI to domain to data
 * to API. Birth dates are LocalDate values in the API and data forms and "dd.MM.yyyy" strings in
 * the domain and UI forms. The switch happens only between data and domain. Only
 * mapFromDomainToData carries the corporate account; every other mapping sets it to null or leaves
 * it out.
 */
package com.evvotia.mticketing.model.mapper.user

import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.entity.user.data.room.UserDataEntity
import com.evvotia.mticketing.entity.user.domain.UserDomainEntity
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.mapper.corporate.toData

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object UserMapper {

    /**
     * The phone is trimmed of surrounding whitespace. The API station id becomes the city id,
     * widened to Long. The corporate account always starts as null here.
     */
    fun mapFromUserToData(user: User) = UserDataEntity(
        email = user.email,
        phone = user.phone?.trim(),
        firstName = user.firstName,
        middleName = user.middleName,
        lastName = user.lastName,
        birthDate = user.birthDate,
        cityName = user.city,
        cityId = user.stationId?.toLong(),
        gender = user.gender,
        customerId = user.id,
        agreementForBuying = user.isAgreementForBuying,
        agreementForAds = user.isAgreementForAds,
        corporateAccount = null
    )

    fun mapFromDataToDomain(user: UserDataEntity?): UserDomainEntity? {

        // A null data entity yields a null domain entity.
        if (user == null) return null

        // The birth date is turned into a dd.MM.yyyy string by reading the stored value in UTC.
        // For example, a stored 1990-03-05 becomes "05.03.1990". cityId is narrowed back to Int.
        return UserDomainEntity(
            email = user.email,
            firstName = user.firstName,
            lastName = user.lastName,
            middleName = user.middleName,
            phone = user.phone,
            birthDate = user.birthDate?.let { LocalDate(it, DateTimeZone.UTC).toString("dd.MM.yyyy") },
            gender = user.gender,
            cityId = user.cityId?.toInt(),
            cityName = user.cityName,
            customerId = user.customerId,
            agreementForBuying = user.agreementForBuying,
            agreementForAds = user.agreementForAds,
            corporateAccount = null
        )
    }

    /**
     * Takes a non-null entity. The corporate account is not written to the API user, and the two
     * agreement flags go through their setters.
     */
    fun mapFromDataToUser(userData: UserDataEntity): User = User().apply {
        email = userData.email
        phone = userData.phone
        firstName = userData.firstName
        middleName = userData.middleName
        lastName = userData.lastName
        birthDate = userData.birthDate?.run{ LocalDate(this, DateTimeZone.UTC) }
        city = userData.cityName
        stationId = userData.cityId?.toInt()
        gender = userData.gender
        id = userData.customerId
        setAgreementForBuying(userData.agreementForBuying)
        setAgreementForAds(userData.agreementForAds)
    }

    /**
     * A plain field copy; the UI entity has no corporate account. Null input gives null.
     */
    fun mapFromDomainToUI(user: UserDomainEntity?): UserUIEntity? {

        if (user == null) return null

        return UserUIEntity(
            email = user.email,
            firstName = user.firstName,
            lastName = user.lastName,
            middleName = user.middleName,
            phone = user.phone,
            birthDate = user.birthDate,
            gender = user.gender,
            cityId = user.cityId,
            cityName = user.cityName,
            customerId = user.customerId,
            agreementForBuying = user.agreementForBuying,
            agreementForAds = user.agreementForAds
        )
    }

    /**
     * cityId widens back to Long, and the corporate account is converted with toData().
     */
    fun mapFromDomainToData(user: UserDomainEntity) = UserDataEntity(
            email = user.email,
            firstName = user.firstName,
            lastName = user.lastName,
            middleName = user.middleName,
            phone = user.phone,
            birthDate = user.birthDate?.let {
                // "05.03.1990" parses to 1990-03-05. A string in any other layout, such as
                // "1990-03-05", throws, and the exception is caught so that only the birth date
                // becomes null while the rest of the user still maps.
                try {
                    LocalDate.parse(it, DateTimeFormat.forPattern("dd.MM.yyyy"))
                } catch (e: Exception) {
                    null
                }
            },
            gender = user.gender,
            cityId = user.cityId?.toLong(),
            cityName = user.cityName,
            customerId = user.customerId,
            agreementForBuying = user.agreementForBuying,
            agreementForAds = user.agreementForAds,
            corporateAccount = user.corporateAccount.toData()
    )

    /**
     * Empty first, last and middle names become null; names of only whitespace are kept as given.
     * Phone and birth date pass through unchanged, and the corporate account is set to null.
     */
    fun mapFromUIToDomain(user: UserUIEntity): UserDomainEntity = UserDomainEntity(
        email = user.email,
        firstName = if (user.firstName == "") null else user.firstName,
        lastName = if (user.lastName == "") null else user.lastName,
        middleName = if (user.middleName == "") null else user.middleName,
        phone = user.phone,
        birthDate = user.birthDate,
        gender = user.gender,
        cityId = user.cityId,
        cityName = user.cityName,
        customerId = user.customerId,
        agreementForBuying = user.agreementForBuying,
        agreementForAds = user.agreementForAds,
        corporateAccount = null
    )

}
