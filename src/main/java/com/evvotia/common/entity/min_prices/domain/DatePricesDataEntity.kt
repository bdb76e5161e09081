package com.evvotia.common.entity.min_prices.domain

import java.io.Serializable

/**
 * Доменная модель списка минимальных цен по датам
 */
class DatePricesDataEntity(
    var pricesOnDate: List<DatePriceDomainEntity>? = null
) : Serializable
