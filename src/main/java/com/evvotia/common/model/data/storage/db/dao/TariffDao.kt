/*
 * Room DAO for tariffs that reads TariffDomainEntity rows joined to journey by journey_id and
 * writes TariffDataEntity through GenericDao. Every query here, deleteAll included, is limited to
 * tarifficationType=0, so tariffs of other types are neither returned nor deleted.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.tariff.data.TariffDataEntity
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity
import io.reactivex.Flowable

@Dao
interface TariffDao : GenericDao<TariffDataEntity>, BaseDao<TariffDomainEntity> {

    @Query("SELECT * FROM tariffs LEFT JOIN journey ON tariffs.journey_id = journey.id WHERE tarifficationType=0 AND tariffs.id = :id")
    override fun get(id: Long): TariffDomainEntity

    @Query("SELECT * FROM tariffs LEFT JOIN journey ON tariffs.journey_id = journey.id WHERE tarifficationType=0")
    override fun getAll(): List<TariffDomainEntity>

    /**
     * Only this stream sorts, by bestPrice highest first; getAll has no ORDER BY. The LEFT JOIN
     * keeps tariffs that have no journey.
     */
    @Query("SELECT * FROM tariffs LEFT JOIN journey ON tariffs.journey_id = journey.id WHERE tarifficationType=0 ORDER BY tariffs.bestPrice DESC")
    override fun getAllWithUpdates(): Flowable<List<TariffDomainEntity>>

    @Query("SELECT * FROM tariffs LEFT JOIN journey ON tariffs.journey_id = journey.id WHERE tarifficationType=0 AND tariffs.id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<TariffDomainEntity>>

    @Query("DELETE FROM tariffs WHERE tarifficationType=0")
    fun deleteAll()

}
