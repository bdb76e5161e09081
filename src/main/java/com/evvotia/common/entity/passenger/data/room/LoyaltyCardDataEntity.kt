/*
 * Holds a loyalty card's number and API type, with a nested converter that maps the type enum to
 * its string value and back for storage.
 */
package com.evvotia.common.entity.passenger.data.room

import com.evvotia.common.api18.model.LoyaltyCard
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

/**
 * Данные скидочной карты
 */
data class LoyaltyCardDataEntity(
        val number : String,
        val type : LoyaltyCard.TypeEnum
)

{

    companion object {

        /**
         * Для хранения значения-enum'а
         */
        class LoyaltyCardTypeEnumConverter : PropertyRoomConverter<LoyaltyCard.TypeEnum, String> {

            /**
             * A null property becomes a null column; otherwise the enum's value string is stored.
             */
            override fun convertToDatabaseValue(entityProperty: LoyaltyCard.TypeEnum?): String? {
                return entityProperty?.value
            }

            /**
             * A null column stays null; any other string is resolved through the enum's fromValue.
             */
            override fun convertToEntityProperty(databaseValue: String?): LoyaltyCard.TypeEnum? {
                return if (databaseValue == null) null else LoyaltyCard.TypeEnum.fromValue(databaseValue)
            }

        }

    }

}
