/*
 * Consumes each Resource emitted by a meals preorder booking or cancel request and steps the
 * fragment's progress flags and apply button through Loading, Success and Failure. On Success it
 * merges the returned tickets into the segment's stored tickets, then pushes every per-segment
 * preorder value from the fragment's view model to the passenger through the shared
 * BookingConfirmation_ViewModel instance. On Failure it shows a toast for HTTP errors that carry a
 * server message and for offline errors.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.widget.Toast
import com.evvotia.common.R
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

/**
 * Handles the booking (or cancelling) of a meals preorder: updates progress state,
 * merges the returned meal tickets into the segment and shows errors.
 */
internal class BookMealsPreorderResourceCallback(
        private val cancel: Boolean,
        private val mealTime: MealDomainEntity.MealTimeEnum?,
        private val fragment: BaggageSheetFragment
) : (Resource<out MealsTickets>) -> Unit {

    override fun invoke(resource: Resource<out MealsTickets>) {
        // Loading sets the in-progress flag and sets the apply button to (true, false); the code
        // never compares against Resource's own state fields.
        if (resource is Resource.Loading) {
            if (cancel && mealTime != null)
                fragment.cancelBookMealsInProgress(true, mealTime)
            else
                fragment.baggageBookInProgress(true)

            fragment.viewModel.setApplyBtnEnabledAndClickable(true to false)
        } else if (resource is Resource.Success) {
            if (cancel && mealTime != null)
                fragment.cancelBookMealsInProgress(false, mealTime)
            else
                fragment.baggageBookInProgress(false)

            // After success both values of the pair are false, unlike the (true, true) set on
            // failure.
            fragment.viewModel.setApplyBtnEnabledAndClickable(false to false)
            fragment.viewModel.setPriceContainerVisibilityState(fragment.priceContainerVisibilityState)

            val moldMealsTickets = fragment
                    .viewModel
                    .getMealsTicketsForSegment(fragment.segmentId)

            // A missing or empty old list takes the else branch, where the new data replaces it
            // wholesale; if resource.data is also null, nothing is stored.
            if (moldMealsTickets != null && moldMealsTickets.mealsTickets?.isNotEmpty() == true) {
                // Replace tickets with the same id by the new ones
                resource
                        .data
                        ?.mealsTickets
                        ?.also { newMealsTickets ->
                            for (newMealsTicket in newMealsTickets) {
                                // Example: old ids [1, 2] and new ids [2, 3]: old 2 is found and
                                // removed, leaving [1], and appending gives [1, new 2, 3]. Only
                                // the first match is removed for each id.
                                val toRemove = moldMealsTickets
                                        .mealsTickets
                                        .find { it.id == newMealsTicket.id }
                                toRemove?.let {
                                    moldMealsTickets.mealsTickets?.remove(it)
                                }
                            }
                            // New tickets are appended after the surviving old ones, so replaced
                            // tickets move to the end of the list.
                            moldMealsTickets.mealsTickets.addAll(newMealsTickets)
                        }
                // If resource.data or its mealsTickets is null, the old object is stored back
                // unchanged.
                fragment.viewModel.setMealsTicketsForSegment(fragment.segmentId, moldMealsTickets)
            } else {
                resource.data?.let {
                    fragment.viewModel.setMealsTicketsForSegment(fragment.segmentId, it)
                }
            }

            // This must run after the tickets are stored above, because the last argument reads
            // the tickets for the segment back from the view model.
            BookingConfirmation_ViewModel
                    .getInstance()
                    .applyAdditionalServicesDataToPassenger(
                            fragment.segmentId,
                            fragment.passenger_Id,
                            fragment.viewModel.getHandyBaggagePreorderForSegment(fragment.segmentId),
                            fragment.viewModel.getSpecBaggagePreorderForSegment(fragment.segmentId),
                            fragment.viewModel.getPetTransportationPreorderForSegment(fragment.segmentId),
                            fragment.viewModel.getHandyBaggagePreorderItemForSegment(fragment.segmentId),
                            fragment.viewModel.getSpecBaggagePreorderItemForSegment(fragment.segmentId),
                            fragment.viewModel.getPetTransportationPreorderItemForSegment(fragment.segmentId),
                            fragment.viewModel.getBaggageTicketsForSegment(fragment.segmentId),
                            null,
                            null,
                            fragment.viewModel.getMealsMenuAndPriceForSegment(fragment.segmentId),
                            fragment.viewModel.getMealsPreorderForSegment(fragment.segmentId),
                            fragment.viewModel.getMealsTicketsForSegment(fragment.segmentId)
                    )
        } else if (resource is Resource.Failure) {
            // Same flag-clearing rule as on success, so the spinner for the affected meal time or
            // the general one stops.
            if (cancel && mealTime != null)
                fragment.cancelBookMealsInProgress(false, mealTime)
            else
                fragment.baggageBookInProgress(false)
            // Unlike success, failure leaves the apply button enabled and clickable as (true,
            // true).
            fragment.viewModel.setApplyBtnEnabledAndClickable(true to true)

            // Any exception type other than these two produces no toast and is not logged here.
            resource.exception.also { exception ->
                when (exception) {
                    is MTException.HttpException -> {
                        // Without a serverMessage or its message text, an HTTP error shows no
                        // toast.
                        exception
                                .serverMessage
                                ?.message
                                ?.let {
                                    Toast
                                            .makeText(fragment.requireContext(), it, Toast.LENGTH_LONG)
                                            .show()
                                }
                    }
                    is MTException.OfflineException -> {
                        // The text comes from the connection_error_dialog_text resource, read
                        // through fragment.app rather than the fragment's context.
                        Toast
                                .makeText(
                                        fragment.requireContext(),
                                        fragment.app.resources.getString(R.string.connection_error_dialog_text),
                                        Toast.LENGTH_LONG
                                )
                                .show()
                    }
                    else -> {}
                }
            }
        }
    }
}
