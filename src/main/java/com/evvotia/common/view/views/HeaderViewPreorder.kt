/*
 * Shows a route header of an origin city, an arrow and a destination city with an optional segment
 * name, plus an info line, and reports its height through translateCallback. setData stores the
 * strings, then posts a step that records the widest city view width in maxWidth and calls
 * countTextTranslate. That method builds the spanned text in one of two ways: wrapped over up to
 * five lines when scrollY is zero or negative, or on one line with the cities ellipsized to fit
 * when scrollY is positive. After rebuilding, it posts a measure and passes the new height to
 * translateCallback, which onMeasure also calls. The binding inflated by load must exist before
 * any other method runs.
 */
package com.evvotia.common.view.views

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.HeaderViewPreorderBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.utils.SegmentNameSpan
import com.evvotia.common.view.rangeseekbar.util.PixelUtil

open class HeaderViewPreorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : LinearLayout(context, attrs, defStyle) {

    /**
     * Extra 18 dp kept free in the single-line width checks so the cities leave room after them.
     */
    private val magic: Int = PixelUtil.dpToPx(context, 18)

    /**
     * Set by load during construction; every other method dereferences it with !!.
     */
    private var binding: HeaderViewPreorderBinding? = null
    private var wasScroll: Boolean = false
    /**
     * Null until setData runs; true selects the single-line layout.
     */
    private var singleLine: Boolean? = null

    /**
     * Receives the measured height after each measure pass and each rebuild; does nothing by
     * default.
     */
    private var translateCallback: (Int) -> Unit = { _ -> }

    private var fullString: SpannableStringBuilder =
        SpannableStringBuilder()
    /**
     * Widest width seen for the city view so far; it only grows, since setData takes the maximum
     * with the old value.
     */
    private var maxWidth: Int = 0
    private val arrowStr: String = " → "
    /**
     * Marker without spaces put between the cities while the wrapped text is broken into lines,
     * then searched for to split the two cities apart again.
     */
    private val arrowStr_NO_BR: String = "_→_"
    private var fullFromStr: String = ""
    private var fullToStr: String = ""
    private var segmentName = ""
    var direction: Boolean = false

    /**
     * Kept because load, which reads it, is open and is called from init.
     */
    private var attrCopy: AttributeSet? = null

    init {
        attrCopy = attrs
        load()
    }

