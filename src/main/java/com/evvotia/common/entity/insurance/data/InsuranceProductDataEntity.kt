/*
 * Holds one insurance product; policies, set after construction, is outside equals and copy and
 * throws if read unset.
 */
package com.evvotia.common.entity.insurance.data

data class InsuranceProductDataEntity(
    val pid: Long = 0,
    val id: Int,
    val title: String,
    val isSelectedByDefault: Boolean?,
    val price: Double?,
    val conditionsUrl: String?,
    val orderId: Long,
    val lastUpdate: Long
) {
    lateinit var policies: List<InsurancePolicyDataEntity>
}
