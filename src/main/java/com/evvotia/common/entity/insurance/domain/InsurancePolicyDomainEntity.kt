/*
 * Carries one insured passenger's policy price, supplier and covered risks.
 */
package com.evvotia.common.entity.insurance.domain

data class InsurancePolicyDomainEntity(val pid: Long, val price: Double?, val passengerName: String?, val supplier: String?) {
    /**
     * Reading before assignment throws; ignored by equals and hashCode.
     */
    lateinit var risks: List<InsurancePolicyRiskDomainEntity>
}
