/*
 * Holds one end of a train trip (city, optional station, date and time offsets) and supplies a
 * converter that stores the offset-type enum as its value string and reads it back through
 * fromValue, returning null for null input.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.TrainEvent
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

data class TrainEventDataEntity(
        val city: String,
        val station: StationDataEntity?,
        var date: DateTime,
        val timeOffset: String,
        val timeOffsetType: TrainEvent.TimeOffsetTypeEnum,
        val localOffset: String,
        val moscowOffset: String
) {
    companion object {
        class TimeOffsetTypeEnumConverter : PropertyRoomConverter<TrainEvent.TimeOffsetTypeEnum, String> {
            override fun convertToDatabaseValue(entityProperty: TrainEvent.TimeOffsetTypeEnum?): String? = entityProperty?.value

            override fun convertToEntityProperty(databaseValue: String?): TrainEvent.TimeOffsetTypeEnum? = databaseValue?.let { TrainEvent.TimeOffsetTypeEnum.fromValue(it) }
        }
    }
}
