/*
 * Holds a stored train with its departure and arrival events, and supplies converters that turn
 * its carrier list and direction enum into strings for a database column and back. Each converter
 * returns null for null input in both directions.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Train
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

data class TrainDataEntity(
        val id: String,
        val number: String,
        val title: String,
        val duration: Int,
        val directionGroup: Train.DirectionGroupEnum?,
        val departure: TrainEventDataEntity,
        val arrival: TrainEventDataEntity,
        val carrier: List<String>,
        val timeBeforeDeparture: Long
) {
    companion object {
        // Stores the carrier list as one comma-separated string
        class CarriersConverter : PropertyRoomConverter<List<String>, String> {
            /**
             * The default joinToString separator is ", ", so [A, B] is stored as "A, B";
             * convertToEntityProperty splits on commas and trims each piece, giving back [A, B].
             */
            override fun convertToDatabaseValue(entityProperty: List<String>?): String? = entityProperty?.joinToString()

            override fun convertToEntityProperty(databaseValue: String?): MutableList<String>? = databaseValue
                    ?.split(",")?.map { it.trim() }
                    ?.toMutableList()
        }

        class DirectionGroupEnumConverter : PropertyRoomConverter<Train.DirectionGroupEnum, String> {
            /**
             * Stores the enum's value string, and reading maps it back through fromValue.
             */
            override fun convertToDatabaseValue(entityProperty: Train.DirectionGroupEnum?): String? = entityProperty?.value

            override fun convertToEntityProperty(databaseValue: String?): Train.DirectionGroupEnum? = databaseValue?.let { Train.DirectionGroupEnum.fromValue(it) }
        }
    }
}
