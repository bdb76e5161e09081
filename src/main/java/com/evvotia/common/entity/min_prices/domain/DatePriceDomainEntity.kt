package com.evvotia.common.entity.min_prices.domain

import java.io.Serializable

import org.joda.time.LocalDate

/**
 * Доменная модель цены на дату
 */
class DatePriceDomainEntity(
    var date: LocalDate? = null,
    var price: Double? = null,
    var isMin: Boolean = false
) : Serializable
