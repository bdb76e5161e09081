/*
 * When invoked, cancels the given baggage ticket for the fragment's current segment; with a null
 * ticket it calls the fragment's onClearPetClick instead.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.api18.model.BaggageTicket

internal class OpenPetTransportationCancel(
        private val baggageTicket: BaggageTicket?,
        private val fragment: BaggageSheetFragment
) : () -> Unit {
    override fun invoke() {
        if (baggageTicket != null) {
            fragment.cancelBookBaggagePreorder(fragment.segmentId, baggageTicket)
        } else {
            fragment.onClearPetClick()
        }
    }
}
