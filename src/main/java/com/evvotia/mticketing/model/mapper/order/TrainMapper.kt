/*
 * Converts an API train and its stations into the data entities stored for an order. mapToData
 * copies the train fields and builds departure and arrival events from each event's city, station
 * and local date, using the Station.toData extension for the station.
 */
package com.evvotia.mticketing.model.mapper.order

import com.evvotia.mticketing.api18.model.Station
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.api18.model.TrainEvent
import com.evvotia.mticketing.entity.order.data.room.StationDataEntity
import com.evvotia.mticketing.entity.order.data.room.TrainDataEntity
import com.evvotia.mticketing.entity.order.data.room.TrainEventDataEntity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

object TrainMapper {

    /**
     * timeBeforeDeparture is multiplied by 1000, so 90 becomes 90000. Each event's date,
     * timeOffset and timeZone are set to empty strings rather than read from the API, and a null
     * carriers list becomes a new empty list.
     */
    fun mapToData(train: Train): TrainDataEntity = TrainDataEntity(
        id = train.id.defaultValueIfNull(),
        number = train.number.defaultValueIfNull(),
        title = train.title.defaultValueIfNull(),
        duration = train.duration.defaultValueIfNull(),
        directionGroup = train.directionGroup,
        timeBeforeDeparture = train.timeBeforeDeparture.defaultValueIfNull() * 1000L,
        departure = TrainEventDataEntity(
            cityOfStation = train.departure.city.defaultValueIfNull(),
            station = train.departure.station.toData(),
            localDate = train.departure.localDate.defaultValueIfNull(),
            date = "",
            timeOffsetType = TrainEvent.TimeOffsetTypeEnum.LOCAL ?: TrainEvent.TimeOffsetTypeEnum.MOSCOW,
            timeOffset = "",
            timeZone = ""
        ),
        arrival = TrainEventDataEntity(
            cityOfStation = train.arrival.city.defaultValueIfNull(),
            station = train.arrival.station.toData(),
            localDate = train.arrival.localDate.defaultValueIfNull(),
            date = "",
            timeOffsetType = TrainEvent.TimeOffsetTypeEnum.LOCAL,
            timeOffset = "",
            timeZone = ""
        ),
        carriers = train.carriers ?: arrayListOf()
    )

    /**
     * Copies code and name unchanged, with no defaults applied.
     */
    fun Station.toData(): StationDataEntity = StationDataEntity(
        code = code,
        name = name
    )
}
