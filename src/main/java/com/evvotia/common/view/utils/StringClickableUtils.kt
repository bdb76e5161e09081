/*
 * Rebuilds the text in a SpannableStringBuilder and swaps each URLSpan for a ClickableSpan on the
 * same range with the same flags. The new span runs the callback mapped to the href or, when there
 * is none, the URLSpan's own onClick. LinkMovementMethod is set last so that taps reach those
 * spans.
 */
package com.evvotia.common.view.utils

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Shows HTML text whose links run app code: a link whose href is a key of the map calls that
 * callback instead of opening the address. Every link is drawn in the given colour.
 */
object StringClickableUtils {

    /**
     * A String is read as HTML; Spanned text (already parsed) is taken as it is. A null view or
     * text leaves nothing changed.
     */
    fun setTextViewHTML(
        textView: TextView?,
        text: CharSequence?,
        links: Map<String, () -> Unit>,
        linkColor: Int
    ) {
        if (textView == null || text == null) return
        val sequence: CharSequence = if (text is Spanned) text else fromHtml(text.toString())
        val ssb = SpannableStringBuilder(sequence)
        for (urlSpan in ssb.getSpans(0, ssb.length, URLSpan::class.java)) {
            val start = ssb.getSpanStart(urlSpan)
            val end = ssb.getSpanEnd(urlSpan)
            val flags = ssb.getSpanFlags(urlSpan)
            // The lookup uses the exact href text, and the action is read once here, so later
            // changes to the map do not reach this span.
            val action = links[urlSpan.url]
            // The old span comes off before the new one goes on, so the range carries only the
            // replacement.
            ssb.removeSpan(urlSpan)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (action != null) action() else urlSpan.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the theme's link colour and the underline; only the colour is
                    // then replaced, so links stay underlined.
                    super.updateDrawState(ds)
                    ds.color = linkColor
                }
            }, start, end, flags)
        }
        textView.text = ssb
        // Without LinkMovementMethod the TextView does not pass taps to the spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
}
