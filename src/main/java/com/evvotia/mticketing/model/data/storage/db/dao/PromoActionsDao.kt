/*
 * Room access to the promo_actions table: reads one row by id or the whole table, once or as a
 * Flowable that emits again after changes, and clears the table.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.promo_actions.data.PromoActionDataEntity

import io.reactivex.Flowable

@Dao
interface PromoActionsDao: GenericDao<PromoActionDataEntity>, BaseDao<PromoActionDataEntity> {

    @Query("SELECT * FROM promo_actions WHERE id = :id")
    override fun get(id: Long): PromoActionDataEntity?

    @Query("SELECT * FROM promo_actions")
    override fun getAll(): List<PromoActionDataEntity>

    @Query("SELECT * FROM promo_actions")
    override fun getAllWithUpdates(): Flowable<List<PromoActionDataEntity>>

    /**
     * Emits a list, which is empty while no row has that id, instead of null.
     */
    @Query("SELECT * FROM promo_actions WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<PromoActionDataEntity>>

    @Query("DELETE FROM promo_actions")
    fun deleteAll()
}
