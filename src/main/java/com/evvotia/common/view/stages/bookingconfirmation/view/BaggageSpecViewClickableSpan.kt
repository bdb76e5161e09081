/*
 * A click span that runs the help callback only when the wrapped link has its one fixed help
 * address; other links do nothing.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class BaggageSpecViewClickableSpan(private val url: URLSpan, private val openHelpFun: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        if (url.url == "rzdticketapp://specBaggageHelp") {
            openHelpFun.invoke()
        }
    }
}
