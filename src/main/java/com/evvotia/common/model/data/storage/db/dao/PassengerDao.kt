/*
 * Room DAO for the saved passengers table with the usual BaseDao reads and GenericDao writes, plus
 * a delete by id that needs no loaded entity.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity
import io.reactivex.Flowable

@Dao
interface PassengerDao : GenericDao<PassengerDataEntity>, BaseDao<PassengerDataEntity> {

    @Query("SELECT * FROM passengers WHERE id = :id")
    override fun get(id: Long): PassengerDataEntity

    @Query("SELECT * FROM passengers")
    override fun getAll(): List<PassengerDataEntity>

    @Query("SELECT * FROM passengers where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<PassengerDataEntity>>

    @Query("SELECT * FROM passengers")
    override fun getAllWithUpdates(): Flowable<List<PassengerDataEntity>>

    /**
     * Deletes nothing when no row has that id; the entity-based delete from GenericDao stays
     * available alongside it.
     */
    @Query("DELETE FROM passengers WHERE id = :id")
    fun delete(id: Long)

}
