/*
 * Keeps shared, mutable flags for insurance, gv and food plus a total price; init resets all four
 * to false and zero.
 */
package com.evvotia.common.view.stages.payment.service

object DataForAnalytics {
    var insurance: Boolean = false
    var gv: Boolean = false
    var food: Boolean = false
    var totalPrice: Double = 0.0

    fun init() {
        insurance = false
        gv = false
        food = false
        totalPrice = 0.0
    }
}
