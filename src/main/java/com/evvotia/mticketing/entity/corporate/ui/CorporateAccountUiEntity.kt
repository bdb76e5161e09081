/*
 * Immutable corporate account UI holder; all fields are nullable and default to null.
 */
package com.evvotia.mticketing.entity.corporate.ui

data class CorporateAccountUiEntity(
        val memberId: Long? = null,
        val memberName: String? = null,
        val phone: String? = null,
        val balance: Double? = null,
        val creditLimit: Double? = null
)
