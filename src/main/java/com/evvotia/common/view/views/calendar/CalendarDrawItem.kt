/*
 * Draws one calendar day cell as a custom View: a background fill, an optional drawable, a star
 * icon, two corner arrows, the day number near the top and an optional price near the bottom,
 * painted back to front and only while dayText is non-empty. Text widths are re-measured whenever
 * dayText or priceText is assigned, and the background radius is worked out once, on the first
 * draw, from the canvas height. In edit mode, a change of selection starts an overshooting 0→1
 * animation that scales selectedRadius and selectedAlpha and redraws. Its end listener records the
 * state reached, which the next setSelected compares against.
 */
package com.evvotia.common.view.views.calendar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat
import com.evvotia.common.R
import com.evvotia.common.view.stages.search.departure.fragment.DepartureDateFragment
import com.evvotia.common.view.utils.UiUtils
import kotlin.math.abs

class CalendarDrawItem @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    var currentSegment = 0

    private val density by lazy {
        resources.displayMetrics.density
    }

    /**
     * Scaled to pixels by screen density; with density 2.0 this is 6px.
     */
    private val padding = 3 * density
    private val textPadding = 19 * density
    private val animatorSel = ValueAnimator.ofFloat(0f, 1f)

    private var dayTextWidth = 0f
    private var priceTextWidth = 0f

    private var cornersRadius = 7f
    private var selectedAlpha = 255
    /**
     * Assigning re-measures the width with dayFontPaint, so the value reflects the size and
     * typeface set in init.
     */
    var dayText = ""
        set (value) {
            field = value
            dayTextWidth = dayFontPaint.measureText(value)
        }
    var priceText = ""
        set (value) {
            field = value
            priceTextWidth = priceFontPaint.measureText(value)
        }
    var isInEdit = false
    var isBackgroundVisible = true
    var isIconVisible = false
    var isEdgeLeftVisible = false
    var isEdgeRightVisible = false
    var isArrowBackVisible = false
    var isArrowThereVisible = true
    /**
     * Updated only when the selection animation ends, so setSelected compares against the last
     * animated state, not the View's own selected flag.
     */
    private var isPrevioslySelected = false
    private var dayFontSize = 15f
    private var priceFontSize = 10f
    /**
     * Holds a color resource id, not a resolved color; it is set when an animation starts from a
     * selected state and reset to 0 when one ends unselected.
     */
    var selectionBackgroundColor = 0
    private var textBounds = Rect()
    private var backgroundRadius = 0f
    private var selectedRadius = 0f
    var selectedBackgroundDrawableRes: Drawable? = null
    private val backgroundColor: Int by lazy {
        ContextCompat.getColor(context, R.color.rzd_calendar_selected_days_color)
    }


    private val dayFontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val priceFontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val icon: Bitmap = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_calendar_star)
    var arrowBackIcon: Bitmap = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_arrow_back_white)
    var arrowThereIcon: Bitmap = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_arrow_there_white)

    private val arrowFillColor = Color.parseColor("#FFFFFF")

    private val typeFace: Typeface = Typeface.createFromAsset(context.assets,"fonts/SFProDisplay-Regular.ttf")
    init {
        animatorSel.addUpdateListener {
            // Selecting grows the radius and alpha with the animated value, and deselecting
            // shrinks them; with backgroundRadius 40px and padding 6px, a value of 0.5 gives a
            // radius of 17px either way.
            selectedRadius = if (isSelected) (backgroundRadius - padding) * (it.animatedValue as Float) else (backgroundRadius - padding) * (1 - (it.animatedValue as Float))
            selectedAlpha = if (isSelected) (255 * (it.animatedValue as Float)).toInt() else (255 * (1 - (it.animatedValue as Float))).toInt()
            // The overshoot interpolator pushes the value past 1, for example 1.1 gives alpha 280
            // when selecting or a negative alpha when deselecting, so alpha is clamped to 0..255.
            if (selectedAlpha >= 255) {
                selectedAlpha = 255
            }
            if (selectedAlpha <= 0) {
                selectedAlpha = 0
            }
            invalidate()
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
        dayTextWidth = dayFontPaint.measureText(dayText)
        priceTextWidth = priceFontPaint.measureText(priceText)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = backgroundColor


        iconPaint.isAntiAlias = true
        iconPaint.isFilterBitmap = true
        iconPaint.isDither = true

        arrowPaint.isAntiAlias = true
        arrowPaint.isFilterBitmap = true
        arrowPaint.isDither = true

        // Sizes are multiplied by density exactly once here; with density 3 the day text is 45px
        // and the price 30px.
        dayFontSize = dayFontSize * density

        dayFontPaint.textSize = dayFontSize
        dayFontPaint.typeface = typeFace

        priceFontSize = priceFontSize * density
        priceFontPaint.textSize = priceFontSize
        priceFontPaint.typeface = typeFace

        animatorSel.duration = DepartureDateFragment.CALENDAR_DURATION
        animatorSel.interpolator = OvershootInterpolator()
        animatorSel.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Records the state reached; when it is unselected, the color id is cleared and the
            // cell is redrawn.
            override fun onAnimationEnd(animation: Animator) {
                isPrevioslySelected = isSelected
                if (!isPrevioslySelected) {
                    selectionBackgroundColor = 0
                    invalidate()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // isPrevioslySelected still holds the old state here, so the color is set only when
            // animating away from a selected state.
            override fun onAnimationStart(animation: Animator) {
                if (isPrevioslySelected) {
                    selectionBackgroundColor = R.color.main_color_active
                }
            }

        })
    }

    override fun onDraw(canvas: Canvas) {


        // A radius of 0 marks it as not yet computed, so it is taken from the first canvas only;
        // height 100px and padding 6px give 44px, and selectedRadius 38px.
        if (backgroundRadius == 0f) {
            backgroundRadius = (canvas.height / 2f) - padding

            val leftX = (canvas.width / 2f) - backgroundRadius - (arrowBackIcon.width) + 2 * density
            if ((isArrowBackVisible || isArrowThereVisible) && leftX < 0) {
                val offset = abs(leftX)

            }
            selectedRadius = backgroundRadius - padding
        }



        // An empty dayText leaves the whole cell blank.
        if (dayText.length > 0) {

            if (isBackgroundVisible) {


                fillPaint.color = backgroundColor
                canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), cornersRadius,
                        cornersRadius, fillPaint)

            }

            // The edge fills square off one half of the rounded background, on the left here and
            // on the right below.
            if (isEdgeLeftVisible) {
                fillPaint.color = backgroundColor
                canvas.drawRect(0f, 0f, canvas.width / 2f, canvas.height.toFloat(), fillPaint)
            }

            if (isEdgeRightVisible) {
                fillPaint.color = backgroundColor
                canvas.drawRect(canvas.width / 2f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), fillPaint)
            }

            selectedBackgroundDrawableRes?.apply {
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
            }


            if (isIconVisible) {
                canvas.drawBitmap(icon, (canvas.width / 2f) - (icon.width / 2f), 2 * density, iconPaint)
            }

            // The back arrow sits 4dp in from the top-right corner, the there arrow 4dp in from
            // the top-left.
            if (isArrowBackVisible) {
                canvas.drawBitmap(arrowBackIcon, (canvas.width.toFloat() - arrowBackIcon.width) - 4 * density, 4 * density, arrowPaint)
            }

            if (isArrowThereVisible) {
                canvas.drawBitmap(arrowThereIcon, 4 * density, 4 * density, arrowPaint)
            }

            dayFontPaint.getTextBounds(dayText, 0, dayText.length, textBounds)
            // Subtracting the glyph bounds' center from half the width centers the text; width 100
            // with a center of 12 gives x = 38. The baseline sits one glyph height plus 9dp below
            // the top.
            canvas.drawText(dayText, (canvas.width / 2) - textBounds.exactCenterX(), textBounds.height() + 9 * density, dayFontPaint)


            if (!priceText.isNullOrEmpty()) {

                priceFontPaint.getTextBounds(priceText, 0, priceText.length, textBounds)
                // exactCenterY is negative above the baseline, so subtracting it centers the price
                // on three quarters of the height; height 100 and centerY −4 give a baseline of
                // 79.
                canvas.drawText(priceText, (canvas.width / 2) - textBounds.exactCenterX(), (canvas.height - (canvas.height / 4)) - textBounds.exactCenterY(), priceFontPaint)
            }


        }

    }

    fun setTextColor(color: Int) {
        dayFontPaint.color = color
    }

    fun setPriceTextColor(color: Int) {
        priceFontPaint.color = color
    }

    /**
     * SRC_IN keeps the bitmap's alpha and replaces its colors with the tint.
     */
    fun setIconColor(color: Int){
        iconPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Outside edit mode no animation runs, so isPrevioslySelected keeps its old value.
        if (isPrevioslySelected != selected && isInEdit){
            animatorSel.start()
        }
    }

}
