/*
 * Corporate lead UI holder; only the company field is nullable.
 */
package com.evvotia.mticketing.entity.corporate.ui

data class CorporateLeadUiEntity(
        val fio: String,
        val company: String?,
        val phone: String,
        val email: String
)
