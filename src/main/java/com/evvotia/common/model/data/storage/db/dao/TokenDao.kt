/*
 * Room DAO for the tokens table holding AuthorityDataEntity rows, with the BaseDao reads and a
 * deleteAll that removes every stored token at once.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import io.reactivex.Flowable

@Dao
interface TokenDao : GenericDao<AuthorityDataEntity>, BaseDao<AuthorityDataEntity> {

    @Query("SELECT * FROM tokens WHERE id=:id")
    override fun get(id: Long): AuthorityDataEntity

    @Query("SELECT tokens.* FROM tokens")
    override fun getAll(): List<AuthorityDataEntity>

    /**
     * Selecting tokens.* keeps the columns to this table alone; the Flowable emits again after
     * each write to tokens.
     */
    @Query("SELECT tokens.* FROM tokens where tokens.id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<AuthorityDataEntity>>

    @Query("SELECT tokens.* FROM tokens")
    override fun getAllWithUpdates(): Flowable<List<AuthorityDataEntity>>

    @Query("DELETE FROM tokens")
    fun deleteAll()

}
