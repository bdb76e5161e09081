/*
 * Holds a lead's contact details, where only the company may be null.
 */
package com.evvotia.common.entity.corporate.ui

data class CorporateLeadUiEntity(
    val fio: String,
    val company: String?,
    val phone: String,
    val email: String
)
