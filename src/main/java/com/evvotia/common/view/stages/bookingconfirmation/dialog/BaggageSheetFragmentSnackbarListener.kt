/*
 * Forwards snackbar dismissal events to the owning fragment's onDismissSnackBar handler.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

class BaggageSheetFragmentSnackbarListener(private val fragment: BaggageSheetFragment) : BaggageSheetFragment.SnackBarDismissListener {

    override fun onDismiss() {
        fragment.onDismissSnackBar()
    }

}
