/*
 * A header strip that shows a route as "from → to" plus a segment name, an info line, a filter
 * counter and sort/filter buttons. setData stores the city names and picks the mode from scrollY.
 * It then posts a block that records the available width in maxWidth and calls countTextTranslate.
 * countTextTranslate builds a spannable either over up to two lines or on one ellipsized line.
 * scrolling() rebuilds the text only when the mode changes. After each layout pass and each
 * rebuild, the measured height goes to translateCallback.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.InfoHeaderViewModel
import com.evvotia.mticketing.utils.ArrowBoldUpBaselineSpan
import com.evvotia.mticketing.utils.SegmentNameSpan
import com.evvotia.mticketing.view.mvp.CustomEllipsis
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import kotlinx.android.synthetic.main.info_header_view.view.*

open class InfoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Reused buffer: cleared at the start of every countTextTranslate and then assigned to
    // segmentCityFromTo.
    private var fullString = SpannableStringBuilder()

    // Only ever grows, via Math.max in setData; while it is still 0, every width check in
    // countTextTranslate treats the text as too wide.
    private var maxWidth = 0
    private var wasScroll = false
    // Null means no mode yet: countTextTranslate then runs neither branch and sets an empty text.
    private var singleLine : Boolean? = null
    // Receives the header height in pixels; the default does nothing until setTranslateListener is
    // called.
    private var translateCallback : (Int) -> Unit = {}

    // GONE rather than INVISIBLE, so the info line also gives up its space and the measured height
    // shrinks.
    private fun collapseInfoString(collapce: Boolean) {
        if (collapce) {
            segmentInfo.visibility = View.GONE
        } else {
            segmentInfo.visibility = View.VISIBLE
        }
    }

    fun hide() {
        if (visibility != View.GONE)
            visibility = View.GONE
    }

    fun show() {
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE
    }

    private var fullFromStr = ""
    private var fullToStr = ""
    private var segmentName = ""
    private val magic = PixelUtil.dpToPx(getContext(), 18) // reserve before the right edge, in px
    private val arrowStr = " → "
    // Underscores instead of spaces, three characters long; the substring at index+3 below relies
    // on that length.
    private val arrowStr_NO_BR = "_→_"

    private fun countTextTranslate() {

        // Resets single-line mode and ellipsizing so the mode set below starts from a known state.
        segmentCityFromTo.isSingleLine = false
        segmentCityFromTo.setEllipsize(null)
        // All widths are measured with the view's own paint, so they match the rendered text.
        val widthArrow = CustomEllipsis().getTextWidth(this.arrowStr, segmentCityFromTo.paint) // width of "→" string
        var widthFrom = CustomEllipsis().getTextWidth(this.fullFromStr, segmentCityFromTo.paint)
        var widthTo =   CustomEllipsis().getTextWidth(this.fullToStr, segmentCityFromTo.paint)
        val widthDirection = CustomEllipsis().getTextWidth(this.segmentName, segmentCityFromTo.paint)

        fullString.clear()
        // Two-line mode: the route may wrap, with the segment name after the destination.
        if (singleLine == false) {
            segmentCityFromTo.isHorizontallyScrolling = true
            segmentCityFromTo.maxLines = 2
            segmentCityFromTo.setText(fullFromStr + arrowStr_NO_BR + fullToStr)
            // Only when "from → to" is wider than maxWidth is getBreakLinedText applied; the text
            // is then read back from the view.
            if (widthFrom + widthArrow + widthTo > maxWidth) {
                CustomEllipsis().getBreakLinedText(segmentCityFromTo)
            }
            val original = segmentCityFromTo.text.toString()
            val index = original.indexOf(arrowStr_NO_BR)
            var part1 = original.substring(0, index)
            // Skips the three-character marker so part2 starts at the destination name.
            var part2 = original.substring(index+3, original.length)
            // Example: maxWidth 300, from 100, arrow 20, to 100, name 90 gives 310 > 300. With no
            // line break already present, a newline is appended so the segment name moves to its
            // own line.
            if (widthFrom + widthArrow + widthTo + widthDirection > maxWidth &&
                    !part1.contains("\n") &&
                    !part2.contains("\n")) {
                part2 += "\n"
                // Removes every space, including the leading one that setData adds.
                while(segmentName.indexOf(" ") >= 0)
                    segmentName = segmentName.replace(" ", "")
            }
            fullString.append(setTextFromWithArrow(part1)).append(setTextToWithDirection(part2))
        } else
            if (singleLine == true) {
                // Single-line mode: spaces are stripped and exactly one leading space is added
                // back, so repeated calls do not pile up spaces.
                while(segmentName.indexOf(" ") >= 0)
                    segmentName = segmentName.replace(" ", "")
                segmentName = " " + segmentName
                segmentCityFromTo.isHorizontallyScrolling = true
                segmentCityFromTo.maxLines = 1
                var from = fullFromStr
                var to = fullToStr
                var directionWithoutSpaceFits = true

                // Параметры:
                // magic      - контрольное поле. "..." не отобразится, если строки закончились ровно в ширине magic до границы
                // widthArrow - ширина "→". Удобно иметь ее отдельным параметр, потому что это строка-разделитель между двумя объедиемыми. И этот разделитель мы всегда учитываем.
                // widthDirection - ширина сегмента направления ("→МОСКВА"). Тоже пользователю важно всегда его видеть.
                when {
                    // Cases are checked in order. Example with maxWidth 300, arrow 20, magic 40:
                    // from 270 gives 330 ≥ 300, so the first case applies. From 150 and to 120
                    // give 330, so the second case applies. From 150, to 80 and name 60 give 310 >
                    // 300 with the magic check at 290, so the third case applies.
                    widthFrom + widthArrow + magic >= maxWidth -> {  //'from' имени не хватает и 'to' тоже не поместится
                        from = CustomEllipsis().getEllipsisText( this.fullFromStr, segmentCityFromTo.paint, maxWidth - widthArrow, getResources().getString(R.string.ellipsis))
                        // The destination is replaced entirely by the ellipsis string resource.
                        to = getResources().getString(R.string.ellipsis)
                        directionWithoutSpaceFits = false
                    }
                    widthFrom + widthArrow + widthTo + magic >= maxWidth -> { //достаточно': в пространстве хватает только на то, чтобы показать 'from' полностью
                        to = CustomEllipsis().getEllipsisText( this.fullToStr, segmentCityFromTo.paint, maxWidth - (widthFrom + widthArrow+magic), getResources().getString(R.string.ellipsis))
                        directionWithoutSpaceFits = false
                    }
                    widthFrom + widthArrow + widthTo + widthDirection > maxWidth -> {
                        from = this.fullFromStr
                        // The budget for the destination excludes magic here; the segment name is
                        // dropped.
                        to = CustomEllipsis().getEllipsisText( this.fullToStr, segmentCityFromTo.paint, maxWidth - (widthFrom + widthArrow), getResources().getString(R.string.ellipsis))
                        directionWithoutSpaceFits = false
                    }
                    else -> { //видим все!
                        from = this.fullFromStr
                        to = this.fullToStr
                    }
                }

                // When directionWithoutSpaceFits is false, the segment name is left out.
                fullString.append(setTextFromWithArrow(from)).append(setTextToWithDirection(to, directionWithoutSpaceFits))
            }
        segmentCityFromTo.text = fullString

        // Posted so the height is taken after the new text is applied; the measure is
        // unconstrained in both directions.
        post {
            measure( View.MeasureSpec.UNSPECIFIED,  View.MeasureSpec.UNSPECIFIED)
            translateCallback(measuredHeight)
        }
    }

    // Empty or null input returns a builder with no arrow, so an empty origin shows no leading
    // arrow.
    private fun setTextFromWithArrow(txt: String?): SpannableStringBuilder {
        if (txt == null || txt.isEmpty())
            return SpannableStringBuilder(txt)
        val result = SpannableStringBuilder(txt).append(arrowStr)
        val index: Int = result.toString().indexOf(arrowStr)
        result.setSpan(ArrowBoldUpBaselineSpan(), index, index+arrowStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    // The span is applied only when the name is found after some text (index > 0).
    private fun setTextToWithDirection(txt: String?, withDirection: Boolean = true): SpannableStringBuilder {
        if (txt == null || txt.isEmpty())
            return SpannableStringBuilder(txt)
        val result = SpannableStringBuilder(txt)

        if (withDirection)
            result.append(segmentName)

        if (segmentName.isNotEmpty() && withDirection) {
            val index: Int = result.toString().indexOf(segmentName)
            if(index > 0) {
                result.setSpan(SegmentNameSpan(), index, index + segmentName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return result
    }

    // The listener replaces any previous one; there is a single slot.
    fun setTranslateListener(listener : ((Int) -> Unit)) {
        this.translateCallback = listener
    }

    fun scrolling(singleLine : Boolean, wagons: Boolean, force: Boolean) {
        // Any first call counts as a change, because singleLine starts as null.
        wasScroll = this.singleLine != singleLine

        this.singleLine = singleLine
        if (wasScroll)
            // Text is rebuilt only on a mode switch, not on every scroll step.
            countTextTranslate()
        if (wagons) {
            // With wagons set, the info line is hidden in single-line mode and shown in two-line
            // mode.
            this.collapseInfoString(this.singleLine ?: false )
        }
    }

    // Declared before the init block, so it is already assigned when load() runs from the
    // constructor.
    private var attrCopy: AttributeSet? = attrs

    init {
        load()
    }

    open fun getLayoutId(): Int {
        return R.layout.info_header_view
    }

    open fun load() {
        // Attaching to this view makes the inflated children its own, which the synthetic
        // accessors resolve against.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        if(attrCopy != null) {
            val typedArray = context.obtainStyledAttributes(attrCopy, R.styleable.SegmentInfoView, 0, 0)
            typedArray.recycle()
        }
    }

    // Reports the height on every layout pass, not only when the text changes.
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        translateCallback(measuredHeight)
    }

    // Counts of zero or below are hidden with INVISIBLE, so the badge keeps its space; enabled
    // only picks the background.
    fun setFiltersCount( cnt: Int, enabled: Boolean = false ){

        filterCounter.text = cnt.toString()

        when {
            cnt > 0 ->
            filterCounter.visibility = View.VISIBLE
            else ->
            filterCounter.visibility = View.INVISIBLE
        }

        if(enabled)
            filterCounter.background = MTicketingApplication.INSTANCE.getDrawable(R.drawable.filter_circle_bkgnd)
        else
            filterCounter.background = MTicketingApplication.INSTANCE.getDrawable(R.drawable.filter_circle_disabled_bkgnd)

    }

    // The button panel is shown in both states; disabled buttons are greyed with a color filter.
    // The info line's bottom padding is removed while the panel is visible.
    fun showTrainListButtons(enable: Boolean){

        if(enable) {

            ibSort.isEnabled = true
            ibSort.clearColorFilter()

            ibFilter.isEnabled = true
            ibFilter.clearColorFilter()

        }else{

            ibSort.isEnabled = false
            ibSort.setColorFilter(Color.parseColor("#999999"))
            ibFilter.isEnabled = false
            ibFilter.setColorFilter(Color.parseColor("#999999"))
        }

        llTrainListButtons.visibility = View.VISIBLE
        segmentInfo.setPadding(segmentInfo.getPaddingLeft(), segmentInfo.getPaddingTop(), segmentInfo.getPaddingRight(), 0)
    }

    fun hideTrainListButtons(){
        llTrainListButtons.visibility = View.GONE
        // The panel is hidden, and the info line gets 25 px of bottom padding back.
        segmentInfo.setPadding(segmentInfo.getPaddingLeft(), segmentInfo.getPaddingTop(), segmentInfo.getPaddingRight(), 25)

    }

    // A null model is ignored and leaves the current content unchanged.
    fun setData(infoHeaderViewModel: InfoHeaderViewModel?, scrollY: Int) {
        infoHeaderViewModel?.let {
            this.setData(it.cityFrom,it.cityTo,it.segName,scrollY,it.info)
        }
    }

    fun setData(cityFrom :String, cityTo: String, segmentName: String, scrollY: Int, info: String?) {
        // Returns early when origin, destination and info text are unchanged; the segment name and
        // scrollY are not compared.
        if (fullFromStr == cityFrom && fullToStr == cityTo &&
            segmentInfo.text == info)
            return
        segmentInfo.text = info
        this.segmentName = " " + segmentName
        wasScroll = scrollY != 0
        // Positive scrollY selects single-line mode; zero or negative selects two-line mode.
        singleLine = if (scrollY > 0) true else false
        fullFromStr = cityFrom
        fullToStr = cityTo

        // A long blank text is set before measuring; the posted block then reads the view width
        // from which maxWidth is taken.
        segmentCityFromTo.text = "                                                                                                                                                                                                                                       "
        segmentCityFromTo.isHorizontallyScrolling = true
        measure( View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.EXACTLY),  View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED))
        post {
            // Math.max keeps the largest width seen, so a narrower later reading never lowers
            // maxWidth.
            maxWidth = Math.max(maxWidth, CustomEllipsis().getViewWidth(segmentCityFromTo))
            countTextTranslate()
        }

    }
}
