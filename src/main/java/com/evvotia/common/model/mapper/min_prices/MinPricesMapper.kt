/*
 * Copies the date and price of an API DatePrice into a DatePriceDomainEntity unchanged.
 */
package com.evvotia.common.model.mapper.min_prices

import com.evvotia.common.api18.model.DatePrice
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity

object MinPricesMapper {

    fun map(api: DatePrice): DatePriceDomainEntity {
        return DatePriceDomainEntity(
                date = api.date,
                price = api.price
        )
    }

}
