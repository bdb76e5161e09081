/*
 * Write contract for the interface DAOs. Room generates inserts that return new row ids, updates
 * that return the changed-row count, and deletes, for one object, varargs or a list.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface GenericDao<T> {

    /**
     * With the default conflict strategy, inserting a row whose key already exists throws.
     */
    @Insert
    fun create(obj: T): Long

    @Insert
    fun create(vararg obj: T): List<Long>

    @Insert
    fun create(obj: List<T>): List<Long>

    @Update
    fun update(vararg obj: T): Int

    @Update
    fun update(obj: List<T>): Int

    @Delete
    fun delete(vararg obj: T)

    @Delete
    fun delete(obj: List<T>)
}
