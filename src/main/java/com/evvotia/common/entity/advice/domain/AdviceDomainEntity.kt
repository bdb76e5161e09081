/*
 * Merges advice text, priority and the shown flag; the id defaults to zero.
 */
package com.evvotia.common.entity.advice.domain

data class AdviceDomainEntity(
    val id: Long = 0L,
    val header: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val isShown: Boolean,
    val priority: Int?
)
