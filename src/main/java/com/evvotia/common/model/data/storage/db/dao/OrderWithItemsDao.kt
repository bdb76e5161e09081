/*
 * Room DAO that writes an order together with its items, tickets, passengers and insurance
 * policies in one call, replacing any row whose key already exists.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.evvotia.common.entity.order.data.room.OrderDataEntity
import com.evvotia.common.entity.order.data.room.OrderInsurancePolicyDataEntity
import com.evvotia.common.entity.order.data.room.OrderItemDataEntity
import com.evvotia.common.entity.order.data.room.OrderPassengerDataEntity

@Dao
abstract class OrderWithItemsDao {
    open fun insertOrderWithItems(
        order: List<OrderDataEntity>,
        items: List<OrderItemDataEntity>,
        tickets: List<com.evvotia.common.entity.order.data.room.OrderItemTicketDataEntity>,
        passengers: List<OrderPassengerDataEntity>,
        insurance: List<OrderInsurancePolicyDataEntity>
    ) {
        // Each list is spread into a vararg insert, so an empty list inserts nothing. Orders go
        // first and tickets follow items, matching the order_id and order_item_id references the
        // other DAOs read. also runs the child inserts only after insertOrder returns, and the
        // function still returns Unit.
        return insertOrder(*order.toTypedArray()).also {
            insertOrderItems(*items.toTypedArray())
            insertTickets(*tickets.toTypedArray())
            insertPassengers(*passengers.toTypedArray())
            insertInsurance(*insurance.toTypedArray())
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrder(vararg obj: OrderDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderItems(vararg obj: OrderItemDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTickets(vararg obj: com.evvotia.common.entity.order.data.room.OrderItemTicketDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPassengers(vararg obj: OrderPassengerDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInsurance(vararg obj: OrderInsurancePolicyDataEntity)
}
