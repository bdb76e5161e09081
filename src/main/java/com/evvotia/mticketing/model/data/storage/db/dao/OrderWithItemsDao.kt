/*
 * Saves an order together with its items, tickets, passengers and insurance policies as one
 * transaction, so a failure in any insert rolls back all of them. Each insert uses REPLACE, so
 * rows already stored under the same key are overwritten rather than rejected.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction

import com.evvotia.mticketing.entity.order.data.room.OrderDataEntity
import com.evvotia.mticketing.entity.order.data.room.OrderInsurancePolicyDataEntity
import com.evvotia.mticketing.entity.order.data.room.OrderItemDataEntity
import com.evvotia.mticketing.entity.order.data.room.OrderItemTicketDataEntity
import com.evvotia.mticketing.entity.order.data.room.OrderPassengerDataEntity

@Dao
abstract class OrderWithItemsDao {

    /**
     * REPLACE deletes a row that clashes on a key and writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrder(vararg obj: OrderDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderItems(vararg obj: OrderItemDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTickets(vararg obj: OrderItemTicketDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPassengers(vararg obj: OrderPassengerDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInsurance(vararg obj: OrderInsurancePolicyDataEntity)

    @Transaction
    open fun insertOrderWithItems(
        order: List<OrderDataEntity>,
        items: List<OrderItemDataEntity>,
        tickets: List<OrderItemTicketDataEntity>,
        passengers: List<OrderPassengerDataEntity>,
        insurance: List<OrderInsurancePolicyDataEntity>
    ) {
        // Each list is spread into its vararg insert, order first and insurance last; an empty
        // list inserts nothing.
        insertOrder(*order.toTypedArray())
        insertOrderItems(*items.toTypedArray())
        insertTickets(*tickets.toTypedArray())
        insertPassengers(*passengers.toTypedArray())
        insertInsurance(*insurance.toTypedArray())
    }
}
