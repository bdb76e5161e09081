/*
 * Handles a click by prompting the user to pick a seat on the scheme when no passage is selected.
 * A second click while that prompt is up dismisses it instead.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.view.View
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseFragment

class SelectSeatSnackClickListener5(
    private val fragment: SelectSeatsSchemeFragment
) : View.OnClickListener {

    /**
     * Set to false while the prompt is showing, and set back to true by the snackbar's dismiss
     * callback.
     */
    var showSnack = true

    override fun onClick(v: View) {
        if (!showSnack) {
            fragment.dismissSnackbar()
            return
        }
        // If passages are already selected, a click does nothing.
        if (fragment.presenter.viewModel.selectedPassages.isEmpty()) {
            showSnack = false
            fragment.showSnackbar(fragment.getString(R.string.select_seat_on_scheme), object : BaseFragment.SnackBarDismissListener {
                override fun onDismiss() {
                    showSnack = true
                }
            })
        }
    }
}
