/*
 * Snackbar callback that tells the sheet's dismiss listener on every dismissal, whatever the event
 * code.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.google.android.material.snackbar.Snackbar

class CreateSnackbarCallback(private val dismissListener: BaggageSheetFragment.SnackBarDismissListener): Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        // The listener runs before the superclass handler; onShown only delegates.
        dismissListener.onDismiss()
        super.onDismissed(transientBottomBar, event)
    }

    override fun onShown(sb: Snackbar) {
        super.onShown(sb)
    }


}
