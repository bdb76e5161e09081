/*
 * Copies the date and price of an API date-price record into a domain entity unchanged.
 */
package com.evvotia.mticketing.model.mapper.min_prices

import com.evvotia.mticketing.api18.model.DatePrice
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity

object MinPricesMapper {

    fun map(api: DatePrice) = DatePriceDomainEntity(
        date = api.date,
        price = api.price
    )
}
