/*
 * Room access to order_passenger rows as data entities: by id, for the whole table, or for all
 * passengers of one order, each once or as a Flowable. Clearing goes only through the inherited
 * deletes.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.order.data.room.OrderPassengerDataEntity

import io.reactivex.Flowable

@Dao
interface OrderPassengerDao: BaseDao<OrderPassengerDataEntity>, GenericDao<OrderPassengerDataEntity> {

    @Query("SELECT * FROM order_passenger WHERE id = :id")
    override fun get(id: Long): OrderPassengerDataEntity?

    @Query("SELECT * FROM order_passenger")
    override fun getAll(): List<OrderPassengerDataEntity>

    @Query("SELECT * FROM order_passenger")
    override fun getAllWithUpdates(): Flowable<List<OrderPassengerDataEntity>>

    @Query("SELECT * FROM order_passenger WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderPassengerDataEntity>>

    /**
     * Matches order_id; returns an empty list when the order has no passengers.
     */
    @Query("""SELECT
        *
    FROM order_passenger
    WHERE order_id = :orderId""")
    fun getAllForOrder(orderId: Long): List<OrderPassengerDataEntity>

    /**
     * Emits again after any write to order_passenger, even one about other orders.
     */
    @Query("""SELECT
        *
    FROM order_passenger
    WHERE order_id = :orderId""")
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderPassengerDataEntity>>
}
