/*
 * Snackbar callback that notifies a SnackBarDismissListener each time the snackbar is dismissed.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(
    private val  dismissListener: BaggageSheetFragment.SnackBarDismissListener
) : Snackbar.Callback() {


    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        // Runs for every dismissal event code, including swipe, timeout, action and manual, and
        // before the base callback.
        dismissListener.onDismiss()
        super.onDismissed(transientBottomBar, event)
    }

    override fun onShown(sb: Snackbar) {
        super.onShown(sb)
    }
}
