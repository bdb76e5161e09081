/*
 * Converts loyalty cards between the API LoyaltyCard, the stored LoyaltyCardDataEntity and the
 * domain LoyalityCard, and also offers one direct domain-to-API path. API input that lacks a
 * number or type throws IllegalStateException, while the other conversions return null for null
 * input. The domain side knows only two card types, so the mappings in the two directions are not
 * exact inverses.
 */
package com.evvotia.mticketing.model.mapper.passenger

import com.evvotia.mticketing.api18.model.LoyaltyCard
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.to50.WagonModel.LoyalityType
import com.evvotia.mticketing.entity.passenger.data.room.LoyaltyCardDataEntity

/**
 * Маппер для преобразования различных представлений бонусных карт
 */

object PassengerLoyaltyCardMapper {

    /**
     * A null card means the passenger has none and yields null. A card that exists but lacks a
     * number or type is treated as malformed and throws.
     */
    fun mapFromApi(card: LoyaltyCard?): LoyaltyCardDataEntity? {

        if (card == null) return null

        if (card.number == null) throw IllegalStateException("Loyalty card number can't be null")
        if (card.type == null) throw IllegalStateException("Loyalty card type can't be null")

        return LoyaltyCardDataEntity(card.number, card.type)
    }

    /**
     * Same checks and result as mapFromApi.
     */
    fun mapFromApiToRoom(card: LoyaltyCard?): LoyaltyCardDataEntity? {

        if (card == null) return null

        if (card.number == null) throw IllegalStateException("Loyalty card number can't be null")
        if (card.type == null) throw IllegalStateException("Loyalty card type can't be null")

        return LoyaltyCardDataEntity(card.number, card.type)
    }

    fun mapFromDomain(c: LoyalityCard?): LoyaltyCardDataEntity? {

        if (c == null) return null

        // A card without a type is dropped entirely instead of being stored with a guessed type.
        if (c.cardType == null) return null

        // RZHDU maps to ROAD, while RZHDB and any other type map to BONUS_ACCUMULATE.
        val type = when (c.cardType) {
            LoyalityType.RZHDB -> LoyaltyCard.TypeEnum.BONUS_ACCUMULATE
            LoyalityType.RZHDU -> LoyaltyCard.TypeEnum.ROAD
            else -> LoyaltyCard.TypeEnum.BONUS_ACCUMULATE
        }

        return LoyaltyCardDataEntity(c.cardNumber, type)
    }

    /**
     * Builds the API card straight from the domain card, skipping the entity step, with the same
     * null rules and type table as mapFromDomain.
     */
    fun mapFromDomainToApi(c: LoyalityCard?): LoyaltyCard? {

        if (c == null) return null

        if (c.cardType == null) return null

        val card = LoyaltyCard()

        card.number = c.cardNumber
        card.type = when (c.cardType) {
            LoyalityType.RZHDB -> LoyaltyCard.TypeEnum.BONUS_ACCUMULATE
            LoyalityType.RZHDU -> LoyaltyCard.TypeEnum.ROAD
            else -> LoyaltyCard.TypeEnum.BONUS_ACCUMULATE
        }

        return card
    }

    fun mapToApi(card: LoyaltyCardDataEntity?): LoyaltyCard? {
        if (card == null) return null

        val mappedCard = LoyaltyCard()

        mappedCard.type = card.type
        mappedCard.number = card.number

        return mappedCard
    }

    fun mapToDomain(c: LoyaltyCardDataEntity?): LoyalityCard? {
        if (c == null) return null

        // BONUS_SPEND also becomes RZHDB, so a BONUS_SPEND entity comes back as BONUS_ACCUMULATE
        // after a trip to the domain and back. An unknown type yields a card with a null type,
        // which mapFromDomain later turns into no card at all.
        val type = when (c.type) {
            LoyaltyCard.TypeEnum.ROAD -> LoyalityType.RZHDU
            LoyaltyCard.TypeEnum.BONUS_ACCUMULATE -> LoyalityType.RZHDB
            LoyaltyCard.TypeEnum.BONUS_SPEND -> LoyalityType.RZHDB
            else -> null
        }

        return LoyalityCard(type, c.number)
    }
}
