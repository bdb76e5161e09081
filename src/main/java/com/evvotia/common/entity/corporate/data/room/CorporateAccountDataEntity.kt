/*
 * Holds a corporate member's account fields, any of which may be null.
 */
package com.evvotia.common.entity.corporate.data.room

data class CorporateAccountDataEntity(
    val memberId: Long?,
    val memberName: String?,
    val phone: String?,
    val balance: Double?,
    val creditLimit: Double?,
)
