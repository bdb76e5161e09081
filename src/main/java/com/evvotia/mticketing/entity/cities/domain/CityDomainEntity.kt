/*
 * Holds one city and its station as a serializable, mutable record with localized names, codes,
 * coordinates, a deleted flag, timestamps, and an optional direction. Every field has a default,
 * so an instance can be built with no arguments.
 */
package com.evvotia.mticketing.entity.cities.domain

import com.evvotia.mticketing.domain.models.DirectionType
import org.joda.time.DateTime
import java.io.Serializable

/**
 * The two timestamps default to a fixed date but keep the current time of day and zone, because
 * withDate replaces only the date. Direction is the one read-only field, so changing it needs
 * copy().
 */
data class CityDomainEntity(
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
        val direction: DirectionType? = null,
        var distance: Double = 0.0,
        var moscowTime: Boolean = false
) : Serializable
