/*
 * Forwards each snackbar dismissal to the fragment's onDismissSnackBar.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

class DismissSnackBarHandler(
    private val fragment: BaggageSheetFragment
) : BaggageSheetFragment.SnackBarDismissListener{

    override fun onDismiss() {
        fragment.onDismissSnackBar()
    }
}
