/*
 * Holds a corporate member's display fields, each nullable and null unless given.
 */
package com.evvotia.common.entity.corporate.ui

data class CorporateAccountUiEntity(
    val memberId: Long? = null,
    val memberName: String? = null,
    val phone: String? = null,
    val balance: Double? = null,
    val creditLimit: Double? = null
)
