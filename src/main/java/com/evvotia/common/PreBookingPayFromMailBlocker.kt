/*
 * Holds one process-wide in-memory flag, canOpenPrebookingMail, which starts true.
 */
package com.evvotia.common

object PreBookingPayFromMailBlocker {
    var canOpenPrebookingMail = true
}
