/*
 * Reacts to each state of a BaggageTickets request for one segment and keeps the fragment and its
 * view model in step. Every handled state first resets or sets the progress state on the fragment.
 * It uses the cancel-specific call only when cancel is true and baggageType is non-null; otherwise
 * it uses the general booking call. On success it merges the returned tickets into the segment's
 * stored list and then passes the segment's preorder, meal and ticket data for the passenger to
 * the BookingConfirmation_ViewModel instance. On failure it shows a toast for a server message or
 * an offline error.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.widget.Toast
import com.evvotia.common.R
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.BaggageTickets
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

internal class BookBaggagePreorderResourceHandler(
    private val cancel: Boolean,
    private val baggageType: Baggage.BaggageTypeEnum?,
    private val fragment: BaggageSheetFragment
) : Function1<Resource<BaggageTickets>, Unit> {

    override operator fun invoke(resource: Resource<BaggageTickets>) {

        // Any Resource subtype other than these three reaches the final else and changes nothing.
        when {

            resource is Resource.Loading -> {
                // If cancel is true but baggageType is null, this falls back to the general
                // booking progress call.
                if (cancel && baggageType != null) fragment.cancelBookBaggageInProgress(true, baggageType)
                else fragment.baggageBookInProgress(true)

                // The apply-button pair differs by state: (true, false) while loading, (false,
                // false) after success and (true, true) after failure.
                fragment.viewModel.setApplyBtnEnabledAndClickable(Pair(true, false))
            }

            resource is Resource.Success -> {
                if (cancel && baggageType != null) fragment.cancelBookBaggageInProgress(false, baggageType)
                else fragment.baggageBookInProgress(false)

                fragment.viewModel.setApplyBtnEnabledAndClickable(Pair(false, false))

                // Copies the fragment's current price container visibility into the view model.
                fragment.viewModel.setPriceContainerVisibilityState(fragment.priceContainerVisibilityState)

                if (fragment.viewModel.getBaggageTicketsForSegment(fragment.segmentId) != null) {
                    // Updated in place: tickets of a booked baggage type replace the stored ones of that type
                    val list: MutableList<BaggageTicket> =
                        fragment.viewModel.getBaggageTicketsForSegment(fragment.segmentId) as MutableList<BaggageTicket>

                    // For each returned ticket, only the first stored ticket of the same type is
                    // removed. For example, stored [HAND, SPEC] with returned [HAND'] leaves
                    // [SPEC]. Two returned tickets of one type remove up to two stored ones.
                    resource.data?.baggageTickets?.forEach {
                        list.firstOrNull { re -> re.baggage.baggageType == it.baggage.baggageType }?.run {
                            list.remove(this)
                        }
                    }
                    // The returned tickets are appended after the removals, so the example above
                    // ends as [SPEC, HAND'].
                    resource.data?.baggageTickets?.let { list.addAll(it) }

                    fragment.viewModel.setBaggageTicketsForSegment(fragment.segmentId, list)
                } else {
                    // With no stored list, the returned tickets are stored as they are. If data or
                    // its tickets are null, nothing is stored.
                    resource.data?.baggageTickets?.let { baggageTickets ->
                        fragment.viewModel.setBaggageTicketsForSegment(fragment.segmentId, baggageTickets)
                    }
                }

                // The ticket list is read after the merge, so it already contains the new tickets.
                // The cancel ticket argument is null because this path only books.
                BookingConfirmation_ViewModel.getInstance().applyAdditionalServicesDataToPassenger(
                    segmentId = fragment.segmentId,
                    passengerId = fragment.passenger_Id,
                    handyBaggagePreorderForSegment = fragment.viewModel.getHandyBaggagePreorderForSegment(fragment.segmentId),
                    specBaggagePreorderForSegment = fragment.viewModel.getSpecBaggagePreorderForSegment(fragment.segmentId),
                    petTransportationPreorderForSegment = fragment.viewModel.getPetTransportationPreorderForSegment(fragment.segmentId),
                    handyBaggagePreorderItemForSegment = fragment.viewModel.getHandyBaggagePreorderItemForSegment(fragment.segmentId),
                    specBaggagePreorderItemForSegment = fragment.viewModel.getSpecBaggagePreorderItemForSegment(fragment.segmentId),
                    petTransportationPreorderItemForSegment = fragment.viewModel.getPetTransportationPreorderItemForSegment(fragment.segmentId),
                    baggageTickets = fragment.viewModel.getBaggageTicketsForSegment(fragment.segmentId),
                    baggageTicketsFromBookBaggage = resource.data?.baggageTickets,
                    baggageTicketsFromCancelBookBaggage = null,
                    mealsPrice = fragment.viewModel.getMealsMenuAndPriceForSegment(fragment.segmentId),
                    mealsPreorderItemForSegment = fragment.viewModel.getMealsPreorderForSegment(fragment.segmentId),
                    mealsTickets = fragment.viewModel.getMealsTicketsForSegment(fragment.segmentId))
            }

            resource is Resource.Failure -> {


                if (cancel && baggageType != null) fragment.cancelBookBaggageInProgress(false, baggageType)
                else fragment.baggageBookInProgress(false)

                fragment.viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))

                // An HTTP error shows a toast only when the server message text is non-null. An
                // offline error shows a fixed string from the app resources. Any other exception
                // shows nothing.
                when (resource.exception) {

                    is MTException.HttpException -> {
                        (resource.exception as MTException.HttpException).serverMessage?.message?.let { err ->
                            Toast.makeText(fragment.requireContext(), err, Toast.LENGTH_LONG).show()
                        }
                    }

                    is MTException.OfflineException -> {
                        Toast.makeText(fragment.requireContext(),
                            fragment.app.resources.getString(R.string.connection_error_dialog_text),
                            Toast.LENGTH_LONG).show()

                    }
                    else -> {}
                }

            }

            else -> Unit
        }
    }
}
