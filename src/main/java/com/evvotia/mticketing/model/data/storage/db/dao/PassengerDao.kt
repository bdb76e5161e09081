/*
 * Room access to the passengers table as data entities, with by-id and whole-table reads as
 * one-shot calls or Flowables, and removal of all passengers of one user account.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity

import io.reactivex.Flowable

@Dao
interface PassengerDao: GenericDao<PassengerDataEntity>, BaseDao<PassengerDataEntity> {

    @Query("SELECT * FROM passengers WHERE id = :id")
    override fun get(id: Long): PassengerDataEntity?

    @Query("SELECT * FROM passengers")
    override fun getAll(): List<PassengerDataEntity>

    @Query("SELECT * FROM passengers")
    override fun getAllWithUpdates(): Flowable<List<PassengerDataEntity>>

    @Query("SELECT * FROM passengers WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<PassengerDataEntity>>

    /**
     * Unlike the inherited delete(vararg), this removes every passenger whose user_account_id
     * equals id, not the row with that id.
     */
    @Query("DELETE FROM passengers WHERE user_account_id = :id")
    fun delete(id: Long)
}
