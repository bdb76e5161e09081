/*
 * Room DAO for order_passengers, the passenger rows stored per order by order_id, kept apart from
 * the passengers table that PassengerDao serves.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.order.data.room.OrderPassengerDataEntity
import io.reactivex.Flowable

@Dao
interface OrderPassengerDao : BaseDao<OrderPassengerDataEntity>,
    GenericDao<OrderPassengerDataEntity> {

    @Query("SELECT * FROM order_passengers WHERE id = :id")
    override fun get(id: Long): OrderPassengerDataEntity

    @Query("SELECT * FROM order_passengers")
    override fun getAll(): List<OrderPassengerDataEntity>

    @Query("SELECT * FROM order_passengers where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderPassengerDataEntity>>

    /**
     * Returns every passenger of one order, or an empty list when none match. The Flowable version
     * below pushes a new list whenever order_passengers changes.
     */
    @Query("SELECT * FROM order_passengers WHERE order_id=:orderId")
    fun getAllForOrder(orderId: Long): List<OrderPassengerDataEntity>

    @Query("SELECT * FROM order_passengers WHERE order_id=:orderId")
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderPassengerDataEntity>>

    @Query("SELECT * FROM order_passengers")
    override fun getAllWithUpdates(): Flowable<List<OrderPassengerDataEntity>>

}
