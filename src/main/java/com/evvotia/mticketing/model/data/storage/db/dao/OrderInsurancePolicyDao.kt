/*
 * Room access to order_insurance_policy rows, read directly as data entities: by row id, over the
 * whole table, or for all policies of one order, each once or as a Flowable.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.order.data.room.OrderInsurancePolicyDataEntity

import io.reactivex.Flowable

@Dao
interface OrderInsurancePolicyDao: BaseDao<OrderInsurancePolicyDataEntity>, GenericDao<OrderInsurancePolicyDataEntity> {

    @Query("SELECT * FROM order_insurance_policy WHERE id = :id")
    override fun get(id: Long): OrderInsurancePolicyDataEntity?

    @Query("SELECT * FROM order_insurance_policy")
    override fun getAll(): List<OrderInsurancePolicyDataEntity>

    @Query("SELECT * FROM order_insurance_policy")
    override fun getAllWithUpdates(): Flowable<List<OrderInsurancePolicyDataEntity>>

    @Query("SELECT * FROM order_insurance_policy WHERE id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderInsurancePolicyDataEntity>>

    /**
     * Filters on order_id rather than the row id, returning an empty list when the order has no
     * policies.
     */
    @Query("""SELECT
        * 
    FROM order_insurance_policy
    WHERE order_id = :orderId""")
    fun getAllForOrder(orderId: Long): List<OrderInsurancePolicyDataEntity>

    @Query("""SELECT
        * 
    FROM order_insurance_policy
    WHERE order_id = :orderId""")
    /**
     * Emits the order's policy list again after any change to the table, including changes to
     * other orders' rows.
     */
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderInsurancePolicyDataEntity>>
}
