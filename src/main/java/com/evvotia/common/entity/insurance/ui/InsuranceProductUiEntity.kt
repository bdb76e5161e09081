/*
 * Serializable product value whose isSelected and isBooked flags can change in place.
 */
package com.evvotia.common.entity.insurance.ui

import java.io.Serializable

data class InsuranceProductUiEntity(
    val id: Int,
    val title: String,
    var isSelected: Boolean,
    val price: Double?,
    val conditionsUrl: String?,
    val orderId: Long,
    var isBooked: Boolean
) : Serializable {
    /**
     * Outside equality; reading before assignment throws.
     */
    lateinit var policies: List<InsurancePolicyUiEntity>
}
