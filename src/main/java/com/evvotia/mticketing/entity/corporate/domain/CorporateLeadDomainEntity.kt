/*
 * Holds lead fields matching the data entity; none have defaults.
 */
package com.evvotia.mticketing.entity.corporate.domain

data class CorporateLeadDomainEntity(
    val fio: String,
    val company: String?,
    val phone: String,
    val email: String,
    val timezone: Int?
)
