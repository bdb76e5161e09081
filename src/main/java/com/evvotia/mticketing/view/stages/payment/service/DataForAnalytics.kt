/*
 * Process-wide singleton of payment analytics flags and total price; init() resets all four to
 * defaults.
 */
package com.evvotia.mticketing.view.stages.payment.service

object DataForAnalytics {
    var insurance = false
    var gv = false
    var food = false
    var totalPrice: Double = 0.0

    fun init() {
        insurance = false
        gv = false
        food = false
        totalPrice = 0.0
    }
}
