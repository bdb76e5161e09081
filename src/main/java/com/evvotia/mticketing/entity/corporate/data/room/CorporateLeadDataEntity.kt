/*
 * Holds lead contact data; only company and timezone accept null.
 */
package com.evvotia.mticketing.entity.corporate.data.room

data class CorporateLeadDataEntity(
    val fio: String,

    val company: String?,

    val phone: String,

    val email: String,

    val timezone: Int?
)
