/*
 * Keeps a local table of cities and answers lookups against it through CitiesDao. initCities wraps
 * initCitiesDB in a Flowable that emits one Success or Failure and then completes. initCitiesDB
 * loads every row into memCache and, when the table is empty, copies rows from a separate SQLite
 * file named databaseUFS_v4.db. Coordinate search widens a bounding box, and name search matches
 * uppercase LIKE patterns across the Russian, English and German name columns. updateCities
 * fetches changes since the stored update time, applies them to the table and then records a new
 * timestamp.
 */
package com.evvotia.common.model.repository.cities

import androidx.sqlite.db.SimpleSQLiteQuery

import android.content.Context

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.Cities
import com.evvotia.common.data.services.GeoFunc
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.StorageException
import com.evvotia.common.data.storage.UfsOpenHelper
import com.evvotia.common.entity.cities.data.CityDataEntity
import com.evvotia.common.entity.cities.domain.CityDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.dao.CitiesDao
import com.evvotia.common.model.data.storage.prefs.LastCitiesUpdateStorage
import com.evvotia.common.model.mapper.cities.CitiesMapper
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.utils.ThrowableHelper

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class CitiesRepository(private val apiService: ApiService, private val citiesDao: CitiesDao) {

    companion object {
        val INITAL_DATE = "01.05.2019"
    }

    /**
     * Snapshot of the DAO rows taken by initCitiesDB; it is cleared first, so a second call
     * replaces the contents rather than appending to them.
     */
    private val memCache = arrayListOf<CityDomainEntity>()
    /**
     * Any exception from initCitiesDB, including the StorageException rethrown by migration,
     * becomes a Failure carrying an InternalException; finally completes the stream on both paths.
     */
    fun initCities() = FlowableCreate { source: FlowableEmitter<Resource<Boolean>> ->

        try {
            initCitiesDB()
            source.onNext(Resource.Success(data = true))
        } catch (exception: Exception) {
            source.onNext(Resource.Failure(exception = MTException.InternalException(cause = exception)))
        } finally {
            source.onComplete()
        }
    }


    fun initCitiesDB() {
        memCache.clear()
        memCache.addAll(citiesDao.getAll())
        if (memCache.isNullOrEmpty()) {
            migrateCitiesFromAssets(MTicketingApplication.INSTANCE)
        }
    }

    /**
     * A null context or database path makes this a silent no-op, which leaves the table as it was.
     */
    private fun migrateCitiesFromAssets(context: Context?) {
        if (context != null) {
            val dbPath = context.getDatabasePath("databaseUFS_v4.db")

            if (dbPath != null) {

                val database = UfsOpenHelper(
                    context,
                    dbPath.absolutePath,
                    false
                ).readableDatabase


                try {
                    val cities = database.rawQuery("SELECT * FROM cities", null)

                    val res: ArrayList<CityDataEntity> = arrayListOf()

                    // Existing rows are deleted only when the source query returned rows.
                    if (cities != null && cities.count > 0) {
                        citiesDao.deleteAll()
                    }

                    // On an empty cursor moveToFirst returns false, so res stays empty and create
                    // receives an empty list.
                    if (cities.moveToFirst()) {
                        do {
                            res.add(CitiesMapper.cityDataEntityFromCursor(cities))
                        } while (cities.moveToNext())
                    }
                    citiesDao.create((res))
                } catch (exception: StorageException) {
                    ThrowableHelper.logError(exception, true)
                    throw exception
                } catch (exception: Exception) {
                    ThrowableHelper.logError(exception, true)
                    throw StorageException(exception)
                }
            }
        }
    }

    fun searchCities(lat: Double, lon: Double, startDistance: Int): List<CityDomainEntity> {
        return searchCitiesInternal(lat, lon, startDistance)
    }

    fun searchCitiesForCheckMultiStation(name: String?): List<CityDomainEntity> {
        return searchCitiesInternal(name = name ?: "", groupBy = "cityNameRu", isCheckMultiStation = true)
    }

    /**
     * NaN coordinates return an empty list without querying. The loop body runs at least once,
     * even when startDistance is already above 50. For example, a startDistance of 20 queries
     * radii of 20, 30, 40 and 50, stopping early once 3 rows come back.
     */
    fun searchCitiesInternal(lat: Double, lon: Double, startDistance: Int): List<CityDomainEntity> {

        if (lat.isNaN() || lon.isNaN())
            return emptyList()

        var radius = startDistance.toDouble()
        var result: List<CityDomainEntity>

        // Widen the search radius by 10 until at least 3 cities are found or the radius exceeds 50
        do {
            val searchBounds = GeoFunc().getLatLngBounds(lat, lon, radius)
            // The bounds' minX and maxX limit latitude, and minY and maxY limit longitude. Only
            // rows with range of at least 2 qualify, and the highest range comes first.
            var sqlQuery = SimpleSQLiteQuery(String.format("SELECT DISTINCT cityNameRu, cityNameEn, cityNameDe, stationCode, max(latitude) as latitude, max(longitude) as longitude" +
                    " FROM %s" +
                    " WHERE %s BETWEEN %s AND %s" +
                    " AND %s BETWEEN %s AND %s" +
                    " AND %s >= 2" +
                    " GROUP BY %s, %s, %s, %s" +
                    " ORDER BY %s DESC ",
                "cities",
                "latitude", searchBounds.minX, searchBounds.maxX,
                "longitude", searchBounds.minY, searchBounds.maxY,
                "range",
                "cityNameRu", "countryCode", "cityNameEn", "cityNameDe",
                "range"), null)

            result = citiesDao.getCitiesInternal(sqlQuery)
            radius += 10
        } while (result.size < 3 && radius <= 50)

        return result
    }


    /**
     * A null id returns null without touching the DAO.
     */
    fun searchCityById(id: String?): CityDomainEntity? {
        return when {
            id != null -> citiesDao.getCity(id)
            else -> null
        }
    }

    fun searchCityByNameAsIs(name: String?): CityDomainEntity? {
        return searchCityByNameAsIsInternal(name = name ?: "", groupBy = "cityNameRu", isCheckMultiStation = false)
    }

    /**
     * Whole-word matching: for the name "bad", each of the three name columns is tested against
     * "BAD", "BAD %", "% BAD %" and "%-BAD %". A word that only ends the name therefore matches
     * only when the name is exactly that word. The result is the first of at most 10 rows, which
     * is the one with the highest range.
     */
    fun searchCityByNameAsIsInternal(name: String, groupBy: String?, isCheckMultiStation: Boolean): CityDomainEntity? {

        // When isCheckMultiStation is false, coordinates are collapsed with MAX per group;
        // otherwise the bare latitude and longitude columns are taken from one row of the group.
        var query = "SELECT DISTINCT id, cityId, cityNameRu, stationNameRu, cityNameEn, cityNameDe, countryCode, stationCode, MAX(range) as range, deleted, updatedAt, createdAt, " +
                (if (isCheckMultiStation) "latitude, longitude" else "MAX(latitude) AS latitude, MAX(longitude) AS longitude") +
                " FROM cities" +
                " WHERE cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameDe LIKE ?" +
                " OR cityNameDe LIKE ?" +
                " OR cityNameDe LIKE ?" +
                " OR cityNameDe LIKE ?"

        // groupBy is appended to the SQL as is; the shown callers pass "cityNameRu", which yields
        // one row per Russian name.
        if (groupBy != null) {
            query += " GROUP BY " + groupBy
        }

        query += " ORDER BY range DESC, cityNameRu ASC LIMIT 10"

        val sqlQuery = SimpleSQLiteQuery(query, arrayOf(name.uppercase(), name.uppercase() + " %", "% " + name.uppercase() + " %", "%-" + name.uppercase() + " %",
            name.uppercase(), name.uppercase() + " %", "% " + name.uppercase() + " %", "%-" + name.uppercase() + " %",
            name.uppercase(), name.uppercase() + " %", "% " + name.uppercase() + " %", "%-" + name.uppercase() + " %"))

        val res = citiesDao.getCitiesInternal(sqlQuery)

        return if (!res.isNullOrEmpty()) res[0] else null
    }


    fun searchPopularCities(cityFrom: String): List<CityDomainEntity> {
        return searchPopularCitiesInternal(cityFrom)
    }
    fun searchCities(name: String?): List<CityDomainEntity> {
        return searchCitiesInternal(name = name ?: "", groupBy = "cityNameRu", isCheckMultiStation = false)
    }

    /**
     * Walks the cities sorted by range, highest first. It skips any city whose Russian name equals
     * cityFrom ignoring case, and any name already picked, and stops at 3. Anything short of
     * exactly three results gives an empty list; for example, two distinct other names give an
     * empty list.
     */
    fun searchPopularCitiesInternal(cityFrom: String): List<CityDomainEntity> {

        val cities = citiesDao.getAll()
        val popularCities = arrayListOf<CityDomainEntity>()
        cities.sortedByDescending { it.range }

        if (cities != null && cities.isNotEmpty()) {
            for (city in cities.sortedByDescending { it.range }) {
                if (popularCities.size == 3)
                    break
                else if (cityFrom.compareTo(city.cityNameRu, true) != 0 && popularCities.none { it.cityNameRu.compareTo(city.cityNameRu, true) == 0 }) {
                    popularCities.add(city)
                }
            }
        }

        return if (popularCities.size == 3) popularCities else emptyList()
    }

    /**
     * Prefix matching: for "mos", each name column is tested against "MOS%", "% MOS%" and
     * "%-MOS%". These match the start of the name, the start of a later space-separated word, or
     * the text after a hyphen. A null name becomes an empty string, which turns the patterns into
     * "%" and returns up to 10 of any rows.
     */
    fun searchCitiesInternal(name: String, groupBy: String?, isCheckMultiStation: Boolean): List<CityDomainEntity> {

        var query = "SELECT DISTINCT id, cityId, cityNameRu, stationNameRu, cityNameEn, cityNameDe, countryCode, stationCode, MAX(range) as range, deleted, updatedAt, createdAt, " +
                (if (isCheckMultiStation) "latitude, longitude" else "MAX(latitude) AS latitude, MAX(longitude) AS longitude") +
                " FROM cities" +
                " WHERE cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameEn LIKE ?" +
                " OR cityNameDe LIKE ?" +
                " OR cityNameDe LIKE ?" +
                " OR cityNameDe LIKE ?"

        if (groupBy != null) {
            query += " GROUP BY " + groupBy
        }

        query += " ORDER BY range DESC, cityNameRu ASC LIMIT 10"


        val sqlQuery = SimpleSQLiteQuery(query, arrayOf(name.uppercase() + "%", "% " + name.uppercase() + "%", "%-" + name.uppercase() + "%",
            name.uppercase() + "%", "% " + name.uppercase() + "%", "%-" + name.uppercase() + "%",
            name.uppercase() + "%", "% " + name.uppercase() + "%", "%-" + name.uppercase() + "%"))

        return citiesDao.getCitiesInternal(sqlQuery)
    }

    /**
     * A null application instance yields a single Failure. When needToUpdate is false, Success is
     * returned without calling the API.
     */
    fun updateCities(): Flowable<Resource<Any>> {

        val context = MTicketingApplication.INSTANCE
            ?: return Resource.Failure<Any>(MTException.InternalException()).toFlowable()

        val citiesUpdateStorage = LastCitiesUpdateStorage(context)

        return if (citiesUpdateStorage.needToUpdate()) {
            val response = citiesUpdateStorage.getUpdateTime().run {
                apiService.getCatalogCitiesUpdate(this)
            }

            // Loading and Failure pass through, retyped to Any. A Success with null data becomes a
            // Failure naming the Cities class.
            response.flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Any>(it.exception).toFlowable()
                    is Resource.Success ->
                        with(it) {
                                it.data?.run { map { item -> CitiesMapper.map(item) } }.let { itList ->
                                    when {
                                        itList == null -> Resource.Failure<Any>(MTException.InternalException(Cities::class.java.canonicalName + " is null")).toFlowable()
                                        else -> run {
                                            // Rows not marked deleted are upserted, and rows
                                            // marked deleted are removed one at a time by cityId.
                                            val activeCities = itList.filter { it.deleted.not() }
                                            val deletedCities = itList.filter { it.deleted == true }

                                            citiesDao.upsert(activeCities)

                                            deletedCities.forEach {
                                                citiesDao.deleteCity(it.cityId)
                                            }

                                            // An exception from the DAO calls above ends the
                                            // stream with an error before this line, so the stored
                                            // update time stays unchanged.
                                            citiesUpdateStorage.setTimeStamp(System.currentTimeMillis())

                                            Resource.Success<Any>().toFlowable()
                                        }
                                    }
                                }
                        }
                }

            }

        } else Resource.Success<Any>().toFlowable()

    }

}
