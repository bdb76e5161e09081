/*
 * Immutable calendar settings whose defaults apply to any omitted argument.
 */
package com.evvotia.mticketing.domain.models

data class CalendarSettingModel constructor(
        val isDateHintShown: Boolean = true,
        val searchDepth: Int = 60,
        val searchDepthFull: Int = 45
)
