/*
 * Advice model holding the texts, the priority and an isShown flag; id defaults to 0L.
 */
package com.evvotia.mticketing.entity.advice.domain

data class AdviceDomainEntity(

    val id: Long = 0L,
    val header: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val isShown: Boolean,
    val priority: Int?

)
