/*
 * Builds the city and station types used across the app's layers. A database cursor row or an API
 * City becomes a CityDataEntity. That becomes a CityDomainEntity, which becomes a CityModel for
 * the UI. Catalog stations skip the entity layers and go straight to CityModel. Each mapping that
 * needs a direction or a Moscow-time flag creates a new StationTypeService and passes it the
 * station code as a string.
 */
package com.evvotia.common.model.mapper.cities

import android.database.Cursor
import com.evvotia.common.api18.model.CatalogStation
import com.evvotia.common.api18.model.CatalogStations
import com.evvotia.common.api18.model.City
import com.evvotia.common.data.services.common.StationTypeService
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.StationModel
import com.evvotia.common.entity.cities.data.CityDataEntity
import com.evvotia.common.entity.cities.domain.CityDomainEntity
import com.evvotia.common.mvp.common.defaultValueIfNull
import org.joda.time.DateTime

object CitiesMapper {

    /**
     * Column names looked up by name in the cursor readers below.
     */
    object Cities {
        const val ID = "id"
        const val COUNTRY_ID = "countryId"
        const val CITY_ID = "cityID"
        const val CITY_NAME_RU = "cityNameRu"
        const val STATION_NAME_RU = "stationNameRu"
        const val CITY_NAME_EN = "cityNameEn"
        const val CITY_NAME_DE = "cityNameDe"
        const val COUNTRY_CODE = "countryCode"
        const val STATION_CODE = "stationCode"
        const val RANGE = "range"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks. That index is replaced by 0, so a
     * missing column reads from the first column instead of throwing.
     */
    private fun getString(cursor: Cursor, colName: String): String? {
        var index = cursor.getColumnIndex(colName)
        if (index < 0) { index = 0 }
        return cursor.getString(index)
    }

    /**
     * The numeric readers use the same column fallback as getString.
     */
    private fun getLong(cursor: Cursor, colName: String): Long {
        var index = cursor.getColumnIndex(colName)
        if (index < 0) { index = 0 }
        return cursor.getLong(index)
    }

    private fun getInt(cursor: Cursor, colName: String): Int {
        var index = cursor.getColumnIndex(colName)
        if (index < 0) { index = 0 }
        return cursor.getInt(index)
    }

    private fun getDouble(cursor: Cursor, colName: String): Double {
        var index = cursor.getColumnIndex(colName)
        if (index < 0) { index = 0 }
        return cursor.getDouble(index)
    }


    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a
     * valid row first. Null text columns become empty strings. The result gets id 0L and is marked
     * not deleted.
     */
    fun cityDataEntityFromCursor(cursor: Cursor): CityDataEntity {
        val cityId = getString(cursor, Cities.CITY_ID).orEmpty()
        val cityNameRu = getString(cursor, Cities.CITY_NAME_RU).orEmpty()
        val stationNameRu = getString(cursor, Cities.STATION_NAME_RU).orEmpty()
        val cityNameEn = getString(cursor, Cities.CITY_NAME_EN).orEmpty()
        val cityNameDe = getString(cursor, Cities.CITY_NAME_DE).orEmpty()
        val countryCode = getLong(cursor, Cities.COUNTRY_CODE)
        val stationCode = getInt(cursor, Cities.STATION_CODE)
        val range = getLong(cursor, Cities.RANGE)
        val latitude = getDouble(cursor, Cities.LATITUDE)
        val longitude = getDouble(cursor, Cities.LONGITUDE)

        // Each stamp takes the current time of day on a fixed calendar date, so rows read from a
        // cursor carry no real update or creation time.
        val updatedAt = DateTime().withDate(1981, 4, 9)
        val createdAt = DateTime().withDate(1981, 4, 9)

        return CityDataEntity(
            0L,
            cityId,
            cityNameRu,
            stationNameRu,
            cityNameEn,
            cityNameDe,
            countryCode,
            stationCode,
            range,
            latitude,
            longitude,
            false,
            updatedAt,
            createdAt,
            direction = StationTypeService().getDirectionType(stationCode.toString())
        )

    }

