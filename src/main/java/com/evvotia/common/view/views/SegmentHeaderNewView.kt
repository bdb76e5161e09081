/*
 * A header view that shows a route as "from → to" with a segment name, fitted to the available
 * width either wrapped over several lines or cut to one line with ellipses. setData stores the
 * cities, segment name and info text, fills the route view with a wide blank line and measures it,
 * then posts work that records the route view's width in maxWidth and runs countTextTranslate.
 * countTextTranslate picks a layout from singleLine (true only when scrollY was positive), builds
 * fullString from the two span helpers and posts a re-measure. Measured heights go to
 * translateCallback, both from onMeasure and after each rebuild.
 */
package com.evvotia.common.view.views

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.InfoHeaderViewBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.utils.SegmentNameSpan
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import kotlin.math.max

/**
 * load is open and is called from init, so a subclass override runs before the subclass's own
 * fields are initialized.
 */
@Suppress("LeakingThis")
open class SegmentHeaderNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: InfoHeaderViewBinding? = null

    private var singleLine: Boolean? = null
    private var wasScroll = false
    private var maxWidth = 0
    private var translateCallback: (translateY: Int) -> Unit = {}
    /**
     * 18 dp in pixels, added as extra margin to the width checks of the single-line layout.
     */
    private val magic = PixelUtil.dpToPx(context, 18)

    /**
     * Reused buffer for the styled route text; cleared at the start of each countTextTranslate.
     */
    private val fullString = SpannableStringBuilder()

    private var fullFromStr = ""
    private var fullToStr = ""
    private var segmentName = ""

    private val arrowStr = " → "
    /**
     * Marker joining the two cities in the multi-line layout; it has no spaces, so it is not
     * treated as a break point, and it is later split on to recover both parts.
     */
    private val arrowStr_NO_BR = "_→_"

    var direction = false
    private var attrCopy: AttributeSet? = null

    init {
        attrCopy = attrs
        load()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass, including the explicit ones in setData and countTextTranslate,
        // reports the current height to the callback.
        translateCallback.invoke(measuredHeight)
    }

    fun setData(infoHeaderViewModel: InfoHeaderViewModel?, scrollY: Int) {
        infoHeaderViewModel?.apply {
            setData(
                cityFrom,
                cityTo,
                segName,
                scrollY,
                info
            )
        }
    }

    fun setData(
        cityFrom: String,
        cityTo: String,
        segmentName: String,
        scrollY: Int,
        info: String?,
    ) {
        // Only the cities and info are compared, so a call that changes only the segment name or
        // scrollY returns here without any update. binding must be non-null, which load guarantees
        // unless an override skips the inflate.
        if (fullFromStr == cityFrom && fullToStr == cityTo && binding!!.segmentInfo.text == info) {
            // говорим что уже показли
            return
        }
        binding!!.segmentInfo.text = info
        // The leading space separates the name from the destination; countTextTranslate may strip
        // it or add it back.
        this.segmentName = " $segmentName"
        wasScroll = scrollY != 0
        singleLine = scrollY > 0
        fullFromStr = cityFrom
        fullToStr = cityTo
        // The blank line is shown without wrapping, so the measure pass and the posted width read
        // happen before any real text is laid out.
        binding!!.segmentCityFromTo.text = "                                                                                                                                                                                                                                       "
        binding!!.segmentCityFromTo.setHorizontallyScrolling(true)

        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // llFromTo must have a LayoutTransition set by its layout, or this call fails on null.
        binding!!.llFromTo.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        post {
            // maxWidth only grows: with 280 stored and a new reading of 250, it stays 280, so
            // later layouts never narrow.
            maxWidth = max(maxWidth, CustomEllipsis().getViewWidth(binding!!.segmentCityFromTo))
            countTextTranslate()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun countTextTranslate() {
        binding!!.apply {
            segmentCityFromTo.isSingleLine = false
            segmentCityFromTo.ellipsize = null
            val requiredWidthValueWithoutWords = CustomEllipsis().getTextWidth(
                arrowStr,
                segmentCityFromTo.paint
            )
            val requiredWidthValueFrom = CustomEllipsis().getTextWidth(
                fullFromStr,
                segmentCityFromTo.paint
            )
            val requiredWidthValueTo = CustomEllipsis().getTextWidth(
                fullToStr,
                segmentCityFromTo.paint
            )
            val requiredWidthValueSegment = CustomEllipsis().getTextWidth(
                segmentName,
                segmentCityFromTo.paint
            )

            fullString.clear()
            if (singleLine == false) {
                //mode1
                segmentCityFromTo.setHorizontallyScrolling(false)
                // Multi-line layout: used when scrollY was zero or negative, with up to five
                // lines.
                segmentCityFromTo.maxLines = 5

                segmentCityFromTo.text = "$fullFromStr$arrowStr_NO_BR$fullToStr"
                if (requiredWidthValueWithoutWords + requiredWidthValueFrom + requiredWidthValueTo > maxWidth) {
                    // Only when the unbroken route is wider than maxWidth is the view's text
                    // reworked; the result is read back from the view below.
                    CustomEllipsis().getBreakLinedText(segmentCityFromTo)
                }

                val s = segmentCityFromTo.text.toString()
                // The text must still contain the marker here; if indexArrow is -1, the substring
                // calls throw.
                val indexArrow = s.indexOf(arrowStr_NO_BR)
                val cityFrom = s.substring(0, indexArrow)
                var cityTo = s.substring(indexArrow + arrowStr_NO_BR.length, s.length)
                // If the route fits on one line but the segment name no longer does, and neither
                // part already wraps, a newline after the destination moves the name down. Its
                // leading spaces are stripped from the field itself, so they stay stripped for
                // later rebuilds until mode2 restores one.
                if (requiredWidthValueWithoutWords + requiredWidthValueFrom + requiredWidthValueTo + requiredWidthValueSegment
                    > maxWidth && cityFrom.indexOf("\n") == -1 && cityTo.indexOf("\n") == -1) {
                    cityTo += "\n"
                    while (segmentName.indexOf(" ") == 0) {
                        segmentName = segmentName.replaceFirst(" ", "")
                    }
                }
                fullString.append(setTextFromWithArrow(cityFrom)).append(setTextToWithDirection(cityTo))
            } else if (singleLine == true) {
                //mode2
                while (segmentName.indexOf(" ") == 0) {
                    segmentName = segmentName.replaceFirst(" ", "")
                }
                // Ensures exactly one leading space, whatever earlier multi-line passes removed.
                segmentName = " $segmentName"

                segmentCityFromTo.setHorizontallyScrolling(true)
                segmentCityFromTo.maxLines = 1

                var procToStr = false
                var cityFrom = fullFromStr
                var cityTo = fullToStr

                // если начинает делать двойной перенос
                if (requiredWidthValueWithoutWords + requiredWidthValueFrom + magic >= maxWidth) {
                    cityFrom = CustomEllipsis().getEllipsisText(
                        fullFromStr,
                        segmentCityFromTo.paint,
                        maxWidth -
                                requiredWidthValueWithoutWords,
                        resources.getString(R.string.ellipsis)
                    )
                    // When the origin alone does not fit, the destination is replaced by the
                    // ellipsis string alone.
                    cityTo = resources.getString(R.string.ellipsis)

                } else if (requiredWidthValueWithoutWords + requiredWidthValueFrom + requiredWidthValueTo + magic >= maxWidth) {
                    cityTo = CustomEllipsis().getEllipsisText(
                        fullToStr,
                        segmentCityFromTo.paint,
                        maxWidth -
                                (requiredWidthValueWithoutWords +
                                        CustomEllipsis().getTextWidth(cityFrom, segmentCityFromTo.paint)) -
                                magic,
                        resources.getString(R.string.ellipsis)
                    )
                } else if (requiredWidthValueWithoutWords + requiredWidthValueFrom + requiredWidthValueTo + requiredWidthValueSegment > maxWidth) {
                    cityTo = CustomEllipsis().getEllipsisText(
                        fullToStr,
                        segmentCityFromTo.paint,
                        maxWidth -
                                (requiredWidthValueWithoutWords +
                                        CustomEllipsis().getTextWidth(cityFrom, segmentCityFromTo.paint)),
                        resources.getString(R.string.ellipsis)
                    )
                } else {
                    // Only when everything, name included, fits is the segment name appended.
                    procToStr = true
                }
                fullString.append(setTextFromWithArrow(cityFrom)).append(setTextToWithDirection(cityTo, procToStr))
            }
        }

        binding!!.segmentCityFromTo.text = fullString
        binding!!.segmentCityFromTo.requestLayout()
        post {
            // A measure spec of 0 is UNSPECIFIED with size 0, so the height is taken without
            // constraints after the new text is laid out.
            measure(0, 0)
            translateCallback.invoke(measuredHeight)
        }
    }

    private fun setTextFromWithArrow(txt: String?): SpannableStringBuilder {
        if (txt.isNullOrEmpty()) {
            // Empty or null input gets no arrow, so the route then starts directly with the
            // destination.
            return SpannableStringBuilder(txt)
        }

        val spannableString = SpannableStringBuilder(txt).append(arrowStr)

        with(spannableString.toString()) {
            // The first occurrence is styled, so a city name that itself contains " → " would
            // receive the arrow span instead.
            val indexArrow = indexOf(arrowStr)
            spannableString.setSpan(
                ArrowBoldUpBaselineSpan(),
                indexArrow,
                indexArrow + arrowStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    private fun setTextToWithDirection(
        txt: String?,
        isDir: Boolean = true,
    ): SpannableStringBuilder {
        if (txt.isNullOrEmpty()) {
            return SpannableStringBuilder(txt)
        }

        val spannableString = SpannableStringBuilder(txt)
        if (isDir) {
            spannableString.append(segmentName)
        }

        // The span goes on the first match of the name; if the destination text contains the same
        // string at index 0, no span is set.
        if (segmentName.isNotEmpty() && isDir) {
            with(spannableString.toString()) {
                val indexSegment = indexOf(segmentName)
                if (indexSegment > 0) {
                    spannableString.setSpan(
                        SegmentNameSpan(),
                        indexSegment,
                        indexSegment + segmentName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }


    open fun load() {
        binding = InfoHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrCopy?.let {
            // The styled attributes are obtained and recycled without any value being read.
            val a = context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)
            a.recycle()
        }
    }

    fun hide() {
        // The visibility is assigned only when it changes, so repeated calls are no-ops.
        if (visibility != GONE)
            visibility = GONE
    }

    fun show() {
        if (visibility != VISIBLE)
            visibility = VISIBLE
    }
}
