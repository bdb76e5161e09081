/*
 * Holds corporate account fields for one member; every field is nullable.
 */
package com.evvotia.mticketing.entity.corporate.data.room

data class CorporateAccountDataEntity(
    val memberId: Long?,

    val memberName: String?,

    val phone: String?,

    val balance: Double?,

    val creditLimit: Double?
)
