/*
 * Shortens or wraps text so it fits a pixel width, measuring strings by glyph bounds through
 * getTextWidth. The ellipsis methods clear the view's ellipsize and replace its text with a
 * version cut at the end, or cut in the middle for card numbers, using the ellipsis string
 * resource. The break-line methods subtract the padding of the view and its ancestors, then call
 * getTextWithNewLine repeatedly, moving the break leftward until the first line fits.
 */
package com.evvotia.mticketing.view.mvp

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

import kotlin.math.max

class CustomEllipsis() {

    val glasn = "ауоыиэяюёе"

    /**
     * Returns cnt + 1 dots because 0..cnt is inclusive; cnt = 2 gives "...".
     */
    private fun getEllipsis(cnt: Int = 0): String {
        var  result = ""

        for (i in 0..cnt) {
            result += "."
        }

        return result
    }

    /**
     * Adds left and right padding of the view and each ancestor; recursion stops at the first view
     * whose parent is not a ViewGroup, and that view's padding is not counted.
     */
    private fun getTotalPadding(v: View?): Int = if (v != null && v.parent is ViewGroup) {
        v.paddingLeft + v.paddingRight + getTotalPadding((v.parent as ViewGroup))
    } else 0

    private fun getTotalPadding(v: ViewGroup): Int = if (v.parent is ViewGroup) {
        v.paddingLeft + v.paddingRight + getTotalPadding((v.parent as ViewGroup))
    } else 0

    /**
     * Truncates only when the text is non-empty, at least maxWidth wide and maxWidth is positive.
     * ellipsize is cleared so the platform does not cut the text again.
     */
    fun ellipsis(editText: TextInputEditText?, maxWidth: Int) {
        if (editText == null) return
        if (editText.text == null) return
        editText.apply {
            ellipsize = null
            val s = text.toString()
            if (s.isNotEmpty() && getTextWidth(s, this.paint) >= maxWidth && maxWidth > 0) {
                context?.let {
                    setText(getEllipsisText(s, paint, maxWidth, it.getString(R.string.ellipsis)))
                }
            }
        }
    }

    fun ellipsis(textView: TextView?, maxWidth: Int) {
        if (textView == null) return
        if (textView.text == null) return

        textView.apply {
            ellipsize = null
            val s = text.toString()
            if (s.isNotEmpty() && getTextWidth(s, this.paint) >= maxWidth && maxWidth > 0) {
                context?.let {
                    setText(getEllipsisText(s, paint, maxWidth, it.getString(R.string.ellipsis)))
                }
            }
        }
    }

    /**
     * Same checks as ellipsis, but keeps both the start and the end of the text visible.
     */
    fun ellipsisLoyalityCardNumber(textView: TextView?, maxWidth: Int) {
        if (textView == null) return
        if (textView.text == null) return

        textView.apply {
            ellipsize = null
            val s = text.toString()
            if (s.isNotEmpty() && getTextWidth(s, this.paint) >= maxWidth && maxWidth > 0) {
                context?.let {
                    setText(getEllipsisTextForLoyality(s, paint, maxWidth, it.getString(R.string.ellipsis)))
                }
            }
        }
    }

    /**
     * Wraps the text in place at a space or hyphen, and leaves it unchanged if no break makes the
     * first line fit.
     */
    fun getBreakLinedText(textView: TextView) {
        if (textView.text == null || textView.text.isEmpty()) return

        textView.apply {
            ellipsize = null
            var s = text.toString()
            var sWidth = getTextWidth(s, paint)
            val totalPadding = getTotalPadding(this)
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - totalPadding,
                    View.MeasureSpec.EXACTLY
                ), 0
            )
            val measuredWidth = Math.min(measuredWidth - totalPadding, MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - totalPadding)

