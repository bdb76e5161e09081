/*
 * Room DAO that stores insurance products as a tree and reads them back per order.
 * insertInsuranceProducts walks products, then their policies, then each policy's risks. It
 * inserts parents first so each child can be copied with the row id its parent just received.
 * Reads and deletes are scoped to one order through order_insurance_policies.
 */
package com.evvotia.common.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evvotia.common.entity.insurance.data.InsurancePolicyDataEntity
import com.evvotia.common.entity.insurance.data.InsurancePolicyRiskDataEntity
import com.evvotia.common.entity.insurance.data.InsuranceProductDataEntity
import com.evvotia.common.entity.insurance.domain.InsuranceProductDomainEntity
import io.reactivex.Flowable

@Dao
abstract class InsuranceDao {

    open fun insertInsuranceProducts(products: List<InsuranceProductDataEntity>) {
        products.forEach {
            // This row id becomes productId on every policy of this product; copy makes a new
            // policy object, so the caller's entities keep their old productId.
            val insertInsuranceProductRowId = insertInsuranceProduct(it)

            it.policies.forEach {
                val insertInsurancePolicyRowId = insertInsurancePolicy(it.copy(productId = insertInsuranceProductRowId))

                // Risks are keyed by the policy row id from the line above, so this loop must stay
                // inside the policy loop.
                it.risks.forEach {
                    insertInsurancePolicyRisk(it.copy(policyId = insertInsurancePolicyRowId))
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertInsuranceProduct(obj: InsuranceProductDataEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertInsurancePolicy(obj: InsurancePolicyDataEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertInsurancePolicyRisk(obj: InsurancePolicyRiskDataEntity)

    /**
     * The subquery keeps one order_insurance_policies row per insurance_product_id for the given
     * order, so the join yields at most one row per group.
     */
    @Query("SELECT insurance_products.* FROM insurance_products " +
            "INNER JOIN (SELECT order_id, id order_insurance_policies_id FROM order_insurance_policies " +
            "WHERE order_id=:orderId " +
            "GROUP BY insurance_product_id) ON insurance_products.id=order_insurance_policies_id")
    abstract fun getAll(orderId: Long): List<InsuranceProductDomainEntity>

    @Query("SELECT insurance_products.* FROM insurance_products " +
            "INNER JOIN (SELECT order_id, id order_insurance_policies_id FROM order_insurance_policies " +
            "WHERE order_id=:orderId " +
            "GROUP BY insurance_product_id) ON insurance_products.id=order_insurance_policies_id")
    abstract fun getAllWithUpdates(orderId: Long): Flowable<List<InsuranceProductDomainEntity>>

    /**
     * Removes the insurance_products rows whose ids appear as insurance_product_id in this order's
     * order_insurance_policies, and only when a matching row exists in orders.
     */
    @Query("DELETE FROM insurance_products WHERE id IN (" +
            "SELECT insurance_product_id FROM insurance_products INNER JOIN (SELECT insurance_product_id FROM orders INNER JOIN (SELECT order_id, insurance_product_id FROM order_insurance_policies WHERE order_id = :orderId GROUP BY insurance_product_id) " +
            "ON orders.id = order_id) ON insurance_products.id = insurance_product_id)")
    abstract fun deleteAll(orderId: Long)
}
