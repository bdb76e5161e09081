/*
 * Holds one process-wide in-memory flag, isBlockNextBooking, which starts false.
 */
package com.evvotia.common

object BookingBlocker {
    var isBlockNextBooking = false
}
