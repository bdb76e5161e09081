/*
 * Keeps a local cities table in step with the server and answers city lookups from it. initCities
 * and initCitiesDB load every DAO row into memCache and, when that list is empty, copy cities from
 * an older SQLite file. updateCities fetches changes since the stored update time, upserts live
 * cities, deletes flagged ones and then records the time. The search methods build raw SQL, either
 * from LIKE patterns or from a bounding box, and run it through the DAO's raw-query method,
 * ordering by range. The DAO and memCache are the shared state, and only initCitiesDB writes
 * memCache.
 */
package com.evvotia.mticketing.model.repository.cities

import android.content.Context

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.api18.model.Cities
import com.evvotia.mticketing.data.services.GeoFunc
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.StorageException
import com.evvotia.mticketing.data.storage.UfsOpenHelper
import com.evvotia.mticketing.entity.cities.data.CityDataEntity
import com.evvotia.mticketing.entity.cities.domain.CityDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao
import com.evvotia.mticketing.model.data.storage.prefs.LastCitiesUpdateStorage
import com.evvotia.mticketing.model.mapper.cities.CitiesMapper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.util.Locale

import androidx.sqlite.db.SimpleSQLiteQuery

class CitiesRepository(
    private val apiService: ApiService,
    private val citiesDao: CitiesDao,
) {

    companion object {
        val INITAL_DATE = "01.05.2019"
    }

    /**
     * Filled by initCitiesDB with every DAO row. It is cleared first so that repeated calls do not
     * duplicate entries.
     */
    private val memCache = ArrayList<CityDomainEntity>()

    /**
     * Copies the cities table of an older database file in the app's database directory into the
     * DAO, and does nothing for a null context. Existing rows are deleted only when the source
     * cursor has rows, so an empty source leaves current data in place.
     */
    private fun migrateCitiesFromAssets(context: Context?) {
        context?.let { nnContext ->
            val dbName = "databaseUFS_v4.db"
            val databasePath = nnContext.getDatabasePath(dbName)
            if (databasePath != null) {
                val ufsOpenHelper = UfsOpenHelper(nnContext, databasePath.absolutePath, false)
                ufsOpenHelper.readableDatabase.run {
                    try {
                        val qrCitiesSql = "SELECT * FROM cities"
                        val cursor = rawQuery(qrCitiesSql, null)

                        val cityItems: MutableList<CityDataEntity> = mutableListOf()

                        cursor?.run {
                            if (count > 0) {
                                citiesDao.deleteAll()
                            }
                        }
                        // On an empty cursor moveToFirst returns false, so cityItems stays empty
                        // and create receives an empty list.
                        if (cursor.moveToFirst()) {
                            do {
                                // Берем данные из курсора.

                                cityItems.add(CitiesMapper.cityDataEntityFromCursor(cursor))
                            } while (cursor.moveToNext())
                        }
                        citiesDao.create(cityItems)
                    } catch (ex: StorageException) {
                        ThrowableHelper.logError(ex, true)
                        throw ex
                    } catch (ex: Exception) {
                        ThrowableHelper.logError(ex, true)
                        // Other exceptions are wrapped so that callers only ever see
                        // StorageException from this method.
                        throw StorageException(ex)
                    }
                }
            }
        }
    }

    /**
     * Emits exactly one item and then completes. The item is Success(true) once initCitiesDB
     * returns, or a Failure wrapping the thrown exception; the finally block completes the stream
     * on both paths.
     */
    fun initCities(): Flowable<Resource<Boolean>> =
        FlowableCreate { emitter: FlowableEmitter<Resource<Boolean>> ->
            try {
                initCitiesDB()
                emitter.onNext(Resource.Success(true))
            } catch (e: Exception) {
                emitter.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                emitter.onComplete()
            }
        }

    fun initCitiesDB() {
        memCache.run {
            clear()
            addAll(citiesDao.getAll())
        }
        // Only an empty table triggers the migration. memCache is not refilled afterwards, so the
        // copied rows appear in it on the next initCitiesDB call.
        if (memCache.isEmpty()) {
            migrateCitiesFromAssets(MTicketingApplication.INSTANCE)
        }
    }

    /**
     * A null name becomes "", so the first pattern is just "%" and matches every row. Grouping by
     * cityNameRu folds a city's stations into one row that carries MAX coordinates and MAX range.
     */
    fun searchCities(name: String?): List<CityDomainEntity> = searchCitiesInternal(name ?: "", "cityNameRu", false)

    /**
     * With no grouping and raw coordinates, a city with several stations yields one row per
     * station.
     */
    fun searchCitiesForCheckMultiStation(name: String?): List<CityDomainEntity> {
        return searchCitiesInternal(name ?: "", null, true)
    }

    fun searchCitiesInternal(
        name: String,
        groupBy: String?,
        isCheckMultiStation: Boolean,
    ): List<CityDomainEntity> {
        val queryParamsList = mutableListOf<String>()
        // Grouped queries need aggregates for non-grouped columns, and MAX picks one coordinate
        // per group.
        val latLongValues = if (isCheckMultiStation) {
            "latitude, longitude"
        } else {
            "MAX(latitude) AS latitude, MAX(longitude) AS longitude"
        }
        val projectionFields =
                "id, cityId, cityNameRu, stationNameRu, cityNameEn, cityNameDe, " +
                "countryCode, stationCode, MAX(range) as range, deleted, updatedAt, " +
                "createdAt, $latLongValues"
        // For each language: the name starts with the query, a word starts with it, or a hyphenated part starts with it
        queryParamsList.add("${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())}%")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())}%")
        // The nine placeholders bind in order to queryParamsList, three per language column. For
        // "mos", cityNameRu gets "MOS%", "% MOS%" and "%-MOS%", and cityNameEn and cityNameDe get
        // the same three patterns.
        var selectQueryForCitiesNear = ("SELECT DISTINCT $projectionFields FROM " +
                "cities WHERE cityNameRu LIKE ?" +
                " OR cityNameRu LIKE ? OR cityNameRu LIKE ?" +
                " OR cityNameEn LIKE ? OR cityNameEn LIKE ? OR cityNameEn LIKE ?" +
                " OR cityNameDe LIKE ? OR cityNameDe LIKE ? OR cityNameDe LIKE ?")
        // groupBy is pasted into the SQL text rather than bound. Callers here pass either
        // "cityNameRu" or null.
        if (groupBy != null) {
            selectQueryForCitiesNear = "$selectQueryForCitiesNear GROUP BY $groupBy"
        }
        // Highest range comes first, ties are broken by Russian name, and at most 10 rows are
        // returned.
        selectQueryForCitiesNear = "$selectQueryForCitiesNear ORDER BY range DESC, cityNameRu ASC LIMIT 10"
        return citiesDao.getCitiesInternal(SimpleSQLiteQuery(selectQueryForCitiesNear, queryParamsList.toTypedArray()))
    }

    fun searchCities(
        latitude: Double,
        longitude: Double,
        startDistance: Int,
    ): List<CityDomainEntity> {
        return searchCitiesInternal(latitude, longitude, startDistance)
    }

    fun searchCitiesInternal(
        latitude: Double,
        longitude: Double,
        startDistance: Int,
    ): List<CityDomainEntity> {
        // NaN coordinates return an empty list without querying.
        if (latitude.isNaN() || longitude.isNaN()) {
            return emptyList()
        } else {
            var distance = startDistance.toDouble()
            var result: List<CityDomainEntity>
            // Widen the search area by 10 until at least three cities are found or the distance exceeds 50
            do {
                // minX/maxX bound latitude and minY/maxY bound longitude. With startDistance 20,
                // queries run at 20, 30, 40 and 50, and the method returns the first result with
                // at least three rows, else the result of the 50 query. A start above 50 still
                // runs one query, because the check comes after the body.
                val currentRange =
                    GeoFunc().getLatLngBounds(latitude, longitude, distance)
                // Bounds are interpolated into the SQL as Double text, and only rows with range at
                // least 2 are candidates.
                val query =
                    "SELECT DISTINCT cityNameRu, cityNameEn, " +
                            "cityNameDe, stationCode, " +
                            "max(latitude) as latitude, max(longitude) as longitude " +
                            "FROM cities WHERE latitude " +
                            "BETWEEN ${currentRange.minX} AND ${currentRange.maxX}" +
                            " AND longitude BETWEEN ${currentRange.minY} " +
                            "AND ${currentRange.maxY} AND range >= 2" +
                            " GROUP BY cityNameRu, countryCode, " +
                            "cityNameEn, cityNameDe" +
                            " ORDER BY range DESC "

                // Nothing is bound, so the argument array is null.
                result = citiesDao.getCitiesInternal(SimpleSQLiteQuery(query, null))

                distance += 10.0
                if (result.size >= 3) {
                    return result
                }
            } while (distance <= 50.0)
            return result
        }
    }

    fun searchPopularCities(cityFrom: String): List<CityDomainEntity> =
        searchPopularCitiesInternal(cityFrom)

    // Up to three cities with the highest range, excluding cityFrom and repeated names
    fun searchPopularCitiesInternal(cityFrom: String): List<CityDomainEntity> {
        val cities = citiesDao.getAll()
        val result = mutableListOf<CityDomainEntity>()
        // Sorted by range, highest first, and the sort is stable, so equal ranges keep DAO order.
        // Example: Moscow 5, moscow 4, Kazan 3, Sochi 2, Omsk 1 with cityFrom "kazan" gives
        // Moscow, Sochi and Omsk. The lowercase moscow repeats a name case-insensitively, and
        // Kazan is excluded.
        val sorted = cities.sortedByDescending {
            it.range
        }
        if (cities.isNotEmpty()) {
            val cities = sorted
            cities.forEach {
                // The size is checked before each element, so the loop stops as soon as three are
                // collected.
                if (result.size == 3) {
                    return result
                }
                if (cityFrom.compareTo(it.cityNameRu, true) != 0 &&
                    result.firstOrNull { itNamed -> itNamed.cityNameRu.compareTo(it.cityNameRu, true) == 0 } == null
                ) {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Like searchCities, but it requires whole-word matches instead of prefixes and returns only
     * the top row, or null.
     */
    fun searchCityByNameAsIs(name: String?): CityDomainEntity? {
        return searchCityByNameAsIsInternal(name ?: "", "cityNameRu", false)
    }

    fun searchCityByNameAsIsInternal(
        name: String,
        groupBy: String?,
        isCheckMultiStation: Boolean,
    ): CityDomainEntity? {
        val latLongValues =
            if (isCheckMultiStation) "latitude, longitude" else "MAX(latitude) AS latitude, MAX(longitude) AS longitude"
        val projectionFields =
            "id, cityId, cityNameRu, stationNameRu, cityNameEn, cityNameDe, countryCode, " +
                    "stationCode, MAX(range) as range, deleted, updatedAt, createdAt, $latLongValues"
        // For each language: the whole name, its first word, a middle word or a hyphenated part equals the query
        val queryParamsList: MutableList<String> = mutableListOf()
        // Twelve patterns, four per language column. For "ufa" they are "UFA", "UFA %", "% UFA %"
        // and "%-UFA %". The middle and hyphen patterns need a space after the word, so "Novaya
        // Ufa" matches none of them.
        queryParamsList.add(name.uppercase(Locale.getDefault()))
        queryParamsList.add("${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add(name.uppercase(Locale.getDefault()))
        queryParamsList.add("${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add(name.uppercase(Locale.getDefault()))
        queryParamsList.add("${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("% ${name.uppercase(Locale.getDefault())} %")
        queryParamsList.add("%-${name.uppercase(Locale.getDefault())} %")
        var selectQueryForCitiesNear = ("SELECT DISTINCT $projectionFields FROM cities " +
                "WHERE cityNameRu LIKE ? OR cityNameRu LIKE ? " +
                "OR cityNameRu LIKE ? OR cityNameRu LIKE ? " +
                "OR cityNameEn LIKE ? OR cityNameEn LIKE ? " +
                "OR cityNameEn LIKE ? OR cityNameEn LIKE ? " +
                "OR cityNameDe LIKE ? OR cityNameDe LIKE ? " +
                "OR cityNameDe LIKE ? OR cityNameDe LIKE ?")
        if (groupBy != null) {
            selectQueryForCitiesNear = "$selectQueryForCitiesNear GROUP BY $groupBy"
        }
        selectQueryForCitiesNear = "$selectQueryForCitiesNear ORDER BY range DESC, cityNameRu ASC LIMIT 10"

        val searchResult = citiesDao.getCitiesInternal(SimpleSQLiteQuery(selectQueryForCitiesNear, queryParamsList.toTypedArray()))
        // A null or empty list gives null. Otherwise the highest-range row is returned, because of
        // the ORDER BY.
        return if (searchResult.isNullOrEmpty()) null else searchResult[0]
    }


    /**
     * A null id returns null without a DAO call.
     */
    fun searchCityById(id: String?): CityDomainEntity? = id?.let { citiesDao.getCity(it) }

    /**
     * With no application instance this yields a Failure. When needToUpdate is false it yields
     * Success at once, without a network call.
     */
    fun updateCities(): Flowable<Resource<Any?>> {
        MTicketingApplication.INSTANCE?.let { application ->
            val lastCitiesUpdateStorage: LastCitiesUpdateStorage = LastCitiesUpdateStorage(application)
            if (lastCitiesUpdateStorage.needToUpdate()) {
                return apiService.getCatalogCitiesUpdate(lastCitiesUpdateStorage.getUpdateTime())
                    .flatMap { resourceCities ->
                        when (resourceCities) {
                            is Resource.Loading -> {
                                // Loading and Failure are passed through, retyped to Any?.
                                Resource.Loading<Any?>().toFlowable()
                            }
                            is Resource.Failure -> {
                                Resource.Failure<Any?>(resourceCities.exception).toFlowable()
                            }
                            is Resource.Success -> {
                                val cities = resourceCities.data
                                if (cities == null) {
                                    // A Success carrying null data becomes a Failure that names
                                    // the Cities class.
                                    Resource.Failure<Any?>(MTException.InternalException("${Cities::class.java.canonicalName} is null")).toFlowable()
                                } else {
                                    val citiesEntities = cities.map {
                                        CitiesMapper.map(it)
                                    }
                                    val citiesInsertOrUpdate = citiesEntities.filter { it.deleted == false }
                                    val citiesToDelete = citiesEntities.filter { it.deleted == true }
                                    // The DAO writes run inside flatMap, on whichever thread
                                    // delivers the API emission. Deletions go one call per cityId.
                                    citiesDao.upsert(citiesInsertOrUpdate)
                                    for (city in citiesToDelete) {
                                        citiesDao.deleteCity(city.cityId)
                                    }
                                    // The timestamp is saved only after every write succeeds. If a
                                    // write throws, the stored time is not advanced, and the next
                                    // call requests the same window again.
                                    lastCitiesUpdateStorage.setTimeStamp(System.currentTimeMillis())
                                    Resource.Success<Any?>().toFlowable()
                                }
                            }
                        }
                    }
            } else {
                return Resource.Success<Any?>().toFlowable()
            }
        }
        return Resource.Failure<Any?>(MTException.InternalException()).toFlowable()
    }
}
