/*
 * Room access to the advice table: reads one row by id or the whole table, either once or as a
 * Flowable that emits again after each change, and can clear the table.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.advice.data.room.AdviceDataEntity

import io.reactivex.Flowable

@Dao
interface AdviceDao: GenericDao<AdviceDataEntity>, BaseDao<AdviceDataEntity> {

    @Query("SELECT * FROM advice WHERE id = :id")
    override fun get(id: Long): AdviceDataEntity?

    @Query("SELECT * FROM advice")
    override fun getAll(): List<AdviceDataEntity>

    @Query("SELECT * FROM advice")
    override fun getAllWithUpdates(): Flowable<List<AdviceDataEntity>>

    /**
     * Returns a list rather than a nullable row, so an unknown id emits an empty list.
     */
    @Query("SELECT * FROM advice WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AdviceDataEntity>>

    @Query("DELETE FROM advice")
    fun deleteAll()
}