    /**
     * Rebuilds the city line from fullFromStr, fullToStr and segmentName for the current
     * singleLine mode and maxWidth; every width is measured with the city view's own paint.
     */
    private fun countTextTranslate() {

        binding!!.segmentCityFromTo.setSingleLine(false)
        binding!!.segmentCityFromTo.setEllipsize(null)

        val ellipsis = CustomEllipsis()
        val arrowWidth = ellipsis.getTextWidth(arrowStr, binding!!.segmentCityFromTo.paint)

        val fullFromW = CustomEllipsis().getTextWidth(fullFromStr, binding!!.segmentCityFromTo.paint)
        val fullToW = CustomEllipsis().getTextWidth(fullToStr, binding!!.segmentCityFromTo.paint)
        val segmentW = CustomEllipsis().getTextWidth(segmentName, binding!!.segmentCityFromTo.paint)

        fullString.clear()
        when (singleLine) {
            false -> {
                binding!!.segmentCityFromTo.setHorizontallyScrolling(false)
                binding!!.segmentCityFromTo.setMaxLines(5)
                //вставляем оригиналный стринг город-2-город это нам нужно только для разбивки на группы
                binding!!.segmentCityFromTo.text =
                    fullFromStr + arrowStr_NO_BR + fullToStr

                // Line breaking runs only when both cities and the arrow are wider than maxWidth;
                // it rewrites the view's text in place, which is read back next.
                if (fullFromW + arrowWidth + fullToW > maxWidth)
                    CustomEllipsis().getBreakLinedText(binding!!.segmentCityFromTo)

                val allStr = binding!!.segmentCityFromTo.text.toString()
                val afterArrow = allStr.indexOf(arrowStr_NO_BR)
                var cityFrom = allStr.substring(0, afterArrow)
                var cityTo = allStr.substring(afterArrow + arrowStr_NO_BR.length, allStr.length)
                // When the line with the segment name is too wide but neither city was broken, a
                // newline after the destination pushes the name onto its own line, with its
                // leading spaces removed.
                if (fullFromW + arrowWidth + fullToW + segmentW > maxWidth &&
                    !cityFrom.contains("\n") && !cityTo.contains("\n")
                ) {
                    cityTo = "$cityTo\n"
                    while (segmentName.startsWith(" "))
                        segmentName = segmentName.replaceFirst(" ", "")
                }

                fullString.append(setTextFromWithArrow(cityFrom))
                    .append(setTextToWithDirection(cityTo, true))
            }
            true -> {

                // Leaves exactly one leading space before the segment name.
                while (segmentName.startsWith(" ")) segmentName = segmentName.replaceFirst(" ", "")
                segmentName = " $segmentName"

                binding!!.segmentCityFromTo.setHorizontallyScrolling(true)
                binding!!.segmentCityFromTo.setMaxLines(1)

                val toEllipsis: String
                val fromEllipsis: String
                // the segment name is shown only when the whole line fits
                var withDirection = false
                // Cases go from tightest to loosest; e.g. maxWidth 300, arrow 20, origin 100,
                // destination 150, magic 54: 174 fits but 324 does not, so the second case cuts
                // the destination to 300-(20+54+100)=126.
                when {
                    // Even the origin does not fit, so it is cut to the width left beside the
                    // arrow, and the destination becomes the ellipsis string alone.
                    fullFromW + arrowWidth + magic >= maxWidth -> {
                        fromEllipsis = CustomEllipsis().getEllipsisText(
                            fullFromStr,
                            binding!!.segmentCityFromTo.paint,
                            maxWidth - arrowWidth,
                            getResources().getString(R.string.ellipsis)
                        )
                        toEllipsis = getResources().getString(R.string.ellipsis)
                    }
                    fullFromW + arrowWidth + fullToW + magic >= maxWidth -> {
                        fromEllipsis = fullFromStr
                        toEllipsis = CustomEllipsis().getEllipsisText(
                            fullToStr,
                            binding!!.segmentCityFromTo.paint,
                            maxWidth - (arrowWidth + magic + CustomEllipsis().getTextWidth(
                                fromEllipsis, binding!!.segmentCityFromTo.paint
                            )),
                            getResources().getString(R.string.ellipsis)
                        )
                    }
                    // Both cities fit but not with the segment name, so the destination is cut to
                    // the room left without the magic margin, and the name is dropped.
                    fullFromW + arrowWidth + fullToW + segmentW > maxWidth -> {
                        fromEllipsis = fullFromStr
                        toEllipsis = CustomEllipsis().getEllipsisText(
                            fullToStr,
                            binding!!.segmentCityFromTo.paint,
                            maxWidth - (arrowWidth + CustomEllipsis().getTextWidth(
                                fromEllipsis, binding!!.segmentCityFromTo.paint
                            )),
                            getResources().getString(R.string.ellipsis)
                        )
                    }
                    else -> {
                        fromEllipsis = fullFromStr
                        toEllipsis = fullToStr
                        withDirection = true
                    }
                }

                fullString.append(setTextFromWithArrow(fromEllipsis))
                    .append(
                        setTextToWithDirection(
                            toEllipsis,
                            withDirection
                        )
                    )
            }
            // With no mode set, fullString stays cleared and the view shows empty text.
            null -> {}
        }

        binding!!.segmentCityFromTo.setText(fullString)
        binding!!.segmentCityFromTo.requestLayout()

        // Deferred so the new text is laid out first; measure(0, 0) uses unspecified specs, giving
        // the height the content asks for.
        post {
            measure(0, 0)
            translateCallback(measuredHeight)
        }

    }

