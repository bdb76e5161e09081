/*
 * Room DAO for order_insurance_policies, the rows that link an order to insurance products through
 * order_id and insurance_product_id, the same columns InsuranceDao queries. Besides the BaseDao
 * reads, it offers per-order lookups.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.evvotia.common.entity.order.data.room.OrderInsurancePolicyDataEntity
import io.reactivex.Flowable

@Dao
interface OrderInsurancePolicyDao : BaseDao<OrderInsurancePolicyDataEntity>,
    GenericDao<OrderInsurancePolicyDataEntity> {

    @Query("SELECT * FROM order_insurance_policies WHERE id = :id")
    override fun get(id: Long): OrderInsurancePolicyDataEntity

    @Query("SELECT * FROM order_insurance_policies")
    override fun getAll(): List<OrderInsurancePolicyDataEntity>

    @Query("SELECT * FROM order_insurance_policies where id = :id")
    override fun getWithUpdates(id: Long): Flowable<List<OrderInsurancePolicyDataEntity>>

    /**
     * Empty list when the order has no policies; the Flowable variant below emits the same rows
     * again after each change to the table.
     */
    @Query("SELECT * FROM order_insurance_policies WHERE order_id=:orderId")
    fun getAllForOrder(orderId: Long): List<OrderInsurancePolicyDataEntity>

    @Query("SELECT * FROM order_insurance_policies WHERE order_id=:orderId")
    fun getAllForOrderWithUpdates(orderId: Long): Flowable<List<OrderInsurancePolicyDataEntity>>

    @Query("SELECT * FROM order_insurance_policies")
    override fun getAllWithUpdates(): Flowable<List<OrderInsurancePolicyDataEntity>>

}