            var separatorIndex = -1
            // Each pass starts from the original text and passes the previous break position, so
            // the search looks only left of it; only the part before the newline is measured.
            while (sWidth >= measuredWidth) {
                s = getTextWithNewLine(text.toString(), separatorIndex)
                separatorIndex = s.lastIndexOf('\n')
                if (separatorIndex <= 0) return

                sWidth = getTextWidth(s.substring(0,separatorIndex), paint)
            }
            setText(s)
        }
    }

    /**
     * Variant of getBreakLinedText that returns the result instead of setting it, and that
     * reserves twice the width of " → " when the text contains it.
     */
    fun getBreakLinedTextString(textView: TextView): String  {
        val arrowSize = getTextWidth(" → ", textView.paint)
        if (textView.text == null || textView.text.isEmpty()) return textView.text.toString()

        var sResult : String = ""

        textView.apply {
            ellipsize = null
            var s = text.toString()
            var sWidth = getTextWidth(s, paint)
            val totalPadding = getTotalPadding(this)
            measure(0, 0)
            var measuredWidth = measuredWidth - totalPadding
            if (s.contains(" → ")) {
                measuredWidth = measuredWidth - (arrowSize*2)
            }

            var separatorIndex = -1
            while (sWidth >= measuredWidth) {
                s = getTextWithNewLine(text.toString(), separatorIndex)
                separatorIndex = s.lastIndexOf('\n')
                if (separatorIndex <= 0) return text.toString()
                sWidth = getTextWidth(s.substring(0,separatorIndex), paint)
            }

            sResult = s
        }

        return sResult
    }

    /**
     * Drops characters from the end one at a time until text plus ellipsisStr is no wider than
     * maxWidth, keeping at least one character: "abcdef" tries "abcde", "abcd" and so on down to
     * "a", each followed by ellipsisStr.
     */
    fun getEllipsisText(text: String, textPaint: Paint, maxWidth: Int, ellipsisStr: String) : String {
        if (text.isEmpty()) return text
        if(maxWidth <= 0) return ellipsisStr
        if(getTextWidth(text + ellipsisStr, textPaint) < maxWidth) return text

        var s = text
        if (maxWidth > 0 && s.isNotEmpty()) {
            var i = 0
            while (getTextWidth(s + ellipsisStr, textPaint) > maxWidth) {
                if (text.length - ++i <= 0) break
                s = text.substring(0, text.length - i)
            }
        }
        return s + ellipsisStr
    }

    // Replaces the middle of the text with dots, widening the gap until the text fits
    fun getEllipsisTextForLoyality(text: String, textPaint: Paint, maxWidth: Int, ellipsisStr: String) : String {
        var s = text

        // The budget reserves the width of ellipsisStr, although the gap itself is built from dots
        // by getEllipsis.
        var availableWidth = maxWidth - getTextWidth(ellipsisStr, textPaint)

        if (s.isNullOrEmpty() || maxWidth <= 0) return text

        // For a text of length 10, the first pass gives text[0,4) + ".." + text[5,10) and the
        // second gives text[0,3) + "...." + text[6,10); the tail keeps at least four characters.
        var decrStart = text.length/2 - 1
        var incrStart = text.length/2
        var i = 0
        while (getTextWidth(s, textPaint) >= availableWidth) {

            s = text.substring(0, decrStart) + getEllipsis(incrStart - decrStart) + text.substring(incrStart, text.length)

            if (decrStart - 1 >= 0) {
                decrStart--
            }

            if (text.length - (incrStart+1) >= 4) {
                incrStart++
            }

            if (decrStart-1 < 0) {
                decrStart--
                break
            }
        }

        // Fallback once the head is used up: dots replace the whole head, and leading characters
        // are then dropped, at most eight, so the result can still be too wide.
        if (decrStart < 0) {
            s = getEllipsis(incrStart) + text.substring(incrStart, text.length)
            while (getTextWidth(s, textPaint) >= availableWidth) {
                s = s.substring(1, s.length)
                if (++i > 7) break
            }
        }
        
        return s
    }

    /**
     * Text width divided by the larger of the content width and screenWidth; 500 px of text over
     * 200 px of content with screenWidth 0 gives 2.5.
     */
    fun getLinesCount(textView: TextView?, screenWidth: Float = 0f) : Float {
        if (textView == null) return 0f

        val sWidth = getTextWidth(textView.text.toString(), textView.paint)

        val divisor = max((textView.measuredWidth.defaultValueIfNull(1) - (textView.paddingLeft + textView.paddingRight)).toFloat(), screenWidth)
        if (divisor <= 0f) return 0f
        return sWidth/divisor
    }

    /**
     * Uses glyph bounds from getTextBounds, which can differ from the advance width used in
     * layout.
     */
    fun getTextWidth(text: String, textPaint: Paint) : Int {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }


    /**
     * Moves a line break leftward. An existing last newline is removed and its position becomes
     * the search limit; without one, the whole length is used when oldNewLinePos is -1.
     */
    fun getTextWithNewLine(text: String, oldNewLinePos: Int = -1): String {
        var s = text
        var separatorIndex = oldNewLinePos

        if (s.isEmpty()) return ""

        val newLineIndex = s.lastIndexOf('\n')
        if (newLineIndex > 0) {
            s = s.substring(0, newLineIndex) + s.substring(newLineIndex + 1)
            separatorIndex = newLineIndex
        } else if (separatorIndex == -1) {
            separatorIndex = s.length
        }

        // Example: "aa bb-cc" with -1 searches "aa bb-c" and returns "aa bb-\ncc"; a second call
        // on that result searches "aa bb" and returns "aa\nbb-cc".
        val spaceIndex = s.substring(0, separatorIndex-1).lastIndexOf(" ")
        val brandIndex = s.substring(0, separatorIndex-1).lastIndexOf("-")
        val maxIndex = max(spaceIndex, brandIndex) + 1
        if (maxIndex > 0) {
            s = s.substring(0, maxIndex).trim() + "\n" + s.substring(maxIndex).trim()
        }
        return s
    }

    /**
     * Measures the view unconstrained and returns its width minus the padding total, capped at the
     * screen width minus that total.
     */
    fun getViewWidth(textView: TextView?) : Int {
        if (textView == null) return 0

        textView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val totalPadding = getTotalPadding(this)
            return Math.min(measuredWidth - totalPadding, MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - totalPadding)
        }
    }

}
