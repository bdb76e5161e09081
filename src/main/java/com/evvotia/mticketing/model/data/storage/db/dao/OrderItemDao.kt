/*
 * Room access to order_item rows as data entities: by id, for the whole table, or for every item
 * of one order, each once or as a Flowable, plus a full wipe.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.order.data.room.OrderItemDataEntity

import io.reactivex.Flowable

@Dao
interface OrderItemDao: BaseDao<OrderItemDataEntity>, GenericDao<OrderItemDataEntity> {

    @Query("SELECT * FROM order_item WHERE id = :id")
    override fun get(id: Long): OrderItemDataEntity?

    @Query("SELECT * FROM order_item")
    override fun getAll(): List<OrderItemDataEntity>

    @Query("SELECT * FROM order_item")
    override fun getAllWithUpdates(): Flowable<List<OrderItemDataEntity>>

    @Query("SELECT * FROM order_item WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderItemDataEntity>>

    /**
     * Matches order_id, not the item's own id; returns an empty list when the order has no items.
     */
    @Query("""SELECT
        *
    FROM order_item
    WHERE order_id = :orderId""")
    fun getAllForOrder(orderId: Long): List<OrderItemDataEntity>

    @Query("""SELECT
        *
    FROM order_item
    WHERE order_id = :orderId""")
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderItemDataEntity>>

    /**
     * Clears the items of every order, not just one.
     */
    @Query("DELETE FROM order_item")
    fun deleteAll()
}
