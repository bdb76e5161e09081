/*
 * Converts API insurance products into domain models, flattening the risks of every policy into
 * one list, ordered by policy and then by risk.
 */
package com.evvotia.mticketing.data.services

import com.evvotia.mticketing.api18.model.InsuranceProduct
import com.evvotia.mticketing.domain.models.InsuranceProductModel
import com.evvotia.mticketing.domain.models.ProductRiskModel

object InsuranceProductMapper {

    /**
     * insurerId is always set to 1 here; price and conditions URL pass through unchanged.
     */
    fun map(product: InsuranceProduct) = InsuranceProductModel(
        insurerId = 1,
        cost = product.price,
        conditionUrl = product.conditionsUrl,
        riskList = mutableListOf<ProductRiskModel>().also { riskList ->
            product.polices.forEach { policy ->
                policy.risks.forEach { risk ->
                    riskList += ProductRiskModel(
                        sum = risk.sumInsured,
                        name = risk.description
                    )
                }
            }
        }
    )

    /**
     * A null list yields null, not an empty list.
     */
    fun mapList(productList: List<InsuranceProduct>?) = productList?.map { map(it) }
}
