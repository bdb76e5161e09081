/*
 * Room DAO for order_item_tickets, the tickets attached to one order item through order_item_id.
 * It offers reads, per-item lookups and a full delete.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.order.data.room.OrderItemTicketDataEntity
import io.reactivex.Flowable

@Dao
interface OrderItemTicketDao : BaseDao<OrderItemTicketDataEntity>,
    GenericDao<OrderItemTicketDataEntity> {

    @Query("SELECT * FROM order_item_tickets WHERE id = :id")
    override fun get(id: Long): OrderItemTicketDataEntity

    @Query("SELECT * FROM order_item_tickets")
    override fun getAll(): List<OrderItemTicketDataEntity>

    @Query("SELECT * FROM order_item_tickets where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderItemTicketDataEntity>>

    /**
     * Looks up by order item, not by order; to get an order's tickets, first fetch its items from
     * OrderItemDao.
     */
    @Query("SELECT * FROM order_item_tickets WHERE order_item_id=:orderItemId")
    fun getAllForOrderItem(orderItemId: Long): List<OrderItemTicketDataEntity>

    @Query("SELECT * FROM order_item_tickets WHERE order_item_id=:orderItemId")
    fun getAllForOrderItemWithUpdates(orderItemId: Long): Flowable<List<OrderItemTicketDataEntity>>

    @Query("SELECT * FROM order_item_tickets")
    override fun getAllWithUpdates(): Flowable<List<OrderItemTicketDataEntity>>

    /**
     * Clears the tickets of every order at once; the order_items rows stay.
     */
    @Query("DELETE FROM order_item_tickets")
    fun deleteAll()

}
