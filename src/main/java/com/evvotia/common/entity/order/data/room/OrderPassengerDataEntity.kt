/*
 * Describes a passenger saved with an order and linked to it by orderId. It carries an embedded
 * document, an optional loyalty card and Joda birth and update dates. A nested converter stores
 * the gender enum as its string value and rebuilds it on read, so the column holds plain text
 * rather than an ordinal.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.common.entity.passenger.data.room.LoyaltyCardDataEntity
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

import org.joda.time.DateTime
import org.joda.time.LocalDate

data class OrderPassengerDataEntity(
    val id: Long,
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val isDeleted: Boolean,
    val isDebugOnly: Boolean,
    val gender: Passenger.GenderEnum?,
    val birthDate: LocalDate?,
    val updateDate: DateTime?,
    val isCorporate: Boolean,
    val document: DocumentDataEntity,
    val loyaltyCard: LoyaltyCardDataEntity?,
    val orderId: Long,
) {

    companion object {
        class PassengerGenderEnumConverter : PropertyRoomConverter<Passenger.GenderEnum?, String?> {
            override fun convertToDatabaseValue(entityProperty: Passenger.GenderEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Passenger.GenderEnum? {
                // A null column short-circuits to null without calling fromValue. Any other string
                // goes to GenderEnum.fromValue, and that method alone decides what an unrecognised
                // value yields.
                return databaseValue?.let { Passenger.GenderEnum.fromValue(it) }
            }
        }
    }
}
