/*
 * Fixed zone with UTC's raw offset and id, without daylight-saving rules.
 */
package com.evvotia.common.view.utils

import java.util.SimpleTimeZone
import java.util.TimeZone

class UfsServerTimezone : SimpleTimeZone(
    TimeZone.getTimeZone("UTC").rawOffset,
    TimeZone.getTimeZone("UTC").id
)
