/*
 * Room access to the tokens table as AuthorityDataEntity rows, with by-id and whole-table reads as
 * one-shot calls or Flowables, and a full wipe.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity

import io.reactivex.Flowable

@Dao
interface TokenDao: GenericDao<AuthorityDataEntity>, BaseDao<AuthorityDataEntity> {

    @Query("SELECT * FROM tokens WHERE id = :id")
    override fun get(id: Long): AuthorityDataEntity?

    @Query("SELECT * FROM tokens")
    override fun getAll(): List<AuthorityDataEntity>

    @Query("SELECT * FROM tokens")
    override fun getAllWithUpdates(): Flowable<List<AuthorityDataEntity>>

    @Query("SELECT * FROM tokens WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AuthorityDataEntity>>

    /**
     * Removes every stored token row at once.
     */
    @Query("DELETE FROM tokens")
    fun deleteAll()

}
