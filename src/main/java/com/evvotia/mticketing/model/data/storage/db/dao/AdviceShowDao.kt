/*
 * Room access to the advice_show table, with the same by-id and whole-table reads as one-shot
 * calls or live Flowables, and a full wipe.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.advice.data.room.AdviceShowDataEntity

import io.reactivex.Flowable

@Dao
interface AdviceShowDao: GenericDao<AdviceShowDataEntity>, BaseDao<AdviceShowDataEntity> {

    @Query("SELECT * FROM advice_show WHERE id = :id")
    override fun get(id: Long): AdviceShowDataEntity?

    @Query("SELECT * FROM advice_show")
    override fun getAll(): List<AdviceShowDataEntity>

    @Query("SELECT * FROM advice_show")
    override fun getAllWithUpdates(): Flowable<List<AdviceShowDataEntity>>

    /**
     * An unknown id produces an empty list here, while get returns null for it.
     */
    @Query("SELECT * FROM advice_show WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AdviceShowDataEntity>>

    @Query("DELETE FROM advice_show")
    fun deleteAll()
}
