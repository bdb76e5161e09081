/*
 * Serializable price split into amount and kopeck parts with a currency code and an optional
 * nested sourcePrice; toString recurses into that nested price.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

data class PriceModel(val amount: Int, val kopeck: Int, val currency: String, val sourcePrice: PriceModel?) : Serializable {

    override fun toString(): String {
        return "PriceModel{amount=$amount,kopeck=$kopeck,currency=$currency,sourcePrice=$sourcePrice}"
    }

    companion object {
        val RUB = "RUB"
        val USD = "USD"
        val EUR = "EUR"
    }
}
