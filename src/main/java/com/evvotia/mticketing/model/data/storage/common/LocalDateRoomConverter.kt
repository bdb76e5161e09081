/*
 * Stores a Joda LocalDate as the epoch milliseconds of its UTC midnight, and null maps to null
 * both ways.
 */
package com.evvotia.mticketing.model.data.storage.common

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class LocalDateRoomConverter : PropertyRoomConverter<LocalDate?, Long?> {
    override fun convertToEntityProperty(databaseValue: Long?): LocalDate? {
        if (databaseValue == null) {
            return null
        }
        // Reading back in UTC keeps the round trip exact: 1970-01-02 is stored as 86400000 and
        // read back as 1970-01-02.
        return LocalDate(databaseValue, DateTimeZone.UTC)
    }

    override fun convertToDatabaseValue(entityProperty: LocalDate?): Long? {
        return entityProperty?.toDateTimeAtStartOfDay(DateTimeZone.UTC)?.millis
    }
}
