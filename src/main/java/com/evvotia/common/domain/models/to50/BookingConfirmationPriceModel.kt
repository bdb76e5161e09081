/*
 * Bundles three non-null ServiceAmountsModel values for order, there and back; it is not
 * Serializable.
 */
package com.evvotia.common.domain.models.to50

class BookingConfirmationPriceModel(
    var orderAmounts: ServiceAmountsModel,
    var thereAmounts: ServiceAmountsModel,
    var backAmounts: ServiceAmountsModel
)
