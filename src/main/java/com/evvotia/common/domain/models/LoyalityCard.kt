/*
 * Holds a loyalty card as a type and a number. It provides a display name and an analytics label
 * for the type.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.to50.WagonModel
import java.io.Serializable

class LoyalityCard : Serializable {
    var cardType: WagonModel.LoyalityType? = null
    var cardNumber: String

    /**
     * The card number starts empty when only a type is given.
     */
    constructor(cardType: WagonModel.LoyalityType) {
        this.cardType = cardType
        this.cardNumber = ""
    }

    constructor(cardType: WagonModel.LoyalityType?, cardNumber: String) {
        this.cardType = cardType
        this.cardNumber = cardNumber
    }

    /**
     * Compares display names rather than types, so a null type and any other type without its own
     * branch compare equal. It is an overload, not an override of Any.equals.
     */
    fun equals(lc: LoyalityCard?): Boolean {
        return lc != null && getCardTypeName().equals(lc.getCardTypeName()) && cardNumber.equals(lc.cardNumber)
    }

    fun getCardTypeName(): String {
        return when (cardType) {
            WagonModel.LoyalityType.RZHDB -> "РЖД Бонус"
            WagonModel.LoyalityType.RZHDU -> "Дорожная карта"
            else -> "Универсальная карта"
        }
    }

    /**
     * Only RZHDB maps to "RzdBonus". RZHDU and null both give "Universal", unlike getCardTypeName.
     */
    val cardTypeNameForAnalytic: String
        get() = if (cardType === WagonModel.LoyalityType.RZHDB) "RzdBonus" else "Universal"
}
