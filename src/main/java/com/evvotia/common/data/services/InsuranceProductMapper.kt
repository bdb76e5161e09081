/*
 * Converts API insurance products into domain models by flattening every policy's risks into one
 * list of sum insured and description; the list variant returns null for null input.
 */
package com.evvotia.common.data.services

import com.evvotia.common.api18.model.InsuranceProduct
import com.evvotia.common.domain.models.InsuranceProductModel
import com.evvotia.common.domain.models.ProductRiskModel

object InsuranceProductMapper {
    fun map(product: InsuranceProduct): InsuranceProductModel {
        val risks = product.polices.flatMap { policy -> policy.risks.map { ProductRiskModel(it.sumInsured, it.description) } }
        // The first constructor argument is fixed at 1 for every mapped product.
        return InsuranceProductModel(1, singlePrice = product.price, conditionsUrl = product.conditionsUrl, risks = risks)
    }

    fun mapList(products: List<InsuranceProduct>?): List<InsuranceProductModel>? {
        return products?.map { map(it) }
    }
}
