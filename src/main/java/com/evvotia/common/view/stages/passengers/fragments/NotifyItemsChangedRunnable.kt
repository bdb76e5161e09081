/*
 * Tells the fragment's adapter that rows 0 through size minus one have changed, so an empty list
 * notifies nothing.
 */
package com.evvotia.common.view.stages.passengers.fragments

import com.evvotia.common.domain.models.PassengerPassage

class NotifyItemsChangedRunnable(private val fragment: PassengersFragment, private val items: List<PassengerPassage>?) : Runnable {

    override fun run() {
        fragment.adapter!!.notifyItemRangeChanged(0, items!!.size)
    }
}
