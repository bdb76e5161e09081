/*
 * Converts an API Train into the TrainDataEntity stored by Room. Departure and arrival each become
 * a TrainEventDataEntity, and the Station.toData extension converts the station of each.
 */
package com.evvotia.common.model.mapper.order

import com.evvotia.common.api18.model.Station
import com.evvotia.common.api18.model.Train
import com.evvotia.common.api18.model.TrainEvent
import com.evvotia.common.entity.order.data.room.StationDataEntity
import com.evvotia.common.entity.order.data.room.TrainDataEntity
import com.evvotia.common.entity.order.data.room.TrainEventDataEntity
import com.evvotia.common.mvp.common.defaultValueIfNull

object TrainMapper {

    /**
     * timeBeforeDeparture is multiplied by 1000, so 90 becomes 90000. Departure and arrival both
     * keep only city, station and localDate. The three offset strings are set to "" and
     * timeOffsetType is always LOCAL, so any offset the API sent is not stored. train.departure
     * and train.arrival are read without safe calls, so they are never null here. A null carriers
     * list becomes a new empty ArrayList.
     */
    fun mapToData(train: Train): TrainDataEntity {
        return TrainDataEntity(
                id = train.id.defaultValueIfNull(),
                number = train.number.defaultValueIfNull(),
                title = train.title.defaultValueIfNull(),
                duration = train.duration.defaultValueIfNull(),
                directionGroup = train.directionGroup,
                timeBeforeDeparture = train.timeBeforeDeparture.defaultValueIfNull() * 1000L,
                departure = TrainEventDataEntity(
                        city = train.departure.city.defaultValueIfNull(),
                        station = train.departure.station.toData(),
                        date = train.departure.localDate.defaultValueIfNull(),
                        timeOffset = "",
                        timeOffsetType = TrainEvent.TimeOffsetTypeEnum.LOCAL,
                        localOffset = "",
                        moscowOffset = ""
                ),
                arrival = TrainEventDataEntity(
                        city = train.arrival.city.defaultValueIfNull(),
                        station = train.arrival.station.toData(),
                        date = train.arrival.localDate.defaultValueIfNull(),
                        timeOffset = "",
                        timeOffsetType = TrainEvent.TimeOffsetTypeEnum.LOCAL,
                        localOffset = "",
                        moscowOffset = ""
                ),
                carrier = train.carriers ?: ArrayList()
        )
    }

    /**
     * Each of code, name and terminal falls back through defaultValueIfNull, so the station is
     * always non-null even when its fields are missing.
     */
    fun Station.toData(): StationDataEntity {
        return StationDataEntity(
                code = code.defaultValueIfNull(),
                name = name.defaultValueIfNull(),
                terminal = terminal.defaultValueIfNull()
        )
    }
}