    /**
     * Appends the arrow after the origin and marks it with ArrowBoldUpBaselineSpan; an empty
     * origin gets no arrow.
     */
    private fun setTextFromWithArrow(txt: String?): SpannableStringBuilder {
        return if (txt.isNullOrEmpty()) SpannableStringBuilder(txt)
        else {
            val sb = SpannableStringBuilder(txt).append(arrowStr)
            val str = sb.toString()
            val start = str.indexOf(arrowStr)
            val end = start + arrowStr.length
            sb.setSpan(
                ArrowBoldUpBaselineSpan(), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb
        }
    }

    /**
     * Appends segmentName only when withDirection is true and styles its first occurrence with
     * SegmentNameSpan unless that occurrence is at index 0; empty input comes back without the
     * name.
     */
    private fun setTextToWithDirection(txt: String?, withDirection: Boolean): SpannableStringBuilder {
        return if (txt.isNullOrEmpty()) SpannableStringBuilder(txt)
        else {
            val sb = SpannableStringBuilder(txt)
            if (withDirection) sb.append(segmentName)
            if (segmentName.isNotEmpty() && withDirection) {
                val start = sb.toString().indexOf(segmentName)
                val end = start + segmentName.length
                if (start > 0) {
                    sb.setSpan(
                        SegmentNameSpan(), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            sb
        }
    }

    /**
     * Changes visibility only when it differs, so an already hidden view is left untouched.
     */
    fun hide() {
        if (visibility != View.GONE)
            visibility = View.GONE
    }

    open fun load() {
        val li = LayoutInflater.from(context)
        // Inflates the layout straight into this LinearLayout; the styled attributes are obtained
        // and then recycled.
        binding = HeaderViewPreorderBinding.inflate(li, this, true)
        attrCopy?.let {
            val a = context.obtainStyledAttributes(
                it, R.styleable.SegmentInfoView, 0, 0
            )
            a.recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reports every measured height, so the callback follows size changes from any layout
        // pass.
        translateCallback(measuredHeight)
    }

    fun setData(infoHeaderViewModel: InfoHeaderViewModel?, scrollY: Int) {
        // A null model leaves the view unchanged.
        infoHeaderViewModel?.let {
            setData(
                cityFrom = it.cityFrom,
                cityTo = it.cityTo,
                segmentName = it.segName,
                scrollY = scrollY,
                info = it.info
            )
        }
    }

    fun show() {
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE
    }

    fun setData(cityFrom: String, cityTo: String, segmentName: String, scrollY: Int, info: String?) {
        // Rebuilds only when a city or the info text has changed; a new segment name or scroll
        // position alone is ignored.
        if (this.fullFromStr != cityFrom || this.fullToStr != cityTo || binding!!.segmentInfo.getText() != info) {

            binding!!.segmentInfo.setText(info)

            this.segmentName = " $segmentName"
            this.wasScroll = scrollY != 0
            // A positive scroll selects the single-line layout; zero or negative keeps the wrapped
            // one.
            singleLine = scrollY > 0
            this.fullFromStr = cityFrom
            this.fullToStr = cityTo
            // A long run of spaces with horizontal scrolling, followed by a measure, prepares the
            // city view before its width is read in the posted step.
            binding!!.segmentCityFromTo.setText("                                                                                                                                                                                                                                       ")
            binding!!.segmentCityFromTo.setHorizontallyScrolling(true)
            measure(
                MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            binding!!.llFromTo.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            post {
                // Read after layout so the view has its width; taking the maximum keeps maxWidth
                // from shrinking.
                maxWidth = Math.max(maxWidth, CustomEllipsis().getViewWidth(binding!!.segmentCityFromTo))
                countTextTranslate()

            }
        }
    }
}
