/*
 * Holds one train offer of a promo action, with departures given as dates, ranges and display
 * text, and builds a lowercase search key at construction.
 */
package com.evvotia.mticketing.entity.promo_actions.domain

import org.joda.time.DateTime
import java.util.Locale

/**
 * The search key joins number, departure and arrival station with "|" in the default locale, and
 * null parts become empty: number null with stations "Omsk" and "Tara" gives "|omsk|tara". copy()
 * keeps the old key unless a new one is passed.
 */
data class PromoActionTrainDomainEntity(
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
    /** Символьное представление дат отправления ("Только 31 октября") */
    val departures: String?,
    /** Строка для более удобного поиска поездов */
    val searchKey: String = "${number?.lowercase(Locale.getDefault()).orEmpty()}|${departureStation.lowercase(Locale.getDefault())}|${arrivalStation?.lowercase(Locale.getDefault()).orEmpty()}"
)
