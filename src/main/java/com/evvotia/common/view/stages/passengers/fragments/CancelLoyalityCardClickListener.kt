/*
 * Closes the loyalty card dialog without changes. Unlike the add flow, it sets the scroll-to-empty
 * flag on the presenter's state model before sending that state.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

import com.evvotia.common.view.stages.passengers.dialogs.AddLoyalityCardDialog

class CancelLoyalityCardClickListener(private val dialog: AddLoyalityCardDialog, private val fragment: PassengersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        fragment.presenter.getStateModel().allowScrollToEmpty = true
        fragment.presenter.sendStateModel()
    }
}
