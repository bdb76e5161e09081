/*
 * Fits text into a pixel width in three ways. It can trim the end and append the ellipsis string
 * from resources, hide the middle of a card number behind dots, or insert one line break after a
 * space or hyphen. Every width comparison uses getTextWidth, and available widths are cut by
 * getTotalPadding, the horizontal padding summed up the view hierarchy. The ellipsis methods write
 * the shortened text back into the view, getBreakLinedText does so only when a break fits, and
 * getBreakLinedTextString just returns the result. getViewWidth and both break methods call
 * measure on the view, which overwrites its measured size.
 */
package com.evvotia.common.mvp

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.mvp.common.defaultValueIfNull
import kotlin.math.max

class CustomEllipsis {

    val glasn : String = "ауоыиэяюёе"

    /**
     * The loop runs from 0 to cnt inclusive, so it yields cnt + 1 dots: cnt = 2 gives three.
     */
    private fun getEllipsis(cnt: Int = 0): String {
        var ellipsisStr = ""
        for (i in 0..cnt) {
            ellipsisStr += "."
        }

        return ellipsisStr
    }

    /**
     * Adds a view's left and right padding only when its parent is a ViewGroup, then climbs. The
     * ViewGroup overload likewise leaves out the top group whose own parent is not a ViewGroup.
     * Example: a view padded 8+8 under one counted ancestor padded 16+16 gives 48.
     */
    private fun getTotalPadding(v: View?): Int = when {
        v != null && v.parent is ViewGroup -> v.paddingLeft + v.paddingRight + getTotalPadding((v.parent) as ViewGroup)
        else -> 0
    }

    private fun getTotalPadding(v: ViewGroup): Int = when {
        v.parent is ViewGroup -> v.paddingLeft + v.paddingRight + getTotalPadding((v.parent) as ViewGroup)
        else -> 0
    }

    fun ellipsis(editText: TextInputEditText?, maxWidth: Int) {

        if (editText == null) return
        if (editText.text == null) return

        // Clearing ellipsize makes the view show the manually shortened string as it is instead of
        // truncating it again.
        editText.ellipsize = null

        val text: String = editText.text.toString()

        val textPaint: TextPaint = editText.paint
        val lcText = getTextWidth(text, textPaint)

        // Only text at least as wide as maxWidth is changed; a zero or negative maxWidth, or a
        // missing context, leaves the text as it was.
        if (text.isNotEmpty() && lcText >= maxWidth && maxWidth > 0) {

            val context = editText.context
            context?.let {
                val textPaint: TextPaint = editText.paint
                editText.setText(
                    getEllipsisText(
                        text,
                        textPaint,
                        maxWidth,
                        it.getString(R.string.ellipsis)
                    )
                )
            }
        }
    }

    fun ellipsis(textView: TextView?, maxWidth: Int) {
        if (textView == null) return
        if (textView.text == null) return

        textView.ellipsize = null

        val text: String = textView.text.toString()

        val textPaint: TextPaint = textView.paint
        val lcText = getTextWidth(text, textPaint)

        if (text.isNotEmpty() && lcText >= maxWidth && maxWidth > 0) {

            val context = textView.context
            context?.let {
                val textPaint: TextPaint = textView.paint
                textView.text = getEllipsisText(
                    text,
                    textPaint,
                    maxWidth,
                    it.getString(R.string.ellipsis)
                )
            }
        }
    }

    fun ellipsisLoyalityCardNumber(textView: TextView?, maxWidth: Int) {
        if (textView == null) return
        if (textView.text == null) return

        // Same checks as ellipsis, but the middle of the text is hidden so both ends of the number
        // stay visible.
        textView.ellipsize = null
        val text: String = textView.text.toString()
        val textPaint: TextPaint = textView.paint
        val lcText = getTextWidth(text, textPaint)
        if (text.isNotEmpty() && lcText >= maxWidth && maxWidth > 0) {
            val context = textView.context
            context?.run {
                val paint = textView.paint
                textView.text = getEllipsisTextForLoyality(text, paint, maxWidth, getString(R.string.ellipsis))
            }
        }
    }

