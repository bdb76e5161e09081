/*
 * Carries one advice record: an id plus a nullable header, descriptions and priority.
 */
package com.evvotia.common.entity.advice.data.room

data class AdviceDataEntity(
    val id: Long,
    val header: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val priority: Int?
)
