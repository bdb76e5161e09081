/*
 * Converts Price objects into PriceModel objects, one at a time or as a list.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.domain.models.PriceModel
import com.evvotia.common.domain.models.fromhessiantorefactor.Price

class PriceModelMapper {
    /**
     * A null price gives null. sourcePrice is mapped by calling this method again, so a chain of
     * source prices is copied until it reaches null.
     */
    fun map(price: Price?): PriceModel? {
        return price?.let {
            val rub = it.rub
            val rubPieces = it.kopeck
            val currency = it.currency
            val sourcePrice = map(it.sourcePrice)
            PriceModel(rub, rubPieces, currency, sourcePrice)
        }
    }

    /**
     * Keeps the order and length of the input, one PriceModel for each Price.
     */
    fun mapList(prices: List<Price>): List<PriceModel?> {
        val list = mutableListOf<PriceModel?>()
        for (price in prices) {
            list.add(map(price))
        }
        return list

    }
}
