/*
 * Write operations shared by the DAOs. create inserts with IGNORE and returns row ids, with -1 for
 * each conflicting row it skipped. update returns the count of rows changed, and delete matches
 * entities by primary key.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface GenericDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun create(vararg obj: T): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun create(obj: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun create(obj: T): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg obj: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: List<T>): Int

    @Delete
    fun delete(vararg obj: T)

    @Delete
    fun delete(obj: List<T>)
}
