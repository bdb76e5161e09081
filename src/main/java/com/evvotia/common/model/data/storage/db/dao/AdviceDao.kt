/*
 * Room DAO for the advice table: plain reads, Flowable reads that emit again whenever the table
 * changes, and a bulk delete, with inserts, updates and entity deletes inherited from GenericDao.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.advice.data.room.AdviceDataEntity
import io.reactivex.Flowable

@Dao
interface AdviceDao : GenericDao<AdviceDataEntity>, BaseDao<AdviceDataEntity> {

    @Query("SELECT * FROM advice WHERE id = :id")
    override fun get(id: Long): AdviceDataEntity

    @Query("SELECT * FROM advice")
    override fun getAll(): List<AdviceDataEntity>

    @Query("SELECT * FROM advice where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AdviceDataEntity>>

    @Query("SELECT * FROM advice")
    override fun getAllWithUpdates(): Flowable<List<AdviceDataEntity>>

    @Query("DELETE FROM advice")
    fun deleteAll()

}
