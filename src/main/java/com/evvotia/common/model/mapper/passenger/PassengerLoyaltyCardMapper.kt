/*
 * Converts loyalty cards between the API LoyaltyCard, the stored LoyaltyCardDataEntity and the
 * domain LoyalityCard, with null input giving null output in every function. Domain types RZHDU
 * and RZHDB map to ROAD and BONUS_ACCUMULATE. Going back, both BONUS_ACCUMULATE and BONUS_SPEND
 * become RZHDB, so BONUS_SPEND does not survive a round trip.
 */
package com.evvotia.common.model.mapper.passenger

import com.evvotia.common.api18.model.LoyaltyCard
import com.evvotia.common.api18.model.LoyaltyCard.TypeEnum.*
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.to50.WagonModel.LoyalityType
import com.evvotia.common.entity.passenger.data.room.LoyaltyCardDataEntity

object PassengerLoyaltyCardMapper {

	/**
	 * Number and type are both required; a missing one throws instead of producing a partial
	 * entity. mapFromApiToRoom below repeats these checks unchanged.
	 */
	@Throws(IllegalStateException::class)
	fun mapFromApi(card: LoyaltyCard?): LoyaltyCardDataEntity? {
		if (card == null) return null

		return LoyaltyCardDataEntity(
			number = card.number ?: throw IllegalStateException("Loyalty card number can't be null"),
			type = card.type ?: throw IllegalStateException("Loyalty card type can't be null")
		)
	}

	@Throws(IllegalStateException::class)
	fun mapFromApiToRoom(card: LoyaltyCard?): LoyaltyCardDataEntity? {
		if (card == null) return null

		return LoyaltyCardDataEntity(
			number = card.number ?: throw IllegalStateException("Loyalty card number can't be null"),
			type = card.type ?: throw IllegalStateException("Loyalty card type can't be null")
		)
	}

	fun mapFromDomain(domainCard: LoyalityCard?): LoyaltyCardDataEntity? {
		if (domainCard == null) return null
		// A domain card without a type yields null rather than a default, while a type other than
		// RZHDU or RZHDB falls back to BONUS_ACCUMULATE.
		val cardType = domainCard.cardType  ?: return null
		return LoyaltyCardDataEntity(
			number = domainCard.cardNumber,
			type = when (cardType) {
				LoyalityType.RZHDU -> ROAD
				LoyalityType.RZHDB -> BONUS_ACCUMULATE
				else -> BONUS_ACCUMULATE
			}
		)
	}

	/**
	 * Uses the same type rules as mapFromDomain but builds the API model directly, skipping the
	 * entity.
	 */
	fun mapFromDomainToApi(domainCard: LoyalityCard?): LoyaltyCard? {
		if (domainCard == null) return null
		val cardType = domainCard.cardType  ?: return null
		val card = LoyaltyCard()
		card.number = domainCard.cardNumber
		card.type = when (cardType) {
			LoyalityType.RZHDU -> ROAD
			LoyalityType.RZHDB -> BONUS_ACCUMULATE
			else -> BONUS_ACCUMULATE
		}
		return card
	}

	fun mapToApi(card: LoyaltyCardDataEntity?): LoyaltyCard? {
		if (card == null) return null

		val loyaltyCard = LoyaltyCard()
		loyaltyCard.type = card.type
		loyaltyCard.number = card.number

		return loyaltyCard
	}

	fun mapToDomain(card: LoyaltyCardDataEntity?): LoyalityCard? {
		if (card == null) return null
		// Any entity type other than the three listed gives a card with a null cardType, which
		// mapFromDomain would then drop as null.
		val type = when (card.type) {
			ROAD -> LoyalityType.RZHDU
			BONUS_ACCUMULATE -> LoyalityType.RZHDB
			BONUS_SPEND -> LoyalityType.RZHDB
			else -> null
		}
		return LoyalityCard(
			cardType = type, cardNumber = card.number
		)
	}

}
