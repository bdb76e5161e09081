/*
 * Read contract that each DAO fills with its own queries: single and full reads, each also offered
 * as a Flowable.
 */
package com.evvotia.common.model.data.storage.db.dao

import io.reactivex.Flowable

interface BaseDao<T> {
    fun get(id: Long): T
    fun getAll(): List<T>
    fun getWithUpdates(id: Long): Flowable<List<T>>
    fun getAllWithUpdates(): Flowable<List<T>>
}
