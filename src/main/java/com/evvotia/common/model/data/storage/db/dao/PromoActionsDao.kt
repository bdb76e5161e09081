/*
 * Room DAO for promo_actions: one-shot reads, Flowable reads that emit again on each table change,
 * GenericDao inserts and updates, and deleteAll, which empties the whole table.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.promo_actions.data.PromoActionDataEntity
import io.reactivex.Flowable

@Dao
interface PromoActionsDao : GenericDao<PromoActionDataEntity>, BaseDao<PromoActionDataEntity> {

    @Query("SELECT * FROM promo_actions WHERE id = :id")
    override fun get(id: Long): PromoActionDataEntity

    @Query("SELECT * FROM promo_actions")
    override fun getAll(): List<PromoActionDataEntity>

    /**
     * Emits a list rather than a single item, and the list is empty if the id is absent.
     */
    @Query("SELECT * FROM promo_actions where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<PromoActionDataEntity>>

    @Query("SELECT * FROM promo_actions")
    override fun getAllWithUpdates(): Flowable<List<PromoActionDataEntity>>

    @Query("DELETE FROM promo_actions")
    fun deleteAll()

}
