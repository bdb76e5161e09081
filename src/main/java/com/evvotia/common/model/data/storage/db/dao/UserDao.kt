/*
 * Room DAO for users with lookups by id or email, Flowable reads that emit again when the users
 * table changes, GenericDao writes and a deleteAll.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.user.data.room.UserDataEntity
import io.reactivex.Flowable

@Dao
interface UserDao : GenericDao<UserDataEntity>, BaseDao<UserDataEntity> {

    @Query("SELECT * FROM users WHERE id=:id")
    override fun get(id: Long): UserDataEntity

    /**
     * Null when no user has that email; if several users share it, Room maps only the first row
     * returned.
     */
    @Query("SELECT * FROM users WHERE email=:email")
    fun getByEmail(email: String): UserDataEntity?

    @Query("SELECT users.* FROM users")
    override fun getAll(): List<UserDataEntity>

    @Query("SELECT users.* FROM users where users.id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<UserDataEntity>>

    @Query("SELECT users.* FROM users")
    override fun getAllWithUpdates(): Flowable<List<UserDataEntity>>

    @Query("DELETE FROM users")
    fun deleteAll()
}
