/*
 * Serializable mutable holder for a promo code and its discount, stored as an amount, a percentage
 * and the discounted price.
 */
package com.evvotia.mticketing.entity.promocode.ui

import java.io.Serializable

class UfsPromoCode(
    var promocode: String? = null,
    var amountOfDiscount: Double? = null,
    var discountPercentage: Float? = null,
    var discountedPrice: Double? = null
) : Serializable
