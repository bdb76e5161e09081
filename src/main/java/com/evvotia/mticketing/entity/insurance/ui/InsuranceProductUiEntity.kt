/*
 * Serializable display model of an insurance product; mutating the selection or booking flag
 * changes equals and hashCode.
 */
package com.evvotia.mticketing.entity.insurance.ui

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
     * Outside equals, hashCode and copy; must be assigned before reading.
     */
    lateinit var policies: List<InsurancePolicyUiEntity>
}
