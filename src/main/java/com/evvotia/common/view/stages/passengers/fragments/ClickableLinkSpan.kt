/*
 * Turns taps on links in passenger-screen text into presenter or fragment actions, chosen by
 * matching the link's exact URL.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class ClickableLinkSpan(private val urlSpan: URLSpan,
                        private val fragment: PassengersFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        urlSpan.url?.let { url ->
            when (url) {
                "rzdticketapp://showBookingAgreement" -> {
                    fragment.presenter.onShowPDAgreementClicked()
                }
                "rzdticketapp://showBookingPolitic" -> {
                    fragment.presenter.onShowPDPoliticClicked()
                }
                "rzdticketapp://showSpamAgreement" -> {
                    fragment.presenter.onShowADAgreementClicked()
                }
                "rzdticketapp://showChildHelp" -> {
                    // The help dialog receives the infant age and the child age from the
                    // presenter's view model.
                    fragment.showChild5HelpDialog(fragment.presenter.viewModel.additionalPassengerInfantAge, fragment.presenter.viewModel.additionalPassengerChildAge)
                }
            }
        }
    }
}
