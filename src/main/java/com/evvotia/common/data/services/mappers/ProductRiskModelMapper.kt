/*
 * Declares a mapper that holds a PriceModelMapper and has no members of its own.
 */
package com.evvotia.common.data.services.mappers

class ProductRiskModelMapper(private val priceModelMapper: PriceModelMapper)
