/*
 * Converts promo codes from the API model into the UI model, and from the UI model into a model
 * that wraps amounts in Price; a missing input gives null.
 */
package com.evvotia.common.model.mapper.promocode

import com.evvotia.common.api18.model.PromoCode
import com.evvotia.common.domain.models.fromhessiantorefactor.Price
import com.evvotia.common.entity.promocode.ui.UfsPromoCode

object PromoCodeMapper {


    /**
     * The code string comes from the caller, not from the API object, and both must be non-null.
     */
    fun mapFromApi(promoCode: PromoCode?, code: String?): UfsPromoCode? {
        return if (promoCode == null || code == null) {
            null
        } else {
            UfsPromoCode(
                code,
                promoCode.amountOfDiscount,
                promoCode.discountPercentage,
                promoCode.discountedPrice
            )
        }
    }


    fun mapToHessian(ufsPromoCode: UfsPromoCode?) =
        ufsPromoCode?.run {
            com.evvotia.common.domain.models.fromhessiantorefactor.PromoCode().apply {
                this.code = ufsPromoCode.promocode
                // A missing amount becomes 0.0 and every price is tagged RUB.
                amountOfDiscount =
                    Price(ufsPromoCode.amountOfDiscount ?: 0.0, "RUB")
                discountPercentage = ufsPromoCode.discountPercentage
                discountedPrice = Price(ufsPromoCode.discountedPrice ?: 0.0, "RUB")
            }
        }
}
