/*
 * Room access to the users table as data entities: by id, over the whole table, or by email, with
 * Flowable variants and a full wipe.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.user.data.room.UserDataEntity

import io.reactivex.Flowable

@Dao
interface UserDao: GenericDao<UserDataEntity>, BaseDao<UserDataEntity> {

    @Query("SELECT * FROM users WHERE id = :id")
    override fun get(id: Long): UserDataEntity?

    @Query("SELECT * FROM users")
    override fun getAll(): List<UserDataEntity>

    @Query("SELECT * FROM users")
    override fun getAllWithUpdates(): Flowable<List<UserDataEntity>>

    @Query("SELECT * FROM users WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<UserDataEntity>>

    @Query("DELETE FROM users")
    fun deleteAll()

    /**
     * LIMIT 1 keeps at most one row when several users share an email; returns null when none
     * match.
     */
    @Query("""SELECT * FROM users WHERE email = :email LIMIT 1""")
    fun getByEmail(email: String): UserDataEntity?
}
