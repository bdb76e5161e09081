/*
 * Handles a tap on a link span. If the span's URL matches one fixed app-scheme address, it asks
 * the fragment it was built with to show the help dialog. The infant and child ages come from that
 * fragment's presenter view model.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Переход по ссылке.
 */
class ChildHelpClickableSpan(private val url: URLSpan,
                             private val fragment: SelectSeatsParametersFragment?
) : ClickableSpan() {
    private var schemeFragment: SelectSeatsSchemeFragment? = null

    /**
     * Leaves the parameters fragment null and keeps the scheme fragment, so only the scheme branch
     * in onClick runs.
     */
    constructor(url: URLSpan, fragment: SelectSeatsSchemeFragment) : this(url, null as SelectSeatsParametersFragment?) {
        schemeFragment = fragment
    }

    /**
     * Непосредственно обработчик перехода по ссылке.
     *
     * @param widget Виджет осуществления перехода.
     */
    override fun onClick(widget: View) {
        // Taps on any other URL do nothing.
        if (url.url == "rzdticketapp://showChildHelp") {
            // показываем диалог с возрастами пассажиров
            fragment?.showChild5HelpDialog(fragment.presenter.viewModel.additionalPassengerInfantAge,
                fragment.presenter.viewModel.additionalPassengerChildAge)
            schemeFragment?.let { fragment ->
                fragment.showChild5HelpDialog(fragment.presenter.viewModel.additionalPassengerInfantAge, fragment.presenter.viewModel.additionalPassengerChildAge)
            }
        }
    }
}
