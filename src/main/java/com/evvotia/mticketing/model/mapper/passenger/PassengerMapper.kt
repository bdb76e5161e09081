/*
 * Converts passengers between the API Passenger, the stored PassengerDataEntity and the domain
 * Passenger, and hands the nested document and loyalty card to the two sibling mappers. As in
 * those mappers, the entity is the hub, and the API and domain forms are reached only through it.
 * Converting a single API passenger throws when a required field is missing. The list variant
 * catches those failures for each passenger, so one bad record is logged and skipped instead of
 * failing the whole list. Optional text fields become empty strings, and a missing timestamp
 * becomes the current UTC time.
 */
package com.evvotia.mticketing.model.mapper.passenger

import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.api18.model.Passengers
import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.passenger.domain.Passenger.Gender
import com.evvotia.mticketing.utils.ThrowableHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import com.evvotia.mticketing.api18.model.Passenger as ApiPassenger

/**
 * Маппер для преобразования различных представлений пассажиров
 */

object PassengerMapper {

    /**
     * Surname, first name and gender are required and throw IllegalStateException when missing.
     * The nested document mapping can throw the same way, while a missing loyalty card is allowed
     * and stays null.
     */
    fun mapFromApi(passenger: ApiPassenger): PassengerDataEntity {

        if (passenger.gender == null) throw IllegalStateException("Passenger's sex can't be null")
        if (passenger.lastName == null) throw IllegalStateException("Passenger's surname can't be null")
        if (passenger.firstName == null) throw IllegalStateException("Passenger's name can't be null")

        val middlename = passenger.middleName.orEmpty()

        // A missing updateTime is replaced by the moment of mapping in UTC, and an absent middle
        // name, email or phone becomes an empty string.
        return PassengerDataEntity(
            lastName = passenger.lastName,
            firstName = passenger.firstName,
            middleName = middlename,
            id = passenger.id.toLong(),
            document = PassengerDocumentMapper.mapFromApi(passenger.document),
            loyaltyCard = PassengerLoyaltyCardMapper.mapFromApi(passenger.card),
            birthDate = passenger.birthDate,
            updateDate = passenger.updateTime ?: DateTime(DateTimeZone.UTC),
            gender = passenger.gender!!,
            email = passenger.email.orEmpty(),
            phone = passenger.phone.orEmpty()
        )
    }

    /**
     * Stamps updateDate with the current UTC time unless the caller supplies one. The domain id
     * must be set, because id!! throws NullPointerException when it is null.
     */
    fun mapFromDomain(
        passenger: Passenger,
        updateDate: DateTime = DateTime(DateTimeZone.UTC)
    ): PassengerDataEntity {
        // The birth date is converted to a LocalDate in UTC. A null or unlisted gender is stored
        // as MALE, whereas mapToDomain turns an unlisted gender into null.
        return PassengerDataEntity(
            lastName = passenger.lastName.orEmpty(),
            firstName = passenger.firstName.orEmpty(),
            middleName = passenger.middleName.orEmpty(),
            id = passenger.id!!.toLong(),
            pid = passenger.pid,
            document = PassengerDocumentMapper.mapFromDomain(passenger.document),
            loyaltyCard = PassengerLoyaltyCardMapper.mapFromDomain(passenger.loyalityCard),
            birthDate = passenger.birthDate?.let { LocalDate(it, DateTimeZone.UTC) },
            updateDate = updateDate,
            gender = when (passenger.gender) {
                Gender.MALE -> ApiPassenger.GenderEnum.MALE
                Gender.FEMALE -> ApiPassenger.GenderEnum.FEMALE
                else -> ApiPassenger.GenderEnum.MALE
            },
            email = passenger.email.orEmpty(),
            phone = passenger.phone.orEmpty()
        )
    }

    fun mapListFromDomain(passengers: List<Passenger>): List<PassengerDataEntity> {
        val mappedPassengers = ArrayList<PassengerDataEntity>()

        passengers.forEach { mappedPassengers += mapFromDomain(it) }

        return mappedPassengers
    }