    fun map(api: City): CityDataEntity {
        return CityDataEntity(
            api.id.toLong(),
            api.cityId,
            api.cityNameRu,
            api.stationNameRu,
            api.cityNameEn,
            api.cityNameDe,
            api.countryCode.toLong(),
            api.stationCode.toLong().toInt(),
            api.range.toLong(),
            api.latitude.toDouble(),
            api.longitude.toDouble(),
            api.isDeleted,
            api.updatedAt,
            api.createdAt,
            direction = StationTypeService().getDirectionType(api.stationCode.toString())
        )
    }

    /**
     * Null input gives an empty list, and null elements are skipped. For example, [a, null, b]
     * yields two models in that order.
     */
    fun mapList(cities: List<CityDomainEntity?>?, withStationCode: Boolean): List<CityModel> {
        val newList = mutableListOf<CityModel>()
        cities?.let { list ->
            for (city in list) {
                city?.let { entity ->
                    newList.add(
                        map(
                            entity, withStationCode
                        )
                    )
                }
            }
        }
        return newList
    }

    /**
     * The distance starts at 0.0. The direction and Moscow-time flag are recomputed from the
     * station code rather than copied from the data entity.
     */
    fun map(api: CityDataEntity): CityDomainEntity {
        return CityDomainEntity(
            api.id,
            api.cityId,
            api.cityNameRu,
            api.stationNameRu,
            api.cityNameEn,
            api.cityNameDe,
            api.countryCode,
            api.stationCode,
            api.range,
            api.latitude,
            api.longitude,
            api.deleted,
            api.updatedAt,
            api.createdAt,
            direction = StationTypeService().getDirectionType(api.stationCode.toString()),
            distance = 0.0,
            moscowTime = StationTypeService().isMoscowTime(api.stationCode.toString())
        )
    }

    /**
     * The second code argument always carries the real station code. The first is zeroed when
     * withStationCode is false. For example, code 2000000 with false gives (0, 2000000).
     */
    fun map(domainEntity: CityDomainEntity, withStationCode: Boolean): CityModel {
        val cityModel = CityModel(
            domainEntity.cityNameRu,
            domainEntity.cityNameEn,
            domainEntity.cityNameDe,
            domainEntity.direction,
            domainEntity.moscowTime,
            if (withStationCode) domainEntity.stationCode else 0,
            domainEntity.stationCode,
            domainEntity.latitude,
            domainEntity.longitude
        )
        // Distance is not a constructor argument, so it is copied after construction.
        cityModel.distance = domainEntity.distance
        return cityModel
    }

    /**
     * A null catalog or a null stations list gives null. This differs from mapList, which returns
     * an empty list.
     */
    fun map(catalogStations: CatalogStations?): List<CityModel>? {
        return catalogStations?.stations
            ?.map { map(it) }
    }

    /**
     * A missing station code leaves the model's code null, so the "0" fallback below gives station
     * code 0. The station is built with an empty third field, a null fourth field and true as its
     * flag.
     */
    fun map(catalogStation: CatalogStation): CityModel {
        val stationModel = StationModel(
            catalogStation.code?.let { it.toString().defaultValueIfNull("") },
            catalogStation.name,
            "",
            null,
            true
        )
        val cityModel = CityModel(stationModel)
        // Both code fields get the same value here, unlike the withStationCode variant. A code
        // string that is not a whole number makes toInt throw NumberFormatException.
        cityModel.stationCode = (stationModel.code ?: "0").toInt()
        cityModel.stationCodeForPrices = (stationModel.code ?: "0").toInt()
        // Latitude and longitude go through defaultValueIfNull with 0.0.
        cityModel.lat = catalogStation.latitude.defaultValueIfNull(0.0)
        cityModel.lon = catalogStation.longitude.defaultValueIfNull(0.0)
        return cityModel
    }
}
