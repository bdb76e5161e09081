/*
 * Room DAO for order_items, which belong to an order through order_id; tickets in
 * order_item_tickets point back at these rows by order_item_id.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.order.data.room.OrderItemDataEntity
import io.reactivex.Flowable

@Dao
interface OrderItemDao : BaseDao<OrderItemDataEntity>, GenericDao<OrderItemDataEntity> {

    @Query("SELECT * FROM order_items WHERE id = :id")
    override fun get(id: Long): OrderItemDataEntity

    @Query("SELECT * FROM order_items")
    override fun getAll(): List<OrderItemDataEntity>

    @Query("SELECT * FROM order_items where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderItemDataEntity>>

    /**
     * Filters by order_id; an unknown order gives an empty list rather than null. The Flowable
     * twin queries again on each table change.
     */
    @Query("SELECT * FROM order_items WHERE order_id=:orderId")
    fun getAllForOrder(orderId: Long): List<OrderItemDataEntity>

    @Query("SELECT * FROM order_items WHERE order_id=:orderId")
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderItemDataEntity>>

    @Query("SELECT * FROM order_items")
    override fun getAllWithUpdates(): Flowable<List<OrderItemDataEntity>>

    @Query("DELETE FROM order_items")
    fun deleteAll()

}
