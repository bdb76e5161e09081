/*
 * Carries one wagon's descriptive fields and its optional seat scheme as a plain data holder, and
 * nests two converters that turn the nullable type and vip enums into their string values and
 * back.
 */
package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter

data class WagonDataEntity(

    // Wagon
    val number: String,
    val type: Wagon.TypeEnum?,
    val displayType: String,
    val owner: String,

    val twoStorey: Boolean,
    val suburban: Boolean,
    val animals: Boolean,
    val vip: Wagon.VipEnum?,
    val serviceClass: String,
    val serviceClassByUFS: String,
    val interServiceClass: String,
    val description: String,

    // Scheme
    val scheme: SchemeDataEntity?,

    val isSpecialSaleMode: Boolean

) {

    companion object {

        /**
         * Stores a wagon type by its value string; a null on either side maps straight to null
         * without calling the enum.
         */
        class WagonTypeEnumConverter :
            PropertyRoomConverter<Wagon.TypeEnum, String> {
            override fun convertToEntityProperty(databaseValue: String?): Wagon.TypeEnum? {
                return databaseValue?.run { Wagon.TypeEnum.fromValue(databaseValue) }
            }

            override fun convertToDatabaseValue(entityProperty: Wagon.TypeEnum?): String? {
                return entityProperty?.run { entityProperty.value }
            }
        }

        /**
         * Same mapping for the vip enum: a stored string becomes the enum through fromValue, and
         * the enum is written back as its value.
         */
        class VipEnumConverter : PropertyRoomConverter<Wagon.VipEnum, String> {
            override fun convertToEntityProperty(databaseValue: String?): Wagon.VipEnum? {
                return databaseValue?.run { Wagon.VipEnum.fromValue(databaseValue) }
            }

            override fun convertToDatabaseValue(entityProperty: Wagon.VipEnum?): String? {
                return entityProperty?.run { entityProperty.value }
            }
        }
    }

}
