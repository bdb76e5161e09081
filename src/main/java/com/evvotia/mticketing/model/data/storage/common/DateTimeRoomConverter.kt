/*
 * Converts a Joda DateTime to and from epoch milliseconds for storage, and null passes through as
 * null both ways.
 */
package com.evvotia.mticketing.model.data.storage.common

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeRoomConverter : PropertyRoomConverter<DateTime?, Long?> {
    override fun convertToEntityProperty(databaseValue: Long?): DateTime? {
        if (databaseValue == null) {
            return null
        }
        // Only the instant survives: a value stored from a +03:00 zone comes back with the same
        // millis but in UTC.
        return DateTime(databaseValue).withZone(DateTimeZone.UTC)
    }

    override fun convertToDatabaseValue(entityProperty: DateTime?): Long? {
        return entityProperty?.withZone(DateTimeZone.UTC)?.millis
    }
}
