/*
 * Pairs a loyalty card number with its type, and supplies a converter that stores the type as its
 * string value and rebuilds it with fromValue, with null passing through in both directions.
 */
package com.evvotia.mticketing.entity.passenger.data.room

import com.evvotia.mticketing.api18.model.LoyaltyCard
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter

data class LoyaltyCardDataEntity(val number: String,
                                 val type: LoyaltyCard.TypeEnum) {
    companion object {

        class LoyaltyCardTypeEnumConverter : PropertyRoomConverter<LoyaltyCard.TypeEnum?, String?> {

            override fun convertToDatabaseValue(entityProperty: LoyaltyCard.TypeEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): LoyaltyCard.TypeEnum? {
                // Returns early so that fromValue only gets a non-null string.
                if (databaseValue == null) return null
                return LoyaltyCard.TypeEnum.fromValue(databaseValue)
            }
        }

    }
}
