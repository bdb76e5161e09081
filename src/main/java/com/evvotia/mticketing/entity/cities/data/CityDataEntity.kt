package com.evvotia.mticketing.entity.cities.data

import com.evvotia.mticketing.domain.models.DirectionType
import org.joda.time.DateTime

/**
 * @id - внутренний идентификатор
 * @cityId - идентификатор города
 * @cityNameRu - название на русском
 * @cityNameEn - название на английском
 * @cityNameDe - название на немецком
 * @stationCode - код ЖД станции
 * @countryCode - код страны
 * @range - радиус действия
 * @latitude - широта
 * @longitude - долгота
 * @deleted - статус удаления
 * @updatedAt - дата обновления
 * @createdAt - дата создания
 * @direction - направление
 * @stationNameRu - название станции
 */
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
