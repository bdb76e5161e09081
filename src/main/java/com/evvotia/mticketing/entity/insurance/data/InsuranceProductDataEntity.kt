/*
 * Insurance product record; its policies are assigned after construction.
 */
package com.evvotia.mticketing.entity.insurance.data

data class InsuranceProductDataEntity(
        val pid: Long,
        val id: Int,
        val title: String,
        val isSelectedByDefault: Boolean?,
        val price: Double?,
        val conditionsUrl: String?,
        val orderId: Long,
        val lastUpdate: Long
) {
    /**
     * Ignored by equals, hashCode and copy; unassigned access throws.
     */
    lateinit var policies: List<InsurancePolicyDataEntity>
}
