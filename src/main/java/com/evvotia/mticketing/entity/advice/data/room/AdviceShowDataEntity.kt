/*
 * Room row of the advice_show table, storing one shown flag per id.
 */
package com.evvotia.mticketing.entity.advice.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advice_show")
data class AdviceShowDataEntity(

    @PrimaryKey
    val id: Long,
    val isShown: Boolean

)
