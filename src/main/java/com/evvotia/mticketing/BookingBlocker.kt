/*
 * Holds one process-wide boolean flag that stays as set until a caller changes it; nothing here
 * resets it.
 */
package com.evvotia.mticketing

object BookingBlocker {

    private var isBlockNextBooking: Boolean = false

    fun isBlockNextBooking(): Boolean {
        return isBlockNextBooking
    }

    fun setBlockNextBooking(blockNextBooking: Boolean) {
        isBlockNextBooking = blockNextBooking
    }
}
