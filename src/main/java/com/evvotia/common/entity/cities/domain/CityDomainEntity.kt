/*
 * Holds one city or station record with names in three languages, codes, coordinates, flags and
 * timestamps, as a serializable data class where every property has a default.
 */
package com.evvotia.common.entity.cities.domain

import com.evvotia.common.domain.models.DirectionType
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Each default timestamp keeps the current time of day and zone but sets a fixed date, so two
 * default-built instances may not compare equal.
 */
data class CityDomainEntity(
    var id: Long = 0,
    var cityId: String = "",
    var cityNameRu: String = "",
    var stationNameRu: String = "",
    var cityNameEn: String = "",
    var cityNameDe: String = "",
    /**
     * The unique identifying number of the state in which the location is situated
     */
    var countryCode: Long = 0,
    /**
     * The station ID
     */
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
): Serializable
