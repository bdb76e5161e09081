/*
 * Stores tariffs as TariffDataEntity but reads them as TariffDomainEntity. The SELECT * columns
 * map onto the domain fields, and reads come by id or for the whole table, once or as a live
 * Flowable.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.tariff.data.TariffDataEntity
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity

import io.reactivex.Flowable

@Dao
interface TariffDao: GenericDao<TariffDataEntity>, BaseDao<TariffDomainEntity> {

    @Query("SELECT * FROM tariffs WHERE id = :id")
    override fun get(id: Long): TariffDomainEntity?

    @Query("SELECT * FROM tariffs")
    override fun getAll(): List<TariffDomainEntity>

    @Query("SELECT * FROM tariffs")
    override fun getAllWithUpdates(): Flowable<List<TariffDomainEntity>>

    /**
     * An empty list means no tariff has that id; a new list follows each change to tariffs.
     */
    @Query("SELECT * FROM tariffs WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<TariffDomainEntity>>

    @Query("DELETE FROM tariffs")
    fun deleteAll()
}
