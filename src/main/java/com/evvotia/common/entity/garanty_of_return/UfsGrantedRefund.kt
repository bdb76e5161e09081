/*
 * Holds a mutable, serializable refund-guarantee choice with its fee and price, plus a derived
 * check for whether it covers both segments.
 */
package com.evvotia.common.entity.garanty_of_return

import java.io.Serializable

class UfsGrantedRefund(
    var grantedRefundSelected: Boolean = false,
    var grantedRefundThere: Boolean = false,
    var grantedRefundBack: Boolean = false,
    var grantedRefundFee: Double = 0.0,
    var grantedRefundPrice: Double = 0.0
) : Serializable {

    /**
     * True only when grantedRefundThere and grantedRefundBack are both true.
     */
    val isForBothSegments: Boolean
        get() = grantedRefundThere && grantedRefundBack

    /**
     * Compares all five fields, with the doubles compared exactly; because it takes a typed
     * parameter it does not override Any.equals, so == and collections still compare by identity.
     */
    fun equals(grantedRefund: UfsGrantedRefund): Boolean {
        return (grantedRefundPrice == grantedRefund.grantedRefundPrice
                    && grantedRefundFee == grantedRefund.grantedRefundFee
                    && grantedRefundSelected == grantedRefund.grantedRefundSelected
                    && grantedRefundThere == grantedRefund.grantedRefundThere
                    && grantedRefundBack == grantedRefund.grantedRefundBack)
    }
}
