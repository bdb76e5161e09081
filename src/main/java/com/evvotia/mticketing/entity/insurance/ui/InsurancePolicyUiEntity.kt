/*
 * Serializable display model of one insurance policy.
 */
package com.evvotia.mticketing.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyUiEntity(
    val price: Double?,
    val passengerName: String?,
    val supplier: String?
) : Serializable {
    /**
     * Outside equals, hashCode and copy; throws if read before assignment.
     */
    lateinit var risks: List<InsurancePolicyRiskUiEntity>
}
