/*
 * Read contract that the DAOs override: one-shot or observable reads, by id or over the whole
 * table.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import io.reactivex.Flowable

interface BaseDao<T> {
    fun getAll(): List<T>

    fun get(id: Long): T?

    fun getAllWithUpdates(): Flowable<List<T>>

    fun getWithUpdates(id: Long): Flowable<List<T>>
}
