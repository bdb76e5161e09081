/*
 * Stores a LocalDate as the epoch milliseconds of its UTC midnight and reads it back in UTC, so
 * the stored day does not depend on the device zone.
 */
package com.evvotia.common.model.data.storage.common

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class LocalDateRoomConverter : PropertyRoomConverter<LocalDate?, Long?> {

    override fun convertToDatabaseValue(entityProperty: LocalDate?) = entityProperty?.toDateTimeAtStartOfDay(DateTimeZone.UTC)?.millis

    override fun convertToEntityProperty(databaseValue: Long?) =
        databaseValue?.let { LocalDate(it, DateTimeZone.UTC) }
}
