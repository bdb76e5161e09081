/*
 * Describes a passenger's loyalty card: a type and a number, with display and analytics names
 * derived from the type.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.domain.models.to50.WagonModel

import java.io.Serializable

class LoyalityCard(
    var cardType: WagonModel.LoyalityType?,
    var cardNumber: String
) : Serializable {

    /**
     * Creates a card of the given type with an empty number.
     */
    constructor(cardType: WagonModel.LoyalityType) : this(cardType, "")

    /**
     * Compares display names, not types, so a null type and any type other than RZHDB or RZHDU
     * count as equal.
     */
    fun equals(lc: LoyalityCard?): Boolean {
        return if (lc == null) false else (getCardTypeName() == lc.getCardTypeName()
                && cardNumber == lc.cardNumber)
    }

    fun getCardTypeName(): String {
        return when (cardType) {
            WagonModel.LoyalityType.RZHDB -> "РЖД Бонус"
            WagonModel.LoyalityType.RZHDU -> "Дорожная карта"
            else -> "Универсальная карта"
        }
    }

    /**
     * Only RZHDB maps to "RzdBonus"; RZHDU and null both give "Universal".
     */
    fun getCardTypeNameForAnalytic(): String =
        if (cardType == WagonModel.LoyalityType.RZHDB) "RzdBonus" else "Universal"
}
