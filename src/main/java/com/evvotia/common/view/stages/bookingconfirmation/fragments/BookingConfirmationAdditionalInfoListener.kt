/*
 * Stores each list it receives on the fragment's model; nothing is stored while that model is
 * null.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.model.data.AdditionalInfo

internal class BookingConfirmationAdditionalInfoListener(
        private val fragment: BookingConfirmationFragment
) : (List<AdditionalInfo>) -> Unit {
    override fun invoke(list: List<AdditionalInfo>) {
        fragment.model?.additionalInfo = list
    }
}
