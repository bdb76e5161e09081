/*
 * Serializable pair of an optional Joda LocalDate and an optional price.
 */
package com.evvotia.mticketing.entity.min_prices.domain

import java.io.Serializable

import org.joda.time.LocalDate

class DatePriceDomainEntity(var date: LocalDate? = null, var price: Double? = null) : Serializable
