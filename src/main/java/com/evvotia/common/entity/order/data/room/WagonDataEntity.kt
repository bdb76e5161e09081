/*
 * Holds a wagon's stored data, including its optional scheme, and supplies two converters that
 * turn the nullable Wagon.VipEnum and Wagon.TypeEnum fields into strings for the database and
 * back. Each converter maps null to null both ways and otherwise writes the enum's value string
 * and reads it back through fromValue.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

data class WagonDataEntity(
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
    val scheme: SchemeDataEntity?,
    val isSpecialSaleMode: Boolean,
    val isPreBooking: Boolean,
) {

    companion object {
        class VipEnumConverter : PropertyRoomConverter<Wagon.VipEnum, String> {
            override fun convertToDatabaseValue(entityProperty: Wagon.VipEnum?): String? {
                return entityProperty?.value
            }

            /**
             * A null column value returns null at once, so fromValue is only ever called with a
             * non-null string.
             */
            override fun convertToEntityProperty(databaseValue: String?): Wagon.VipEnum? {
                if (databaseValue == null) {
                    return null
                }
                return Wagon.VipEnum.fromValue(databaseValue)
            }
        }

        class WagonTypeEnumConverter : PropertyRoomConverter<Wagon.TypeEnum, String> {
            override fun convertToDatabaseValue(entityProperty: Wagon.TypeEnum?): String? {
                return entityProperty?.value
            }

            /**
             * Same null guard as the VIP converter, so fromValue only receives non-null strings.
             */
            override fun convertToEntityProperty(databaseValue: String?): Wagon.TypeEnum? {
                if (databaseValue == null) {
                    return null
                }
                return Wagon.TypeEnum.fromValue(databaseValue)
            }
        }
    }
}
