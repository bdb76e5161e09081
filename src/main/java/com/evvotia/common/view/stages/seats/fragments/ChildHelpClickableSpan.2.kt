package com.evvotia.common.view.stages.seats.fragments

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Only the showChildHelp link opens the dialog; every other link URL is ignored on click.
 */
class ChildHelpClickableSpan(
    private val url: URLSpan,
    private val fragment: SelectSeatsSchemeFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        if (url.url == "rzdticketapp://showChildHelp") {
            fragment.showChild5HelpDialog(fragment.presenter.viewModel.additionalPassengerInfantAge, fragment.presenter.viewModel.additionalPassengerChildAge)
        }
    }

}
