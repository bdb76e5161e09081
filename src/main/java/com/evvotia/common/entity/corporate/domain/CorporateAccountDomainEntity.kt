/*
 * Has the same account fields as the data entity, but each defaults to null.
 */
package com.evvotia.common.entity.corporate.domain

data class CorporateAccountDomainEntity(
    val memberId: Long? = null,
    val memberName: String? = null,
    val phone: String? = null,
    val balance: Double? = null,
    val creditLimit: Double? = null
)
