/*
 * Copies a Price into a PriceModel, following its sourcePrice chain recursively. Each nested Price
 * becomes a nested PriceModel until a null sourcePrice ends the chain.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.domain.models.PriceModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price

class PriceModelMapper {

    fun map(price: Price?): PriceModel? {

        if (price == null) return null

        val rub = price.rub
        val kopeck = price.kopeck
        val currency = price.currency
        val sourcePrice = map(price.sourcePrice)

        return PriceModel(rub, kopeck, currency, sourcePrice)

    }

    /**
     * Maps each element in order. Because the inputs are non-null, each result is non-null, even
     * though the list type allows null.
     */
    fun mapList(prices: List<Price>): List<PriceModel?> {
        return prices.map {
            map(it)
        }
    }

}
