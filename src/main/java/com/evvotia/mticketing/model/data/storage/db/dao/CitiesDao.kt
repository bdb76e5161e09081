/*
 * Stores cities and reads them back as domain objects. Writes take CityDataEntity, while every
 * read maps its columns into CityDomainEntity. Each upsert is an IGNORE insert followed by an
 * update of only the rows that already existed, run in one transaction so the pair is never half
 * applied. getCity picks one enabled city by any of three codes and builds its station name in
 * SQL.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update

import com.evvotia.mticketing.entity.cities.data.CityDataEntity
import com.evvotia.mticketing.entity.cities.domain.CityDomainEntity

import io.reactivex.Flowable

import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface CitiesDao: GenericDao<CityDataEntity>, BaseDao<CityDomainEntity> {

    // insert ignores conflicts and returns -1, in which case the row is updated instead
    @Transaction
    fun upsert(obj: CityDataEntity) {
        val id = insert(obj)
        if (id == -1L) {
            updateCity(obj)
        }
    }

    @Transaction
    fun upsert(objList: List<CityDataEntity>) {
        // Room returns one row id per input, in input order, with -1 for each skipped row. For [a,
        // b, c] a result of [5, -1, 7] sends only b to the update.
        val insertResult = insert(objList)
        val updateList = mutableListOf<CityDataEntity>()

        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(objList[i])
            }
        }

        // Skipped when every row was new, so no empty update runs.
        if (updateList.isNotEmpty()) {
            updateCities(updateList)
        }
    }

    @Query("SELECT * FROM cities WHERE id = :id")
    override fun get(id: Long): CityDomainEntity?

    @Query("SELECT * FROM cities")
    override fun getAll(): List<CityDomainEntity>

    @Query("SELECT * FROM cities")
    override fun getAllWithUpdates(): Flowable<List<CityDomainEntity>>

    @Query("SELECT * FROM cities WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<CityDomainEntity>>

    @Query("DELETE FROM cities")
    fun deleteAll()

    // the search query is built by the caller
    @RawQuery
    fun getCitiesInternal(query: SupportSQLiteQuery): List<CityDomainEntity>

    /**
     * A non-empty station_name is used with its leading spaces trimmed. Otherwise the city name
     * and every ', ' are stripped from station_name_full, so 'Town, Main St' with name 'Town'
     * becomes 'Main St'. Among the matches, the highest search_tag wins.
     */
    @Query(value = """
        SELECT 
          city.id, 
          city.slug, 
          city.name, 
          city.code, 
          city.description, 
          city.description_image,
          CASE
            WHEN city.station_name <> '' THEN ltrim(city.station_name)
            ELSE REPLACE(REPLACE(city.station_name_full, city.name, ''), ', ', '')
          END as station_name,
          city.is_enabled,
          city.travel_center_name,
          city.search_weight,
          city.search_tag,
          city.inbetween_time_range 
        FROM cities as city 
        WHERE (city.slug = :stationCode 
          OR city.code = :stationCode 
          OR city.provider_station_id = :stationCode)
          AND city.is_enabled = 1
        ORDER BY 
          city.search_tag DESC 
        LIMIT 1
    """)
    fun getCity(stationCode: String): CityDomainEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(city: CityDataEntity): Long

    /**
     * Returns one id per city; an empty list inserts nothing and returns an empty list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(cities: List<CityDataEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCity(city: CityDataEntity)

    @Update
    fun updateCities(cities: List<CityDataEntity>)

    /**
     * The id is bound as a String; returns the number of rows removed, 0 when nothing matched.
     */
    @Query(value = "DELETE FROM cities WHERE id = :cityID")
    fun deleteCity(cityID: String): Int
}
