/*
 * Handles taps on links inside text by matching the link URL against fixed custom-scheme addresses
 * and calling the matching presenter or fragment action; any other URL does nothing.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** Кликабельный span для ссылок в текстах (оферта, правила, помощь). */
class BookingConfirmationClickableSpan(
    private val span: URLSpan,
    private val fragment: BookingConfirmationFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        // The match is on the whole URL string, so any change in case or an added query gives no
        // action.
        when (span.url) {
            "rzdticketapp://rulesAgreement" -> fragment.presenter.onHelpClicked()
            "rzdticketapp://userAgreement" -> fragment.presenter.onOfertaClicked()
            "rzdticketapp://rulesPreorder" -> fragment.presenter.onPreorderClicked()
            "rzdticketapp://granted_refund_help" -> {
                fragment.gvBinding.tvGarantyOfReturnDescription.tag = true
                fragment.showgrantedRefundHelpBottomSheet_AB()
            }
        }
    }
}
