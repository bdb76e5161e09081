/*
 * Replaces a URLSpan's link action: a click compares the span's URL with three fixed app-scheme
 * links and opens the matching dialog on LuckySheetDialog. Any other URL, or a null one, does
 * nothing.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class LuckySheetDialogClickableSpan(private val span: URLSpan, private val dialog: LuckySheetDialog) : ClickableSpan() {

    override fun onClick(view: View) {
        span.url?.let {
            when (it) {
                "rzdticketapp://showBookingPolitic" -> dialog.showPDPoliticDialog()
                "rzdticketapp://showBookingAgreement" -> dialog.showPDAgreementDialog()
                "rzdticketapp://showSpamAgreement" -> dialog.showADAgreementDialog()
            }
        }
    }
}
