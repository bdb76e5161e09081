/*
 * Serializable holder for an optional list of per-date price entries.
 */
package com.evvotia.mticketing.entity.min_prices.domain

import java.io.Serializable

class DatePricesDataEntity(var pricesOnDate: List<DatePriceDomainEntity>? = null) : Serializable
