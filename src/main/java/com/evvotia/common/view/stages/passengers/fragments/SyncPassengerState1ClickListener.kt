/*
 * Does the same as the state-0 listener: hides the snackbar, refreshes passengers through the
 * presenter and sends its state model.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

class SyncPassengerState1ClickListener(private val fragment: PassengersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismissSnackbar()
        fragment.presenter.refreshPassengers()
        fragment.presenter.sendStateModel()
    }
}
