/*
 * Forwards a six-argument callback unchanged to the fragment, which opens its baggage bottom sheet
 * with these values.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel

internal class BookingConfirmationBaggageSheetAction(
        private val fragment: BookingConfirmationFragment
) : (Int, Boolean, Long, BookingConfirmationPassengersViewModel.Baggage?, BookingConfirmationPassengersViewModel.Meals?, Boolean) -> Unit {
    override fun invoke(
        carriageNumber: Int,
        isFirstCarNumberRequired: Boolean,
        passId: Long,
        baggage: BookingConfirmationPassengersViewModel.Baggage?,
        meals: BookingConfirmationPassengersViewModel.Meals?,
        visibilityState: Boolean
    ) {
        // Arguments keep the invoke parameter order, which the function type fixes, so callers
        // pass the carriage number first and the visibility flag last.
        fragment.showBaggageBottomSheet(
            carriageNumber,
            isFirstCarNumberRequired,
            passId,
            baggage,
            meals,
            visibilityState
        )
    }
}
