/*
 * Click handler for the scheme hint. It shows the select_seat_on_scheme snackbar only when no
 * passage is selected, and it uses the showSnack flag with the snackbar's dismiss callback to
 * alternate between showing and dismissing.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.view.View
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseFragment

class FirstTextClickListener(
    private val fragment: SelectSeatsSchemeNewFragment
) : View.OnClickListener {

    /**
     * This is false while the snackbar is showing, so the next click dismisses it instead of
     * stacking another.
     */
    var showSnack = true

    override fun onClick(v: View) {
        if (!showSnack) {
            fragment.dismissSnackbar()
            return
        }

        // The hint appears only while no seat is selected.
        if (fragment.presenter.viewModel.selectedPassages.size != 0) return

        // Cleared before showSnackbar, so the flag is already false once the snackbar is up.
        showSnack = false
        fragment.showSnackbar(fragment.getString(R.string.select_seat_on_scheme),
                object : BaseFragment.SnackBarDismissListener {
                    override fun onDismiss() {
                        // Re-arms the hint once the snackbar is gone, however it was closed.
                        showSnack = true
                    }
                })
    }
}
