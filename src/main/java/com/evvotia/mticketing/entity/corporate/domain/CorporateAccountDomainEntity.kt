/*
 * Mirrors the account data fields, but each defaults to null when omitted.
 */
package com.evvotia.mticketing.entity.corporate.domain

data class CorporateAccountDomainEntity(
    val memberId: Long? = null,
    val memberName: String? = null,
    val phone: String? = null,
    val balance: Double? = null,
    val creditLimit: Double? = null
)
