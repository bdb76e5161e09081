/*
 * Holds lead contact details; only company and timezone may be null.
 */
package com.evvotia.common.entity.corporate.data.room

data class CorporateLeadDataEntity(
    val fio: String,
    val company: String?,
    val phone: String,
    val email: String,
    val timezone: Int?
)
