/*
 * Holds one policy's data, with its risks assigned after construction.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsurancePolicyDomainEntity
(
    val pid: Long,
    val price: Double?,
    val passengerName: String?,
    val supplier: String?
) {
    // Being outside the constructor, risks is ignored by equals, hashCode, copy and toString, and
    // reading it before assignment throws.
    lateinit var risks : List<InsurancePolicyRiskDomainEntity>

}
