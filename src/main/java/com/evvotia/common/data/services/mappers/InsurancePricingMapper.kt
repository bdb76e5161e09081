/*
 * Declares a mapper built from a price model mapper and a product risk model mapper.
 */
package com.evvotia.common.data.services.mappers

class InsurancePricingMapper(
        private val priceModelMapper: PriceModelMapper,
        private val productRiskModelMapper: ProductRiskModelMapper
) {
}
