/*
 * Keeps the insurance products of each order as a three-level tree of product, policy and risk
 * rows. insertInsuranceProducts walks the tree top-down inside one transaction, feeding each new
 * parent row id into its children. The reads return one order's products as domain objects, either
 * once or as a stream.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evvotia.mticketing.entity.insurance.data.InsurancePolicyDataEntity
import com.evvotia.mticketing.entity.insurance.data.InsurancePolicyRiskDataEntity
import com.evvotia.mticketing.entity.insurance.data.InsuranceProductDataEntity
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductDomainEntity

import io.reactivex.Flowable

@Dao
abstract class InsuranceDao {

    @Query("""SELECT
        ip.id, 
        ip.slug, 
        ip.name, 
        ip.risk_groups,
        ip.description,
        ip.amount,
        ip.risks,
        ip.policies
    FROM insurance_product as ip
    WHERE ip.order_id = :orderId """)
    abstract fun getAll(orderId: Long): List<InsuranceProductDomainEntity>

    @Query("""SELECT
        ip.id, 
        ip.slug, 
        ip.name, 
        ip.risk_groups,
        ip.description,
        ip.amount,
        ip.risks,
        ip.policies
    FROM insurance_product as ip
    WHERE ip.order_id = :orderId """)
    abstract fun getAllWithUpdates(orderId: Long): Flowable<List<InsuranceProductDomainEntity>>

    @Transaction
    open fun insertInsuranceProducts(products: List<InsuranceProductDataEntity>) {
        products.forEach { product ->

            val insertedProductIds = insertInsuranceProduct(product)
            // Each policy is copied with the row id just returned for its product, and each risk
            // with its policy's id. A child is therefore written only after its parent, and the
            // nested loops keep that order.
            product.policies.forEach { policy ->

                val insertedPolicyIds = insertInsurancePolicy(policy.copy(insuranceProductId = insertedProductIds))
                policy.risks.forEach { risk ->

                    insertInsurancePolicyRisk(risk.copy(insurancePolicyId = insertedPolicyIds))
                }
            }
        }
    }

    /**
     * REPLACE removes a row that clashes on a key and inserts the new one, returning the new row
     * id used by the children.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInsuranceProduct(obj: InsuranceProductDataEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInsurancePolicy(obj: InsurancePolicyDataEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInsurancePolicyRisk(obj: InsurancePolicyRiskDataEntity)

    /**
     * Removes only the products of the given order.
     */
    @Query("DELETE FROM insurance_product WHERE order_id = :orderId")
    abstract fun deleteAll(orderId: Long)
}
