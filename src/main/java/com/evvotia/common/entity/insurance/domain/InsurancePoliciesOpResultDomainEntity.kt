/*
 * Groups per-product operation results into succeeded and failed lists, either possibly null.
 */
package com.evvotia.common.entity.insurance.domain

data class InsurancePoliciesOpResultDomainEntity(val success: List<InsuranceProductOpResultDomainEntity>?, val fail: List<InsuranceProductOpResultDomainEntity>?)
