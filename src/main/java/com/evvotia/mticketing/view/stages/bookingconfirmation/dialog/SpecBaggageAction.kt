/*
 * Undoes special baggage. With a ticket it cancels that ticket's preorder for the fragment's
 * current segmentId.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import com.evvotia.mticketing.api18.model.BaggageTicket

class SpecBaggageAction(
    private val baggageTicket: BaggageTicket?,
    private val fragment: BaggageSheetFragment
) :  ()->Unit{

    override fun invoke() {
        // A null ticket means nothing was booked, so only onClearSpecClick runs.
        if (baggageTicket != null) {
            fragment.cancelBookBaggagePreorder(fragment.segmentId, baggageTicket)
        } else {
            fragment.onClearSpecClick()
        }
    }
}
