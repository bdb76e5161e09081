/*
 * On click, hides the fragment's snackbar, refreshes passengers through the presenter, then sends
 * the presenter's state model.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

class SyncPassengerState0ClickListener(private val fragment: PassengersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismissSnackbar()
        fragment.presenter.refreshPassengers()
        fragment.presenter.sendStateModel()
    }
}
