/*
 * Handles a failed baggage preorder request: it logs the throwable, clears the fragment's
 * in-progress state and passes Pair(true, true) to setApplyBtnEnabledAndClickable, using the
 * cancel-specific call only when cancel is set and a baggage type is known.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.utils.ThrowableHelper

internal class BookBaggagePreorderErrorHandler(
    private val cancel: Boolean,
    private val baggageType: Baggage.BaggageTypeEnum?,
    private val fragment: BaggageSheetFragment
): Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        ThrowableHelper.logError(e, true)

        if (cancel && baggageType != null) fragment.cancelBookBaggageInProgress(false, baggageType)
        else fragment.baggageBookInProgress(false)

        fragment.viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
    }
}
