/*
 * Holds one insurance policy; risks is outside equals, hashCode and copy, and throws if read
 * before it is set.
 */
package com.evvotia.common.entity.insurance.data

data class InsurancePolicyDataEntity(
    val pid: Long = 0,
    val price: Double?,
    val passengerName: String?,
    val supplier: String?,
    val productId: Long
) {
    lateinit var risks: List<InsurancePolicyRiskDataEntity>
}
