/*
 * Pairs an advice id with a flag recording whether it was shown.
 */
package com.evvotia.common.entity.advice.data.room

data class AdviceShowDataEntity(
    val id: Long,
    val isShown: Boolean
)
