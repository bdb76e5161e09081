/*
 * Room DAO for cities that reads CityDomainEntity rows but writes CityDataEntity rows. The upsert
 * methods insert with IGNORE first, then update whatever the insert skipped. Both steps run inside
 * one @Transaction, so they are seen together.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.evvotia.common.entity.cities.data.CityDataEntity
import com.evvotia.common.entity.cities.domain.CityDomainEntity
import io.reactivex.Flowable

@Dao
interface CitiesDao : GenericDao<CityDataEntity>, BaseDao<CityDomainEntity> {

    @Query("SELECT * FROM cities WHERE id = :id")
    override fun get(id: Long): CityDomainEntity

    /**
     * Null when no city has that stationCode.
     */
    @Query("SELECT * FROM cities WHERE stationCode = :stationCode")
    fun getCity(stationCode: String): CityDomainEntity?

    @RawQuery
    fun getCitiesInternal(query: SupportSQLiteQuery): List<CityDomainEntity>

    @Query("SELECT * FROM cities")
    override fun getAll(): List<CityDomainEntity>

    @Query("SELECT * FROM cities where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<CityDomainEntity>>

    @Query("SELECT * FROM cities")
    override fun getAllWithUpdates(): Flowable<List<CityDomainEntity>>

    /**
     * Returns the new row id, or -1 when a conflicting row already exists; upsert relies on that
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(city: CityDataEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCity(city: CityDataEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(cities: List<CityDataEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCities(cities: List<CityDataEntity>)

    @Transaction
    fun upsert(objList: List<CityDataEntity>) {
        // Row ids come back in the same order as objList, so index i maps straight back to
        // objList[i]; for example, [5, -1, 7] sends only the second city to updateCities.
        val insertResult = insert(objList)

        // rows that were ignored on insert (-1) already exist and are updated instead
        val updateList = ArrayList<CityDataEntity>()

        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(objList[i])
            }
        }

        // Skips the update call when every row was new or the input list was empty.
        if (!updateList.isEmpty())
            updateCities(updateList)
    }

    @Transaction
    fun upsert(obj: CityDataEntity) {
        val id = insert(obj)
        if (id == -1L) {
            updateCity(obj)
        }
    }

    @Query("DELETE FROM cities")
    fun deleteAll()

    @Query("DELETE FROM cities WHERE id=:cityID")
    fun deleteCity(cityID: String): Int
}
