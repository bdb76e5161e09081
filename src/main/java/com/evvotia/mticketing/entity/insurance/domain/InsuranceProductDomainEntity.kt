/*
 * Holds an insurance product's details and its orderId, with policies attached after construction.
 */
package com.evvotia.mticketing.entity.insurance.domain

data class InsuranceProductDomainEntity
(
    val pid: Long,
    val id: Int,
    val title: String,
    val isSelectedByDefault: Boolean?,
    val price: Double?,
    val conditionsUrl: String?,
    val orderId: Long
) {
    // Declared in the body, so equals, hashCode, copy and toString skip it, and reading it
    // unassigned throws.
    lateinit var policies : List<InsurancePolicyDomainEntity>
}
