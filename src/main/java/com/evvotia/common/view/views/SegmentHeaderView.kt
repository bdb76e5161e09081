/*
 * Shows a route header as "from → to" followed by a segment name, fitted to the width of its text
 * view either by wrapping over several lines or by ellipsizing onto one line. setData stores the
 * strings and posts a width measurement, and scrolling switches between the two layouts and can
 * collapse the header. Both paths end in countTextTranslate, which builds the styled text from the
 * stored strings, singleLine and the largest width seen so far. After each rebuild, and on every
 * measure pass, the view's measured height goes to the listener set with setTranslateListener,
 * which is a no-op until one is set.
 */
package com.evvotia.common.view.views

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.InfoHeaderViewBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.utils.SegmentNameSpan
import com.evvotia.common.view.rangeseekbar.util.PixelUtil

open class SegmentHeaderView@JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by collapseInfoString: true when the header was last collapsed, together with the time
     * of that call in milliseconds.
     */
    var direction: Boolean = false
    var directionT: Long = 0

    private var translateCallback:(scrollY: Int) -> Unit = {}

    private lateinit var binding : InfoHeaderViewBinding

    private var fullString : SpannableStringBuilder = SpannableStringBuilder()
    private var fullFromStr : String = ""
    private var fullToStr : String = ""
    private var segmentName : String = ""
    private var wasScroll = false
    /**
     * Null until setData or scrolling sets it; while null, countTextTranslate takes neither branch
     * and leaves the text empty.
     */
    private var singleLine : Boolean? = null
    /**
     * Grows only, through Math.max in setData, so a narrower later measurement never shrinks the
     * width the text is fitted to.
     */
    private var maxWidth = 0

    private val magic = PixelUtil.dpToPx(context, 18)
    private val arrowStr: String = " \u2192 "

    var prevDY = -1f;
    private var attrCopy: AttributeSet? = null
    /**
     * prevDY keeps the first dy ever passed because it is only overwritten while still negative.
     * Collapsing sets the height to the title's measured height, so the hidden controls and info
     * take no space; expanding restores WRAP_CONTENT. The tag records the collapsed state.
     */
    private fun collapseInfoString(dy: Float, up: Boolean) {
        if (prevDY < 0) {
            prevDY = dy;
        }

        direction = up
        directionT = System.currentTimeMillis()
        binding.flTitle.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        this.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val d: String = " $dy $up"
        if (up) {
            binding.llInfoControls.visibility = GONE
            binding.segmentInfo.visibility = GONE
            val lp = layoutParams
            lp.height = binding.flTitle.measuredHeight
            setTag(true)
        } else {
            binding.llInfoControls.visibility = VISIBLE
            binding.segmentInfo.visibility = VISIBLE
            val lp = layoutParams
            lp.height = LayoutParams.WRAP_CONTENT
            setTag(false)
        }
        requestLayout()
    }

    // Arrow marker without breakable spaces, used to split the measured text back into from/to parts
    private val arrowStr_NO_BR: String = "_\u2192_"

    /**
     * attrs is copied before load because load reads attrCopy instead of the constructor argument.
     */
    init {
        attrCopy = attrs
        load()
    }

    /**
     * Callers set singleLine first. Text widths are measured with the text view's own paint, so
     * they are in the same pixels as maxWidth.
     */
    private fun countTextTranslate() {
        binding.segmentCityFromTo.setSingleLine(false)
        binding.segmentCityFromTo.setEllipsize(null)

        var needWrap = false
        val arrowW = CustomEllipsis().getTextWidth(
            arrowStr,
            binding.segmentCityFromTo.paint
        )

        val fromW = CustomEllipsis().getTextWidth(
            fullFromStr,
            binding.segmentCityFromTo.paint
        )

        val toW = CustomEllipsis().getTextWidth(
            fullToStr,
            binding.segmentCityFromTo.paint
        )

        val trainW = CustomEllipsis().getTextWidth(
            segmentName,
            binding.segmentCityFromTo.paint
        )

        fullString.clear()

        // Multi-line mode joins the parts with the no-break marker, lets CustomEllipsis rework the
        // text view when the line is too wide, then reads the text back and splits it at the
        // marker.
        if (singleLine == false) {
            binding.segmentCityFromTo.setHorizontallyScrolling(false)
            binding.segmentCityFromTo.setMaxLines(5)
            binding.segmentCityFromTo.text = fullFromStr + arrowStr_NO_BR + fullToStr

            var lineWidth = fromW + arrowW + toW

            if (lineWidth > maxWidth) {
                CustomEllipsis().getBreakLinedText(binding.segmentCityFromTo)
            }

            var strOut = binding.segmentCityFromTo.text.toString()

            var fromStr: String = strOut.substring(0, strOut.indexOf(arrowStr_NO_BR,0))
            // The 3 skips the marker itself, which is three characters long, so toStr starts right
            // after it.
            var toStr: String = strOut.substring(strOut.indexOf(arrowStr_NO_BR,0)+3, strOut.length)

            // If the route plus segment name overflows but no line break was inserted, a newline
            // after the destination moves the segment name to its own line, and its leading spaces
            // are dropped so that line does not start with blanks.
            if ((lineWidth + trainW) > maxWidth &&
                fromStr.indexOf("\n") == -1 && toStr.indexOf("\n") == -1) {
                toStr += "\n"
                while (segmentName.indexOf(" ") == 0) {
                    segmentName = segmentName.replaceFirst(" ", "")
                }
            }

            fullString.append(setTextFromWithArrow(fromStr))
                .append(setTextToWithDirection(toStr))
        } else if (singleLine == true) {
            // Leading spaces are reduced to exactly one so the name stays one space away from the
            // destination.
            while (segmentName.indexOf(" ") == 0) {
                segmentName = segmentName.replaceFirst(" ", "")
            }

            segmentName = " $segmentName"

            binding.segmentCityFromTo.setHorizontallyScrolling(true)
            binding.segmentCityFromTo.setMaxLines(1)

            var toStr = fullToStr
            var fromStr = fullFromStr

            var lineWidth = fromW + arrowW
            // Checked from widest overflow to narrowest. With maxWidth 300 and arrowW 20: fromW
            // 290 makes 310 ≥ 300, so the origin is cut to 280 and the destination becomes just
            // the ellipsis. fromW 150 and toW 150 give 320 ≥ 300, so the destination is cut to 130
            // minus magic. If only the segment name does not fit, the destination is cut to the
            // width left after origin and arrow. In these three cases needWrap stays false, so the
            // segment name is left out.
            if (lineWidth + magic >= maxWidth) {
                fromStr = CustomEllipsis().getEllipsisText(
                    fullFromStr,
                    binding.segmentCityFromTo.paint,
                    (maxWidth - arrowW),
                    resources.getString(R.string.ellipsis)
                )

                toStr = resources.getString(R.string.ellipsis)

            } else if (lineWidth + toW + magic >= maxWidth) {
                fromStr = fullFromStr
                toStr = CustomEllipsis()
                    .getEllipsisText(
                        fullToStr,
                        binding.segmentCityFromTo.paint,
                        (maxWidth - (arrowW + magic + CustomEllipsis().getTextWidth(
                            fromStr,
                            binding.segmentCityFromTo.paint
                        ).toInt())).toInt(),
                        resources.getString(R.string.ellipsis)
                    )
            } else if (lineWidth + toW + trainW > maxWidth) {
                fromStr = fullFromStr
                toStr = CustomEllipsis()
                    .getEllipsisText(
                        fullToStr,
                        binding.segmentCityFromTo.paint,
                        (maxWidth - (arrowW + CustomEllipsis().getTextWidth(
                            fromStr,
                            binding.segmentCityFromTo.paint
                        ).toInt())).toInt(),
                        resources.getString(R.string.ellipsis)
                    )
            } else {
                // Everything fits, so the segment name is appended after the destination.
                needWrap = true
            }

            fullString.append(setTextFromWithArrow(fromStr))
                .append(setTextToWithDirection(toStr, needWrap))
        }

        binding.segmentCityFromTo.text = fullString
        binding.segmentCityFromTo.requestLayout()

        // Posted so that the height is read after the new text has been laid out.
        post {
            this@SegmentHeaderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            translateCallback(measuredHeight)
        }
    }

    private fun setTextFromWithArrow(txt: String?): SpannableStringBuilder {
        // An empty string gives an empty builder without the arrow.
        return if (txt == null || txt.length == 0) {
            SpannableStringBuilder(txt!!)
        } else {
            val res = SpannableStringBuilder(txt)
            res.append(arrowStr)

            // The span covers the appended arrow, including its surrounding spaces.
            var start = res.toString().indexOf(arrowStr)
            val span = ArrowBoldUpBaselineSpan()

            res.setSpan(
                span,
                start,
                start + arrowStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return res
        }
    }

    /**
     * The default needWrap of true means the multi-line path always appends the segment name; it
     * is styled with SegmentNameSpan only if it is found past position 0.
     */
    private fun setTextToWithDirection(txt: String?, needWrap: Boolean = true): SpannableStringBuilder {
        return if (txt == null || txt.length == 0) {
            SpannableStringBuilder(txt!!)
        } else {
            val res = SpannableStringBuilder(txt)
            if (needWrap) {
                res.append(segmentName)
            }
            if (segmentName.isNotEmpty() && needWrap) {
                var start = res.toString().indexOf(segmentName)
                if (start > 0) {
                    val span = SegmentNameSpan()

                    res.setSpan(
                        span,
                        start,
                        start + segmentName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return res
        }
    }

    fun hide() {
        if (visibility != GONE) {
            visibility = GONE
        }
    }

    /**
     * The styled attributes are obtained and recycled without reading any value.
     */
    open fun load() {
        binding = InfoHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

        attrCopy?.let {
            val a =
                context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)

            a.recycle()
        }
    }

    /**
     * Reports the height on every measure pass, so the listener also runs after measure calls made
     * inside this class.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        translateCallback(measuredHeight)
    }

    /**
     * A negative height (MATCH_PARENT or WRAP_CONTENT) is replaced by the current measured height
     * so that later layout changes start from a fixed size. The text is rebuilt before any
     * collapse, and wagons alone decides whether collapseInfoString runs.
     */
    fun scrolling(singleLine:Boolean, wagons:Boolean, dy: Float, up: Boolean) {
        binding.flTitle.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        this.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        if (layoutParams.height < 0) {
            layoutParams.height = measuredHeight
        }

        wasScroll = (this.singleLine != singleLine)
        this.singleLine = singleLine
        countTextTranslate()

        if (wagons) {
            collapseInfoString(dy, up)
        }
        translateCallback(measuredHeight)
    }

    fun setData(infoHeaderViewModel: InfoHeaderViewModel?, scrollY:Int) {
        // A null model is ignored and the current content is kept.
        infoHeaderViewModel?.let {
            setData(it.cityFrom, it.cityTo, it.segName, scrollY, it.info)
        }
    }

    fun setTranslateListener(listener:(scrollY: Int) -> Unit) {
        this.translateCallback = listener
    }

    fun show() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
    }

    fun setData(
        cityFrom: String,
        cityTo: String,
        segmentName: String,
        scrollY: Int,
        info: String?
    ) {
        // Returns early only when origin, destination and info are all unchanged; a new segment
        // name alone does not redraw.
        if (fullFromStr.equals(cityFrom) && fullToStr.equals(cityTo)) {
            if (binding.segmentInfo.text.equals(info))
                return
        }

        binding.segmentInfo.text = info

        this.segmentName = " $segmentName"
        wasScroll = (scrollY != 0)
        // A positive scrollY selects the single-line layout; zero or a negative value selects the
        // multi-line one.
        singleLine = (scrollY > 0)
        fullFromStr = cityFrom
        fullToStr = cityTo
        // The placeholder is replaced by countTextTranslate once the posted width measurement has
        // run.
        binding.segmentCityFromTo.text = "                                                                                                                                                                                                                                       "
        binding.segmentCityFromTo.setHorizontallyScrolling(true)

        this.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        binding.llFromTo.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Posted so that the text view has been laid out before its width is read and the text is
        // fitted to it.
        post {
            val mW_ = CustomEllipsis().getViewWidth(binding.segmentCityFromTo)
            maxWidth = Math.max(maxWidth, mW_.toInt())
            countTextTranslate()
        }
    }
}
