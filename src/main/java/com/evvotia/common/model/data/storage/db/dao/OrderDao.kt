/*
 * Room DAO for orders that reads rows as OrderDomainEntity while GenericDao writes them as
 * OrderDataEntity. Its Flowable reads emit again when orders changes. deleteAll clears only this
 * table, not order items, passengers or tickets.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.order.data.room.OrderDataEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import io.reactivex.Flowable

@Dao
interface OrderDao : BaseDao<OrderDomainEntity>, GenericDao<OrderDataEntity> {

    @Query("SELECT * FROM orders WHERE id = :id")
    override fun get(id: Long): OrderDomainEntity

    @Query("SELECT * FROM orders")
    override fun getAll(): List<OrderDomainEntity>

    @Query("SELECT * FROM orders where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderDomainEntity>>

    @Query("SELECT * FROM orders")
    override fun getAllWithUpdates(): Flowable<List<OrderDomainEntity>>

    @Query("DELETE FROM orders")
    fun deleteAll()
}
