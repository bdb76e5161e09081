/*
 * A shared, stateless callback that takes no arguments and does nothing.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

internal object BookingConfirmationNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
