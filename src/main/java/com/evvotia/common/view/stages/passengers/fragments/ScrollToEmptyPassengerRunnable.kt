/*
 * Scrolls to the first empty passenger, reading the fragment's isNeedToScroll when the runnable
 * runs, not when it is created.
 */
package com.evvotia.common.view.stages.passengers.fragments

class ScrollToEmptyPassengerRunnable(private val fragment: PassengersFragment) : Runnable {

    override fun run() {
        fragment.smoothScrollToFirstEmptyPassanger(fragment.isNeedToScroll)
    }
}
