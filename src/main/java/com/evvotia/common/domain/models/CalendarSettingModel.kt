/*
 * Immutable calendar settings whose defaults apply when a caller omits a value.
 */
package com.evvotia.common.domain.models

data class CalendarSettingModel(

    val isDateHintShown: Boolean = true,
    val searchDepth: Int = 60,
    val searchDepthFull: Int = 45
)
