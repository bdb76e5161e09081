/*
 * Builds a route header: the departure and arrival names joined by an arrow span, plus an optional
 * segment name, an info line, a filter counter and sort and filter buttons. setData stores the
 * names, picks single-line or two-line mode from the scroll offset, and then, on a posted pass,
 * widens maxWidth from the text view and calls countTextTranslate. scrolling switches the mode
 * later and recomputes only when the mode changes. countTextTranslate fits the text to maxWidth
 * through CustomEllipsis, then reports the measured height to the listener from
 * setTranslateListener, and onLayout reports it again after every layout. All views come from the
 * binding made in load, so every method relies on load having run.
 */
package com.evvotia.common.view.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.InfoHeaderViewBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.utils.SegmentNameSpan
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import kotlin.math.max

open class InfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the constructor's attributes for load, which the init block calls right after
     * assigning this field.
     */
    private var attrCopy: AttributeSet? = null
    private var binding: InfoHeaderViewBinding? = null

    /**
     * Receives this view's measured height; it does nothing until setTranslateListener replaces
     * it.
     */
    private var translateCallback: (WasTranslated: Int) -> Unit = {}

    /**
     * Only ever grows: setData takes the max with the current view width, so a narrower later
     * measure never shrinks it.
     */
    private var maxWidth: Int = 0
    /**
     * Stays null until setData or scrolling sets it; while it is null, countTextTranslate leaves
     * the route text empty.
     */
    private var singleLine: Boolean? = null
    private var wasScroll: Boolean = false
    private var fullString = SpannableStringBuilder()
    private var fullFromStr: String = ""
    private var fullToStr: String = ""
    /**
     * Stored with a leading space so it follows the arrival name. Two-line mode strips that space
     * when the name moves to its own line, and single-line mode restores exactly one.
     */
    private var segmentName: String = ""
    /**
     * Extra width in pixels, converted from 18 dp, that is added to the measured widths in the
     * single-line fit checks.
     */
    private var magic = PixelUtil.dpToPx(context, 18)
    private var arrowStr: String = " \u2192 "
    /**
     * The same arrow with underscores in place of the spaces. Two-line mode writes it as one
     * token, then finds it with indexOf to split the text back into the from and to parts.
     */
    private var arrowStrNoBr: String = "_\u2192_"

    init {
        attrCopy = attrs
        load()
    }

    private fun collapseInfoString(collapce: Boolean) {
        if (collapce) {
            binding!!.segmentInfo.visibility = GONE
        } else {
            binding!!.segmentInfo.visibility = VISIBLE
        }
    }

    /**
     * Rebuilds fullString from the stored names for the current mode and puts it in the route
     * view. All four widths are measured with that view's paint, so they compare directly with
     * maxWidth.
     */
    private fun countTextTranslate() {
        binding!!.segmentCityFromTo.isSingleLine = false
        binding!!.segmentCityFromTo.ellipsize = null

        val arrowWidth = CustomEllipsis().getTextWidth(
            arrowStr,
            binding!!.segmentCityFromTo.paint
        )
        val fromWidth = CustomEllipsis().getTextWidth(
            fullFromStr,
            binding!!.segmentCityFromTo.paint
        )
        val toWidth = CustomEllipsis().getTextWidth(
            fullToStr,
            binding!!.segmentCityFromTo.paint
        )
        val nameWidth = CustomEllipsis().getTextWidth(
            segmentName,
            binding!!.segmentCityFromTo.paint
        )
        var canDisplayDirection = false

        fullString.clear()

        if (singleLine == false) {
            binding!!.segmentCityFromTo.setHorizontallyScrolling(true)
            binding!!.segmentCityFromTo.maxLines = 2

            binding!!.segmentCityFromTo.text = "$fullFromStr$arrowStrNoBr$fullToStr"

            // CustomEllipsis breaks the text into lines only when from, arrow and to together
            // exceed maxWidth; otherwise the text is read back unchanged.
            if ((fromWidth + arrowWidth + toWidth) > maxWidth) {
                CustomEllipsis().getBreakLinedText(binding!!.segmentCityFromTo)
            }
            var strOut = binding!!.segmentCityFromTo.text.toString()
            var arrowPos = strOut.indexOf(arrowStrNoBr)
            var fromStr = strOut.substring(0, arrowPos)
            // The offset 3 is the length of arrowStrNoBr, so fromStr is the text before the marker and
            // toStr is the text after it.
            var toStr = strOut.substring(arrowPos + 3, strOut.length)
            // The name is pushed down only if line breaking left both parts on one line; if either
            // part already has a newline, the name is appended as it is.
            if ((fromWidth + arrowWidth + toWidth + nameWidth) > maxWidth &&
                fromStr.indexOf("\n") == -1 && toStr.indexOf("\n") == -1
            ) {
                // the segment name does not fit, so it goes to the next line
                toStr += "\n"
                // Leading spaces are removed so the name starts its new line flush. The field
                // keeps this change until setData or single-line mode adds a space back.
                while (segmentName.indexOf(" ") == 0) {
                    segmentName = segmentName.replaceFirst(" ", "")
                }
            }
            fullString.append(setTextFromWithArrow(fromStr)).append(setTextToWithDirection(toStr))
        } else if (singleLine == true) {

            while (segmentName.indexOf(" ") == 0) {
                segmentName = segmentName.replaceFirst(" ", "")
            }
            segmentName = " " + segmentName

            binding!!.segmentCityFromTo.setHorizontallyScrolling(true)
            binding!!.segmentCityFromTo.maxLines = 1

            var fromStr = fullFromStr
            var toStr = fullToStr
            // Example with maxWidth 350, arrow 30 and magic 50: a from width of 280 meets the
            // first check (360 ≥ 350), so from is cut to 320 and to becomes just the ellipsis
            // string. A from of 200 with a to of 120 meets the second check (400 ≥ 350), and to is
            // cut to 350 − (200 + 30 + 50) = 70.
            if ((fromWidth + arrowWidth + magic) >= maxWidth) {
                fromStr = CustomEllipsis().getEllipsisText(
                    fullFromStr, binding!!.segmentCityFromTo.paint,
                    maxWidth - arrowWidth,
                    resources.getString(R.string.ellipsis)
                )
                toStr = resources.getString(R.string.ellipsis)
            } else if ((fromWidth + arrowWidth + toWidth + magic) >= maxWidth) {
                toStr = CustomEllipsis().getEllipsisText(
                    fullToStr, binding!!.segmentCityFromTo.paint,
                    maxWidth - (CustomEllipsis().getTextWidth(
                        fromStr,
                        binding!!.segmentCityFromTo.paint
                    ) + arrowWidth + magic),
                    resources.getString(R.string.ellipsis)
                )
            } else if ((fromWidth + arrowWidth + toWidth + nameWidth) > maxWidth) {
                // Reached when both names fit but the segment name does not. To is cut to what
                // remains after from and the arrow, without magic, and the name is dropped because
                // canDisplayDirection stays false.
                toStr = CustomEllipsis().getEllipsisText(
                    fullToStr, binding!!.segmentCityFromTo.paint,
                    maxWidth - (CustomEllipsis().getTextWidth(
                        fromStr,
                        binding!!.segmentCityFromTo.paint
                    ) + arrowWidth),
                    resources.getString(R.string.ellipsis)
                )
            } else {
                // Only here does everything fit, so only here is the segment name appended in
                // single-line mode.
                canDisplayDirection = true
            }
            fullString.append(setTextFromWithArrow(fromStr)).append(setTextToWithDirection(toStr, canDisplayDirection))
        }

        binding!!.segmentCityFromTo.text = fullString

        // Posted so it runs after the new text is applied. measure(0, 0) passes unspecified specs,
        // and the resulting height goes to the listener.
        post {
            this.measure(0, 0)
            translateCallback(this.measuredHeight)
        }
    }

    /**
     * Appends arrowStr and marks it with ArrowBoldUpBaselineSpan. Empty text comes back with no
     * arrow.
     */
    private fun setTextFromWithArrow(txt: String?): SpannableStringBuilder {
        if (txt == null || txt.isEmpty()) {
            return SpannableStringBuilder(txt)
        }

        val sb = SpannableStringBuilder(txt).append(arrowStr)
        val cs = sb.toString()

        val start = cs.indexOf(arrowStr)
        sb.setSpan(
            ArrowBoldUpBaselineSpan(), start, start + arrowStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    /**
     * Appends segmentName and styles it with SegmentNameSpan when withDirection is true; empty
     * text gets nothing appended. The span is set only when the name is found after position 0, so
     * a name that is not found (-1) is left unstyled.
     */
    private fun setTextToWithDirection(txt: String?, withDirection: Boolean = true): SpannableStringBuilder {
        if (txt == null || txt.isEmpty()) {
            return SpannableStringBuilder(txt)
        }

        val sb = SpannableStringBuilder(txt)
        if (withDirection) {
            sb.append(segmentName)
        }

        if (segmentName.isNotEmpty() && withDirection) {
            val cs = sb.toString()

            val start = cs.indexOf(segmentName)

            if (start > 0) {
                sb.setSpan(
                    SegmentNameSpan(),
                    start,
                    start + segmentName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return sb
    }

    fun hide() {
        if (this.visibility != GONE) {
            this.visibility = GONE
        }
    }

    fun hideTrainListButtons() {
        binding!!.llTrainListButtons.visibility = GONE
        // setPadding takes pixels, so the bottom padding is 25 px whatever the screen density;
        // showTrainListButtons sets it back to 0.
        binding!!.segmentInfo.setPadding(
            binding!!.segmentInfo.paddingLeft,
            binding!!.segmentInfo.paddingTop,
            binding!!.segmentInfo.paddingRight,
            25
        )
    }

    /**
     * Open and called from init, so an override runs before the subclass's own property
     * initializers. binding must be set here, because every other method dereferences it with !!.
     */
    open fun load() {
        binding = InfoHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

        attrCopy?.let {
            val attributes = context.obtainStyledAttributes(
                it,
                R.styleable.SegmentInfoView, 0, 0
            )

            attributes.recycle()
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Reports the height on every layout pass, in addition to the posted report from
        // countTextTranslate.
        translateCallback(this.measuredHeight)
    }

    fun scrolling(singleLine: Boolean, wagons: Boolean, force: Boolean) {
        // The first call after construction always recomputes, because singleLine starts as null
        // and never equals a Boolean.
        wasScroll = this.singleLine != singleLine
        this.singleLine = singleLine
        if (wasScroll) {
            countTextTranslate()
        }
        // With wagons set, the info line is hidden in single-line mode and shown otherwise.
        if (wagons) {
            this.collapseInfoString(this.singleLine ?: false)
        }
    }

    fun setData(infoHeaderViewModel: InfoHeaderViewModel?, scrollY: Int) {
        if (infoHeaderViewModel != null) {
            setData(
                infoHeaderViewModel.cityFrom,
                infoHeaderViewModel.cityTo,
                infoHeaderViewModel.segName,
                scrollY,
                infoHeaderViewModel.info
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setFiltersCount(cnt: Int, enabled: Boolean = false) {
        binding!!.filterCounter.text = cnt.toString()
        // INVISIBLE rather than GONE keeps the counter's space when the count is zero or negative.
        binding!!.filterCounter.visibility = if (cnt > 0) VISIBLE else INVISIBLE
        binding!!.filterCounter.background = MTicketingApplication.INSTANCE.getDrawable(
            if (enabled) R.drawable.filter_circle_bkgnd
            else R.drawable.filter_circle_disabled_bkgnd
        )
    }

    fun setTranslateListener(listener: (WasTranslated: Int) -> Unit) {
        translateCallback = listener
    }

    fun show() {
        if (this.visibility != VISIBLE) {
            this.visibility = VISIBLE
        }
    }

    fun showTrainListButtons(enable: Boolean) {
        if (enable) {
            binding!!.ibSort.isEnabled = true
            binding!!.ibSort.clearColorFilter()
            binding!!.ibFilter.isEnabled = true
            binding!!.ibFilter.clearColorFilter()
        } else {
            binding!!.ibSort.isEnabled = false
            // Disabled buttons are greyed with a color filter; enabling them clears the filter.
            binding!!.ibSort.setColorFilter(Color.parseColor("#999999"))
            binding!!.ibFilter.isEnabled = false
            binding!!.ibFilter.setColorFilter(Color.parseColor("#999999"))
        }

        binding!!.llTrainListButtons.visibility = VISIBLE
        binding!!.segmentInfo.setPadding(
            binding!!.segmentInfo.paddingLeft,
            binding!!.segmentInfo.paddingTop,
            binding!!.segmentInfo.paddingRight,
            0
        )
    }

    fun setData(cityFrom: String, cityTo: String, segmentName: String, scrollY: Int, info: String?) {
        // Returns early when both names and the info text are unchanged, so a new segment name or
        // scrollY alone does not redraw.
        if (fullFromStr == cityFrom && fullToStr == cityTo && binding!!.segmentInfo.text == info) {
            return
        }
        binding!!.segmentInfo.text = info
        this.segmentName = " " + segmentName
        // A positive scrollY selects single-line mode; zero or a negative value selects two lines.
        wasScroll = scrollY != 0
        singleLine = scrollY > 0
        fullFromStr = cityFrom
        fullToStr = cityTo
        binding!!.segmentCityFromTo.text =
            "                                                                                                                                                                                                                                       "
        binding!!.segmentCityFromTo.setHorizontallyScrolling(true)
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED
            )
        )
        // Posted so the width is read after the measure above; maxWidth must be set before
        // countTextTranslate compares widths against it.
        post {
            maxWidth = max(maxWidth, CustomEllipsis().getViewWidth(binding!!.segmentCityFromTo))
            countTextTranslate()
        }
    }
}
