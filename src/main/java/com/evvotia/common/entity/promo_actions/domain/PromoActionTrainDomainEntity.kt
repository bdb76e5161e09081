/*
 * Holds one train within a promo action, with departures as date lists, date ranges or text, plus
 * a derived lowercase lookup key.
 */
package com.evvotia.common.entity.promo_actions.domain

import java.util.Locale

import org.joda.time.DateTime

/**
 * searchKey joins the lowercased number, departure and arrival stations with '|', putting empty
 * text for null; for example, a null number with stations A and B gives "|a|b".
 */
data class PromoActionTrainDomainEntity (
	val id: Int?,
	val promoActionId: Long?,
	val number: String?,
	val wagonType: String?,
	val departureStation: String,
	val arrivalStation: String?,
	val additionalInfo: String?,
	val minimumPrice: String?,
	val departureDates: List<DateTime>?,
	val departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?,
	val departures: String?,
	val searchKey: String = "${number?.lowercase(Locale.getDefault()) ?: ""}|${departureStation.lowercase(Locale.getDefault())}|${arrivalStation?.lowercase(Locale.getDefault()) ?: ""}"
)
