/*
 * Room access to order_item_ticket rows as data entities: by id, for the whole table, or for all
 * tickets of one order item, each once or as a Flowable, plus a full wipe.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.order.data.room.OrderItemTicketDataEntity

import io.reactivex.Flowable

@Dao
interface OrderItemTicketDao: BaseDao<OrderItemTicketDataEntity>, GenericDao<OrderItemTicketDataEntity> {

    @Query("SELECT * FROM order_item_ticket WHERE id = :id")
    override fun get(id: Long): OrderItemTicketDataEntity?

    @Query("SELECT * FROM order_item_ticket")
    override fun getAll(): List<OrderItemTicketDataEntity>

    @Query("SELECT * FROM order_item_ticket")
    override fun getAllWithUpdates(): Flowable<List<OrderItemTicketDataEntity>>

    @Query("SELECT * FROM order_item_ticket WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderItemTicketDataEntity>>

    /**
     * Matches order_item_id, so pass an item's id, not an order's; an empty list means the item
     * has no tickets.
     */
    @Query("""SELECT
        *
    FROM order_item_ticket
    WHERE order_item_id = :orderItemId""")
    fun getAllForOrderItem(orderItemId: Long): List<OrderItemTicketDataEntity>

    /**
     * Emits again after any change to the table, even one that touches other items' tickets.
     */
    @Query("""SELECT
        *
    FROM order_item_ticket
    WHERE order_item_id = :orderItemId""")
    fun getAllForOrderItemWithUpdates(orderItemId: Long): Flowable<List<OrderItemTicketDataEntity>>

    /**
     * Clears tickets for all items at once.
     */
    @Query("DELETE FROM order_item_ticket")
    fun deleteAll()
}
