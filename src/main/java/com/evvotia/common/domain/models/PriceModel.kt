/*
 * Immutable, serializable price made of a whole amount, a kopeck part and a currency code, with an
 * optional nested source price.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

data class PriceModel(
        val amount: Int,
        val kopeck: Int,
        val currency: String,
        val sourcePrice: PriceModel?
) : Serializable {

    /**
     * Plain currency code strings; the currency field is not checked against them.
     */
    companion object {
        val RUB: String = "RUB"
        val USD: String = "USD"
        val EUR: String = "EUR"
    }

    /**
     * Prints sourcePrice through its own toString, so a chain of source prices is printed nested.
     */
    override fun toString(): String {
        return "PriceModel{" +
                "amount=" + amount +
                ",kopeck=" + kopeck +
                ",currency=" + currency +
                ",sourcePrice=" + sourcePrice +
                '}'
    }

}
