/*
 * Room DAO for advice_show whose reads join each advice_show row to the advice row that shares its
 * id, so one result row carries the columns of both tables and maps onto AdviceShowDataEntity.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.advice.data.room.AdviceShowDataEntity
import io.reactivex.Flowable

@Dao
interface AdviceShowDao : GenericDao<AdviceShowDataEntity>, BaseDao<AdviceShowDataEntity> {

    @Query("SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id where advice.id = :id")
    override fun get(id: Long): AdviceShowDataEntity

    @Query("SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id")
    override fun getAll(): List<AdviceShowDataEntity>

    @Query("SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id where advice.id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AdviceShowDataEntity>>

    @Query("SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id")
    override fun getAllWithUpdates(): Flowable<List<AdviceShowDataEntity>>

    /**
     * Clears only advice_show; rows in advice are left in place.
     */
    @Query("DELETE FROM advice_show")
    fun deleteAll()

}
