/*
 * Serializable policy value whose equality covers only price, passengerName and supplier, not
 * risks.
 */
package com.evvotia.common.entity.insurance.ui

import java.io.Serializable

data class InsurancePolicyUiEntity(
        val price: Double?,
        val passengerName: String?,
        val supplier: String?
) : Serializable {
    lateinit var risks: List<InsurancePolicyRiskUiEntity>
}
