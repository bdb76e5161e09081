/*
 * Converts promo codes between the API model, the UI entity and the Hessian domain model.
 * mapFromApi takes the code text as a separate parameter beside the API object. mapToHessian wraps
 * the discount amount and the discounted price in Price objects.
 */
package com.evvotia.mticketing.model.mapper.promocode

import com.evvotia.mticketing.api18.model.PromoCode
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.PromoCode as HessianPromoCode

object PromoCodeMapper {

    fun mapFromApi(apiPromocode: PromoCode?, apiPromocodeName: String?): UfsPromoCode? {

        if (apiPromocode == null) return null
        // If either argument is null the result is null, so an API promo code without its name is
        // dropped.
        if (apiPromocodeName == null) return null

        return UfsPromoCode(
                promocode = apiPromocodeName,
                amountOfDiscount = apiPromocode.amountOfDiscount,
                discountPercentage = apiPromocode.discountPercentage,
                discountedPrice = apiPromocode.discountedPrice
        )
    }

    fun mapToHessian(promoCode: UfsPromoCode?): HessianPromoCode? {

        if (promoCode == null) return null

        return HessianPromoCode().apply {
            setCode(promoCode.promocode)
            // A missing amount becomes a zero Price rather than null. Both prices are always
            // tagged "RUB", whatever the source.
            amountOfDiscount = Price(promoCode.amountOfDiscount ?: 0.0, "RUB")
            discountPercentage = promoCode.discountPercentage
            discountedPrice = Price(promoCode.discountedPrice ?: 0.0, "RUB")
        }
    }

}
