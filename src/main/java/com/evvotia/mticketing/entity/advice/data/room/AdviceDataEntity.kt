/*
 * Room row of the advice table: one advice keyed by id, with nullable texts and priority.
 */
package com.evvotia.mticketing.entity.advice.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advice")
data class AdviceDataEntity(

    @PrimaryKey
    val id: Long,
    val header: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val priority: Int?

)
