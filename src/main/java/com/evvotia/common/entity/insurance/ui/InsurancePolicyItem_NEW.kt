/*
 * Mutable holder for one insurance policy: every field starts as null, so a reader must null-check
 * each before use.
 */
package com.evvotia.common.entity.insurance.ui

class InsurancePolicyItem_NEW {
    var risks: List<InsurancePolicyRiskItem_NEW>? = null
    var link: String? = null
    var price: Double? = null
    var transactionId: Long? = null
    var supplier: String? = null
    var status: InsuranceStatusEnum? = null
    var passengersIds: List<Long>? = null
    var passengerName: String? = null

    /**
     * Each constant's value equals its own name.
     */
    enum class InsuranceStatusEnum(val value: String) {
        PAID("PAID"),
        REFUNDED("REFUNDED"),
        REFUNDING("REFUNDING"),
        IN_PROGRESS("IN_PROGRESS")
    }
}