    fun mapListFromListApi(passengers: List<ApiPassenger>): List<PassengerDataEntity> {

        val passengersList = ArrayList<PassengerDataEntity>()

        // Each passenger is mapped inside its own try block, so a failure is logged and only that
        // passenger is left out of the result.
        passengers.forEach { rawPassenger ->
            try {
                val passenger = mapFromApi(rawPassenger)
                // Пассажиры без документа или с паспортом моряка не отображаются
                if(passenger.document != null && passenger.document?.type != Document.TypeEnum.PASSPORT_SEAMAN) {
                    passengersList.add(passenger)
                }
            } catch (e: IllegalStateException) {
                ThrowableHelper.logError(e, true)
            } catch (e: Exception) {
                // Exceptions other than IllegalStateException are logged the same way, so the loop
                // still moves on to the next passenger.
                ThrowableHelper.logError(e, true)
            }
        }

        return passengersList
    }

    fun mapListToApi(passengers: List<PassengerDataEntity>): Passengers {
        val mappedPassengers = Passengers()
        passengers.forEach { mappedPassengers.add(mapToApi(it)) }
        return mappedPassengers
    }

    fun mapListToDomain(passengers: List<PassengerDataEntity>): List<Passenger> {
        val mappedPassengers: ArrayList<Passenger> = ArrayList(passengers.size)
        passengers.forEach { mappedPassengers.add(mapToDomain(it)) }
        return mappedPassengers
    }

    /**
     * Copies the fields one to one; pid is not carried into the API model.
     */
    fun mapToApi(passenger: PassengerDataEntity): ApiPassenger {
        val mappedPassenger = ApiPassenger()
        mappedPassenger.lastName = passenger.lastName
        mappedPassenger.firstName = passenger.firstName
        mappedPassenger.middleName = passenger.middleName
        mappedPassenger.id = passenger.id
        mappedPassenger.document = PassengerDocumentMapper.mapToApi(passenger.document)
        mappedPassenger.card = PassengerLoyaltyCardMapper.mapToApi(passenger.loyaltyCard)
        mappedPassenger.birthDate = passenger.birthDate
        mappedPassenger.updateTime = passenger.updateDate
        mappedPassenger.gender = passenger.gender
        mappedPassenger.email = passenger.email
        mappedPassenger.phone = passenger.phone
        return mappedPassenger
    }

    fun mapToDomain(passenger: PassengerDataEntity): Passenger {
        val mappedPassenger = Passenger()
        mappedPassenger.lastName = passenger.lastName
        mappedPassenger.firstName = passenger.firstName
        mappedPassenger.middleName = passenger.middleName
        // The stored Long id is narrowed to the domain's Int with toInt.
        mappedPassenger.id = passenger.id.toInt()
        mappedPassenger.pid = passenger.pid
        mappedPassenger.document = PassengerDocumentMapper.mapToDomain(passenger.document)
        mappedPassenger.loyalityCard = PassengerLoyaltyCardMapper.mapToDomain(passenger.loyaltyCard)
        // The stored day becomes a Date at 00:00 UTC of that same day, whatever the default time
        // zone is, because the zone is passed explicitly.
        mappedPassenger.birthDate = passenger.birthDate?.toDateTimeAtStartOfDay(DateTimeZone.UTC)?.toDate()
        // Genders other than MALE and FEMALE become null here.
        mappedPassenger.gender = when (passenger.gender) {
            ApiPassenger.GenderEnum.MALE -> Gender.MALE
            ApiPassenger.GenderEnum.FEMALE -> Gender.FEMALE
            else -> null
        }
        mappedPassenger.email = passenger.email.orEmpty()
        mappedPassenger.phone = passenger.phone.orEmpty()
        // The domain keeps the update time as epoch milliseconds taken from the stored DateTime.
        mappedPassenger.updateTime = passenger.updateDate.millis
        return mappedPassenger
    }
}
