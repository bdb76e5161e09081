/*
 * Groups three ServiceAmountsModel values (order, there and back) into one mutable holder for
 * booking confirmation prices.
 */
package com.evvotia.mticketing.domain.models.to50

class BookingConfirmationPriceModel(
    orderAmounts: ServiceAmountsModel,
    thereAmounts: ServiceAmountsModel,
    backAmounts: ServiceAmountsModel
) {
    var orderAmounts = ServiceAmountsModel()
    var thereAmounts = ServiceAmountsModel()
    var backAmounts = ServiceAmountsModel()

    /**
     * Each property is first set to a fresh ServiceAmountsModel() and then replaced here, so it
     * ends up referring to the instance the caller passed.
     */
    init {
        this.orderAmounts = orderAmounts
        this.thereAmounts = thereAmounts
        this.backAmounts = backAmounts
    }
}
