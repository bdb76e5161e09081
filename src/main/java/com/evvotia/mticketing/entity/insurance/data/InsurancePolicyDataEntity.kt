/*
 * Insurance policy record; its risks are filled in after construction.
 */
package com.evvotia.mticketing.entity.insurance.data

data class InsurancePolicyDataEntity(
        val pid: Long,
        val price: Double?,
        val passengerName: String?,
        val supplier: String?,
        val productId: Long
) {
    /**
     * Ignored by equals, hashCode and copy; reading it before assignment throws.
     */
    lateinit var risks: List<InsurancePolicyRiskDataEntity>
}
