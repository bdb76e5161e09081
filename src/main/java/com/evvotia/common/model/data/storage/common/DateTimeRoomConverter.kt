/*
 * Converts a Joda DateTime to epoch milliseconds and back, passing nulls through; every value read
 * back carries the UTC zone.
 */
package com.evvotia.common.model.data.storage.common

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeRoomConverter : PropertyRoomConverter<DateTime?, Long?> {

    override fun convertToDatabaseValue(entityProperty: DateTime?) = entityProperty?.withZone(DateTimeZone.UTC)?.millis

    override fun convertToEntityProperty(databaseValue: Long?) =
        databaseValue?.let { DateTime(it).withZone(DateTimeZone.UTC) }
}
