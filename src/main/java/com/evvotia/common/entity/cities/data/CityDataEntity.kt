/*
 * Holds one city or station record with localized names, codes, range, coordinates, a deleted flag
 * and timestamps. Every property has a default, so it can be built with no arguments, and only
 * direction is read-only.
 */
package com.evvotia.common.entity.cities.data

import com.evvotia.common.domain.models.DirectionType
import org.joda.time.DateTime

/**
 * The suppression covers the literal date numbers in the timestamp defaults. Each withDate call
 * changes only the date, keeping the current time of day and the default zone from DateTime().
 */
@Suppress("MagicNumber")
data class CityDataEntity(
    var id: Long = 0,
    var cityId: String = "",
    var cityNameRu: String = "",
    var stationNameRu: String = "",
    var cityNameEn: String = "",
    var cityNameDe: String = "",
    var countryCode: Long = 0,
    var stationCode: Int = 0,
    var range: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var deleted: Boolean = false,
    var updatedAt: DateTime = DateTime().withDate(1981, 4, 9),
    var createdAt: DateTime = DateTime().withDate(1981, 4, 9),
    val direction: DirectionType? = null
)