    fun getViewWidth(textView: TextView?): Int {
        return if (textView != null) {
            // Both specs are UNSPECIFIED, so measuredWidth is the width the content asks for; the
            // result subtracts the summed padding and is capped at the display width minus that
            // padding.
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val padding = getTotalPadding(textView)
            kotlin.math.min(textView.measuredWidth - padding, MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - padding)
        } else {
            0
        }
    }

    fun getLinesCount(textView: TextView?, screenWidth: Float = 0f): Float {
        return if (textView != null) {
            val text: String = textView.text.toString()
            val textPaint: TextPaint = textView.paint
            // Estimates lines as text width over the wider of the content width (measured width
            // less own padding) and screenWidth. Example: 500 px of text in a 200 px content area
            // with screenWidth 0 gives 2.5.
            getTextWidth(text, textPaint) / max(
                (textView.measuredWidth.defaultValueIfNull(1) - (textView.paddingLeft + textView.paddingRight)).toFloat(),
                screenWidth
            )
        } else {
            0f
        }
    }

    fun getBreakLinedText(textView: TextView) {
        var text = textView.text
        if (text.isNullOrEmpty()) return

        textView.ellipsize = null

        text = textView.text.toString()

        val textPaint: TextPaint = textView.paint
        var textWidth = getTextWidth(text, textPaint)

        val padding = getTotalPadding(textView)

        // Measures at exactly the display width minus the summed padding; the height spec 0 is an
        // UNSPECIFIED spec of size 0.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(
                MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - padding,
                View.MeasureSpec.EXACTLY
            ),
            0
        )
        val viewWidth =
            Math.min(textView.measuredWidth - padding, MTicketingApplication.INSTANCE.resources.displayMetrics.widthPixels - padding)

        var newText: String = text
        var oldNewLinePos: Int = -1

        // Each pass rebuilds from the view's unchanged text with the break moved further back,
        // until the first line fits viewWidth. If no space or hyphen is left, the method returns
        // and the text is kept as it was.
        while (textWidth >= viewWidth) {
            newText = getTextWithNewLine(textView.text.toString(), oldNewLinePos)
            oldNewLinePos = newText.lastIndexOf('\n')
            if (oldNewLinePos <= 0) return
            val previousText = newText.substring(0, oldNewLinePos)
            textWidth = getTextWidth(previousText, textView.paint)
        }
        textView.text = newText
    }

    fun getBreakLinedTextString(textView: TextView): String {
        val arrowString = " → "
        val textPaint: TextPaint = textView.paint
        val arrowWidth = getTextWidth(arrowString, textPaint)
        var text = textView.text
        if (text.isNullOrEmpty()) return textView.text.toString()

        textView.ellipsize = null

        text = textView.text.toString()

        var textWidth = getTextWidth(text, textPaint)

        val padding = getTotalPadding(textView)

        textView.measure(
            View.MeasureSpec.UNSPECIFIED,
            0
        )
        // Passing View.MeasureSpec.UNSPECIFIED as a spec means size 0 in UNSPECIFIED mode, so this
        // is the natural text width less padding. Two arrow widths are reserved when the text
        // holds the arrow.
        var viewWidth = textView.measuredWidth - padding
        if (text.contains(arrowString)) {
            viewWidth -= arrowWidth * 2
        }

        var newText: String = text
        var oldNewLinePos: Int = -1

        while (textWidth >= viewWidth) {
            newText = getTextWithNewLine(textView.text.toString(), oldNewLinePos)
            oldNewLinePos = newText.lastIndexOf('\n')
            if (oldNewLinePos <= 0) return textView.text.toString()
            val previousText = newText.substring(0, oldNewLinePos)
            textWidth = getTextWidth(previousText, textView.paint)
        }

        return newText
    }

    fun getEllipsisText(
        text: String,
        textPaint: Paint,
        maxWidth: Int,
        ellipsisStr: String
    ): String {
        // Empty text comes back empty, a non-positive width yields only the ellipsis, and text
        // that fits together with the ellipsis is returned without one.
        if (text.isEmpty()) return text
        if (maxWidth <= 0) return ellipsisStr

        val lcText = getTextWidth(text + ellipsisStr, textPaint)

        if (lcText < maxWidth) return text

        return if (maxWidth > 0 && text.isNotEmpty()) {

            var count = 0
            var result = text

            // Drops one trailing character per pass until prefix plus ellipsis is no wider than
            // maxWidth, never going below one character. Example: with maxWidth 100 and a 10 px
            // ellipsis, the prefix ends at most 90 px wide.
            while (getTextWidth(result + ellipsisStr, textPaint) > maxWidth) {
                count++
                if (text.length - count > 0) {
                    result = text.substring(0, text.length - count)
                } else {
                    break
                }
            }
            "$result$ellipsisStr"

        } else {
            "$text$ellipsisStr"
        }
    }

    fun getEllipsisTextForLoyality(
        text: String,
        textPaint: Paint,
        maxWidth: Int,
        ellipsisStr: String
    ): String {
        // The budget subtracts the width of the resource ellipsis string, while the text built
        // below uses dots from getEllipsis.
        var width = maxWidth - getTextWidth(ellipsisStr, textPaint)
        return if(!TextUtils.isEmpty(text) && maxWidth > 0) {
            // The hidden span starts as the one character at the middle. Example: for 16
            // characters, startIndex is 7 and endIndex is 8, so the first pass shows text[0,7),
            // two dots and text[8,16).
            var startIndex = text.length / 2 - 1
            var endIndex = text.length / 2
            var result = text
            while (getTextWidth(result, textPaint) >= width) {
                result = "${text.substring(0, startIndex)}${getEllipsis(endIndex - startIndex)}${
                    text.substring(endIndex, text.length)
                }"
                // Each pass widens the hidden span by one character on each side, but endIndex
                // stops moving once only four characters would stay visible at the end.
                if(startIndex - 1 >= 0) {
                    --startIndex
                }
                if(text.length - (endIndex + 1) >= 4) {
                    //the minimum length of the shown end is 4
                    ++endIndex
                }
                if(startIndex - 1 < 0) {
                    // if full second part is not visible
                    --startIndex
                    break
                }
            }
            // When the left side is used up, the whole prefix becomes endIndex + 1 dots ahead of
            // the visible end. Leading characters are then dropped one at a time while the result
            // is still too wide.
            if(startIndex < 0) {
                // if full second part is not visible
                result = "${getEllipsis(endIndex)}${text.substring(endIndex, text.length)}"
                var count = 0
                while(getTextWidth(result, textPaint) >= width) {
                    result = result.substring(1, result.length)
                    count++
                    if(count > 7) { //max 7 number to exclude
                        break
                    }
                }
            }
            result
        } else text
    }

    fun getTextWidth(
        text: String,
        textPaint: Paint
    ): Int {
        val bounds = Rect()
        // Measures the bounding box of the drawn glyphs as Paint.getTextBounds reports it, not the
        // advance width; an empty string leaves the Rect at zero and gives 0.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }


    /**
     * oldNewLinePos is where the previous break was placed; -1 means start from the existing line
     * break or, if there is none, from the end.
     */
    fun getTextWithNewLine(text: String, oldNewLinePos : Int = -1): String {
        if(text.isEmpty()) return text
        var pos = oldNewLinePos

        val lastLinePos = text.lastIndexOf('\n')
        var textLine = text
        if(lastLinePos > 0) {
            // Removes the existing line break so the text is split again from scratch; on the
            // first call its index becomes the search limit.
            textLine = textLine.substring(0, lastLinePos) + textLine.substring(lastLinePos + 1)
            if(pos == -1) pos = lastLinePos
        } else {
            if(pos == -1) pos = textLine.length
        }
        // Searches only text[0, pos - 1) for the last space or hyphen and breaks after it, so each
        // call moves the break further back. Example: "Moscow Saint Petersburg" with pos -1 gives
        // pos 23 and "Moscow Saint\nPetersburg"; calling again on the original text with 12 gives
        // "Moscow\nSaint Petersburg".
        var breakPos = (textLine.substring(0, pos - 1).lastIndexOf(" ")).coerceAtLeast(textLine.substring(0, pos - 1).lastIndexOf("-")) + 1

        // With no space or hyphen, breakPos is 0 and the text comes back with no line break, which
        // the callers read as nowhere left to break.
        if (breakPos > 0) {
            textLine = "${textLine.substring(0, breakPos).trim()}\n${textLine.substring(breakPos).trim()}"
        }
        return textLine

    }

}
