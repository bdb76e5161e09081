/*
 * Converts city records between five forms: database cursor rows, API City objects,
 * CityDataEntity, CityDomainEntity and the UI-facing CityModel. Data moves one way along the
 * chain: a cursor row or API object becomes a data entity, then a domain entity, then a CityModel.
 * At each step the direction (and, for domain entities, moscowTime) is worked out again from the
 * station code's text through a new StationTypeService instance rather than copied. The object
 * keeps no state, so its methods can be called in any order.
 */
package com.evvotia.mticketing.model.mapper.cities

import android.database.Cursor
import com.evvotia.mticketing.api18.model.City
import com.evvotia.mticketing.data.services.common.StationTypeService
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.entity.cities.data.CityDataEntity
import com.evvotia.mticketing.entity.cities.domain.CityDomainEntity
import org.joda.time.DateTime

object CitiesMapper {

    /**
     * Column names that cityDataEntityFromCursor looks up by name; each lookup goes through the
     * index helpers below.
     */
    object Cities {
        const val ID = "id"
        const val CITY_ID = "cityID"
        const val CITY_NAME_RU = "cityNameRu"
        const val STATION_NAME_RU = "stationNameRu"
        const val CITY_NAME_EN = "cityNameEn"
        const val CITY_NAME_DE = "cityNameDe"
        const val COUNTRY_ID = "countryId"
        const val COUNTRY_CODE = "countryCode"
        const val STATION_CODE = "stationCode"
        const val RANGE = "range"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }

    // Missing columns fall back to the first column
    private fun getDouble(cursor: Cursor, colName: String): Double {
        val index = (cursor.getColumnIndex(colName)).let { if (it < 0) 0 else it }
        return cursor.getDouble(index)
    }

    private fun getInt(cursor: Cursor, colName: String): Int {
        val index = (cursor.getColumnIndex(colName)).let { if (it < 0) 0 else it }
        return cursor.getInt(index)
    }

    private fun getLong(cursor: Cursor, colName: String): Long {
        val index = (cursor.getColumnIndex(colName)).let { if (it < 0) 0 else it }
        return cursor.getLong(index)
    }

    private fun getString(cursor: Cursor, colName: String): String? {
        val index = (cursor.getColumnIndex(colName)).let { if (it < 0) 0 else it }
        return cursor.getString(index)
    }

    /**
     * Builds a data entity from the cursor's current row without moving the cursor, so the caller
     * must position it first. Null text columns become empty strings.
     */
    fun cityDataEntityFromCursor(cursor: Cursor): CityDataEntity {
        val cityId: String = getString(cursor, Cities.CITY_ID) ?: ""
        val cityNameRu: String = getString(cursor, Cities.CITY_NAME_RU) ?: ""
        val stationNameRu: String = getString(cursor, Cities.STATION_NAME_RU) ?: ""
        val cityNameEn: String = getString(cursor, Cities.CITY_NAME_EN) ?: ""
        val cityNameDe: String = getString(cursor, Cities.CITY_NAME_DE) ?: ""
        val countryCode: Long = getLong(cursor, Cities.COUNTRY_CODE)
        val stationCode: Int = getInt(cursor, Cities.STATION_CODE)
        val range: Long = getLong(cursor, Cities.RANGE)
        // Station code as decimal text, e.g. 2004000 becomes "2004000"; this string is the only
        // input to getDirectionType below.
        val timezone: String = "${stationCode}"
        val latitude: Double = getDouble(cursor, Cities.LATITUDE)
        val longitude: Double = getDouble(cursor, Cities.LONGITUDE)
        // DateTime() is the current instant and withDate replaces only its year, month and day, so
        // both timestamps keep the current time of day.
        val updatedAt = DateTime().withDate(1981, 4, 9)
        val createdAt = DateTime().withDate(1981, 4, 9)
        val direction: DirectionType = StationTypeService().getDirectionType(timezone)
        // Rows read from a cursor always get id 0 and deleted false, whatever the row holds.
        return CityDataEntity(
            id = 0L,
            cityId = cityId,
            cityNameRu = cityNameRu,
            stationNameRu = stationNameRu,
            cityNameEn = cityNameEn,
            cityNameDe =  cityNameDe,
            countryCode = countryCode,
            stationCode = stationCode,
            range = range,
            latitude = latitude,
            longitude = longitude,
            deleted = false,
            updatedAt = updatedAt,
            createdAt = createdAt,
            direction = direction
        )
    }

    fun map(api: City): CityDataEntity {
        return CityDataEntity(
            id = api.id.toLong(),
            cityId = api.cityId,
            cityNameRu = api.cityNameRu,
            stationNameRu = api.stationNameRu,
            cityNameEn = api.cityNameEn,
            cityNameDe =  api.cityNameDe,
            countryCode = api.countryCode.toLong(),
            stationCode = api.stationCode.toLong().toInt(),
            range = api.range.toLong(),
            latitude = api.latitude.toDouble(),
            longitude = api.longitude.toDouble(),
            deleted = api.isDeleted,
            updatedAt = api.updatedAt,
            createdAt = api.createdAt,
            direction = StationTypeService().getDirectionType("${api.stationCode}")
        )
    }

    /**
     * A null list yields an empty list, null elements are skipped and the others keep their order;
     * e.g. [a, null, b] gives two models.
     */
    fun mapList(cities: MutableList<CityDomainEntity?>?, withStationCode: Boolean): List<CityModel> {
        return ArrayList<CityModel>().apply {
            cities?.forEach { city -> city?.let { add(map(city, withStationCode)) } }
        }
    }

    /**
     * Copies every stored field, but recomputes direction from the station code and sets distance
     * to 0.0. Any distance must therefore be assigned after this call.
     */
    fun map(api: CityDataEntity): CityDomainEntity {
        return CityDomainEntity(
            id = api.id,
            cityId = api.cityId,
            cityNameRu = api.cityNameRu,
            stationNameRu = api.stationNameRu,
            cityNameEn = api.cityNameEn,
            cityNameDe =  api.cityNameDe,
            countryCode = api.countryCode,
            stationCode = api.stationCode,
            range = api.range,
            latitude = api.latitude,
            longitude = api.longitude,
            deleted = api.deleted,
            updatedAt = api.updatedAt,
            createdAt = api.createdAt,
            direction = StationTypeService().getDirectionType("${api.stationCode}"),
            distance = 0.0,
            moscowTime = StationTypeService().isMoscowTime("${api.stationCode}")
        )
    }

    /**
     * title is the station code only when withStationCode is true, e.g. 2004000 stays 2004000 with
     * true and becomes 0 with false. distance is set in also because CityModel takes it as a
     * property, not a constructor argument.
     */
    fun map(domainEntity: CityDomainEntity, withStationCode: Boolean): CityModel {
        return CityModel(
            cityNameRu = domainEntity.cityNameRu,
            cityNameEn = domainEntity.cityNameEn,
            cityNameDe = domainEntity.cityNameDe,
            direction = domainEntity.direction,
            moscowTime = domainEntity.moscowTime,
            title = if (withStationCode) (domainEntity.stationCode) else 0,
            stationCode = domainEntity.stationCode,
            latitude = domainEntity.latitude,
            longitude = domainEntity.longitude
        ).also { cityModel -> cityModel.distance = domainEntity.distance }
    }
}
