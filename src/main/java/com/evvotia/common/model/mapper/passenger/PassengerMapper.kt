/*
 * Converts passengers between the API model, the stored data entity and the domain model; every
 * method either produces or consumes the data entity. Scalar fields are copied or reformatted
 * here, while document and loyalty card conversion goes to the matching document and card mappers.
 * The list methods run the single-item methods in input order, and only the API-to-entity list
 * skips items that fail.
 */
package com.evvotia.common.model.mapper.passenger

import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.api18.model.Passenger.GenderEnum as Gender
import com.evvotia.common.api18.model.Passengers
import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.common.utils.ThrowableHelper
import java.util.ArrayList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

object PassengerMapper {

    /**
     * Gender, last name and first name must be present, or an IllegalStateException is thrown, and
     * a missing id fails at the !! with a NullPointerException. A missing middle name, email or
     * phone becomes an empty string, and a missing update time becomes the current UTC instant.
     */
    fun mapFromApi(passenger: Passenger): PassengerDataEntity {
        val sex = passenger.gender ?: throw IllegalStateException("Passenger's sex can't be null")
        val surname = passenger.lastName ?: throw IllegalStateException("Passenger's surname can't be null")
        val paxName = passenger.firstName ?: throw IllegalStateException("Passenger's name can't be null")
        passenger.apply {
            // The return sits inside apply, so it leaves mapFromApi itself; the unqualified names
            // here read the API passenger's properties.
            return PassengerDataEntity(
                firstName = paxName,
                id = id!!,
                lastName = surname,
                middleName = middleName.orEmpty(),
                gender = gender,
                birthDate = birthDate,
                email = email.orEmpty(),
                phone = phone.orEmpty(),
                millitaryCategory = militaryCategory,
                dateOfDuty = militaryServiceDate,
                updateDate = updateTime ?: DateTime(DateTimeZone.UTC),
                isDeleted = false,
                document = PassengerDocumentMapper.mapFromApi(document),
                loyaltyCard = PassengerLoyaltyCardMapper.mapFromApi(card)
            )
        }
    }

    /**
     * Null names, email and phone become empty strings, and the entity always starts as not
     * deleted; updateDate defaults to the current UTC time.
     */
    fun mapFromDomain(passenger: com.evvotia.common.entity.passenger.domain.Passenger, updateDate: DateTime = DateTime(DateTimeZone.UTC)): PassengerDataEntity =
        passenger.run {
            // birthDate is read as a UTC calendar date, so a Date at 1990-05-01T00:00Z becomes
            // LocalDate 1990-05-01.
            PassengerDataEntity(id = id.toLong(),
                lastName = lastName ?: "",
                firstName = firstName ?: "",
                middleName = middleName ?: "",
                pid = pid,
                document = PassengerDocumentMapper.mapFromDomain(document),
                loyaltyCard = PassengerLoyaltyCardMapper.mapFromDomain(loyalityCard),
                birthDate = birthDate?.let { LocalDate(it, DateTimeZone.UTC) },
                gender = when (gender) {
                    // Only FEMALE maps to FEMALE; any other value, including null, becomes MALE,
                    // so a passenger with no gender comes back from mapToDomain as MALE.
                    com.evvotia.common.entity.passenger.domain.Passenger.Gender.FEMALE -> Gender.FEMALE
                    else -> Gender.MALE
                },
                updateDate = updateDate,
                isDeleted = false,
                email = email ?: "",
                phone = phone ?: "",
                millitaryCategory = millitaryCategory,
                dateOfDuty = dateOfDuty?.let { DateTime(dateOfDuty) }
            )
        }

    /**
     * Each passenger is mapped on its own, and a failure is logged and skipped, so the result can
     * be shorter than the input. For example, three passengers where the second lacks a last name
     * yield two entities, kept in their original order.
     */
    fun mapListFromListApi(passengers: List<Passenger>): List<PassengerDataEntity> {
        val dataEntityList = mutableListOf<PassengerDataEntity>()
        passengers.forEach {
            try {
                dataEntityList.add(mapFromApi(it))
            } catch (e: IllegalStateException) {
                ThrowableHelper.logError(e, true)
            } catch (e: Exception) {
                ThrowableHelper.logError(e, true)
            }
        }
        return dataEntityList
    }

    /**
     * Nothing is caught here, so one failing passenger stops the whole conversion.
     */
    fun mapListToApi(passengers: List<PassengerDataEntity>): Passengers =
            Passengers().apply {
                passengers.forEach {
                    add(mapToApi(it))
                }
            }

    fun mapListToDomain(passengers: List<PassengerDataEntity>): List<com.evvotia.common.entity.passenger.domain.Passenger> {
        val result = ArrayList<com.evvotia.common.entity.passenger.domain.Passenger>(passengers.size)
        for (element in passengers) {
            result.add(mapToDomain(element))
        }
        return result
    }

    fun mapToApi(passenger: PassengerDataEntity): Passenger =
            Passenger().apply {
                lastName = passenger.lastName
                firstName = passenger.firstName
                middleName = passenger.middleName
                id = passenger.id
                document = PassengerDocumentMapper.mapToApi(passenger.document)
                card = PassengerLoyaltyCardMapper.mapToApi(passenger.loyaltyCard)
                birthDate = passenger.birthDate
                updateTime = passenger.updateDate
                gender = passenger.gender
                email = passenger.email
                phone = passenger.phone
                militaryCategory = passenger.millitaryCategory
                militaryServiceDate = passenger.dateOfDuty
            }

    fun mapToDomain(passenger: PassengerDataEntity): com.evvotia.common.entity.passenger.domain.Passenger =
            com.evvotia.common.entity.passenger.domain.Passenger().apply {
                lastName = passenger.lastName
                firstName = passenger.firstName
                middleName = passenger.middleName
                // Long.toInt keeps only the low 32 bits, so an id outside the Int range does not
                // come through unchanged.
                id = passenger.id.toInt()
                pid = passenger.pid
                document = PassengerDocumentMapper.mapToDomain(passenger.document)
                loyalityCard = PassengerLoyaltyCardMapper.mapToDomain(passenger.loyaltyCard)
                // The calendar date becomes midnight UTC, which matches the UTC reading in
                // mapFromDomain, so the date survives a round trip.
                birthDate = passenger.birthDate?.let { date ->
                    val time = date.toDateTimeAtStartOfDay(DateTimeZone.UTC)
                    time.toDate()
                }
                // A null gender, or any value other than MALE and FEMALE, maps to null here.
                gender = when (passenger.gender) {
                    Gender.MALE -> com.evvotia.common.entity.passenger.domain.Passenger.Gender.MALE
                    Gender.FEMALE -> com.evvotia.common.entity.passenger.domain.Passenger.Gender.FEMALE
                    else -> null
                }
                email = passenger.email.orEmpty()
                phone = passenger.phone.orEmpty()
                millitaryCategory = passenger.millitaryCategory
                dateOfDuty = passenger.dateOfDuty?.toDate()
                updateTime = passenger.updateDate.millis
            }
}
