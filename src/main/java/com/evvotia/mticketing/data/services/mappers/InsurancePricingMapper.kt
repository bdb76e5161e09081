/*
 * Holds a price model mapper and a product risk mapper, and declares no members.
 */
package com.evvotia.mticketing.data.services.mappers

class InsurancePricingMapper(
        private val priceModelMapper: PriceModelMapper,
        private val productRiskModelMapper: ProductRiskModelMapper
)
