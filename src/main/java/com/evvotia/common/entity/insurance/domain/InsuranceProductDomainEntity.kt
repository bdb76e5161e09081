/*
 * Describes an insurance product offered on an order, with default selection, price and conditions
 * link, and its policies attached after construction.
 */
package com.evvotia.common.entity.insurance.domain

data class InsuranceProductDomainEntity(val pid: Long,
                                        val id: Int,
                                        val title: String,
                                        val isSelectedByDefault: Boolean?,
                                        val price: Double?,
                                        val conditionsUrl: String?,
                                        val orderId: Long
) {
    /**
     * Reading before assignment throws; excluded from equals, hashCode and copy.
     */
    lateinit var policies: List<InsurancePolicyDomainEntity>
}
