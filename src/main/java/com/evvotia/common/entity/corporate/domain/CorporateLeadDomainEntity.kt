/*
 * Has the same lead fields as the data entity, with no defaults.
 */
package com.evvotia.common.entity.corporate.domain

data class CorporateLeadDomainEntity(
    val fio: String,
    val company: String?,
    val phone: String,
    val email: String,
    val timezone: Int?
)
