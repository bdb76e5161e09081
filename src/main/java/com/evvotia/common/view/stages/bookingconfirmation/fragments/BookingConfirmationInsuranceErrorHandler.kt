/*
 * Hands each Throwable it receives straight to the fragment presenter's setError method.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

internal class BookingConfirmationInsuranceErrorHandler(
    private val fragment: BookingConfirmationFragment
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        fragment.presenter.setError(err)
    }
}
