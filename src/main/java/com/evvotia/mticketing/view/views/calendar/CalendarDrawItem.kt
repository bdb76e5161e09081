/*
 * Draws one calendar day cell as a custom view: an optional rounded background, half-width edge
 * fills, an optional selection drawable, a star icon, two arrow bitmaps, the day number and an
 * optional price line. Callers set the public flags, texts and colours and the view paints them in
 * onDraw; the cell draws nothing while dayText is empty. Selection changes made while isInEdit is
 * true run a shared ValueAnimator that updates selectedRadius and selectedAlpha and triggers
 * redraws. The animator listener and setSelected share isPrevioslySelected, which is updated only
 * when an animation ends.
 */
package com.evvotia.mticketing.view.views.calendar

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
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.stages.search.departure.fragment.DepartureDateFragment
import com.evvotia.mticketing.view.utils.UiUtils
import kotlin.math.abs

class CalendarDrawItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var isInEdit = false

    private val backgroundColor by lazy { ContextCompat.getColor(context, R.color.rzd_calendar_selected_days_color) }
    private val arrowFillColor = Color.parseColor("#FFFFFF")

    var isBackgroundVisible = true
    private var backgroundRadius = 0f

    var isEdgeLeftVisible = false
    var isEdgeRightVisible = false

    var currentSegment = 0

    var isIconVisible = false
    var isArrowBackVisible = false
    var isArrowThereVisible = true

    /**
     * The font is loaded from assets on every construction, so each cell creates its own Typeface.
     */
    private val typeFace = Typeface.createFromAsset(context.assets, "fonts/Roboto-Light.ttf")
    private var cornersRadius = 7f

    private var selectedRadius = 0f
    private var selectedAlpha = 255

    /**
     * A single animator per cell, reused for both selecting and deselecting; direction is read
     * from isSelected on each frame.
     */
    private var animatorSel: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Holds the selection state as of the last finished animation, not the current one, so
     * setSelected can tell whether anything changed.
     */
    private var isPrevioslySelected = false
    var selectionBackgroundColor: Int = 0

    var selectedBackgroundDrawableRes: Drawable? = null

    private var dayFontSize = 15f
    private val dayFontPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var priceFontSize = 10f
    private val priceFontPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var textBounds = Rect()

    private val density by lazy { resources.displayMetrics.density }
    /**
     * Insets in pixels derived from dp; density is resolved here during construction, so the lazy
     * delegate is forced at once.
     */
    private val padding = 3 * density
    private val textPadding = 19 * density

    private var dayTextWidth = 0f
    private var priceTextWidth = 0f

    var dayText: String = ""
        set(value) {
            field = value
            // Width is measured with the paint's current size and typeface, which are configured
            // in init before any caller can assign text.
            dayTextWidth = dayFontPaint.measureText(value)
        }


    var priceText: String = ""
        set(value) {
            field = value
            priceTextWidth = priceFontPaint.measureText(value)
        }

    private val icon: Bitmap
    var arrowBackIcon: Bitmap
    var arrowThereIcon: Bitmap

    init {

        // Draws this cell into its own hardware layer.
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

        dayFontSize *= density
        dayFontPaint.textSize = dayFontSize
        dayFontPaint.typeface = typeFace

        priceFontSize *= density
        priceFontPaint.textSize = priceFontSize
        priceFontPaint.typeface = typeFace

        icon = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_calendar_star)
        arrowBackIcon = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_arrow_back_white)
        arrowThereIcon = UiUtils.getBitmapFromDrawable(context, R.drawable.ic_arrow_there_white)

        animatorSel.duration = DepartureDateFragment.CALENDAR_DURATION
        animatorSel.interpolator = OvershootInterpolator()

        // Maps animation progress to radius and alpha, growing when selected and shrinking when
        // deselected; e.g. selected at progress 0.5 gives alpha 255 * 0.5 = 127.5, truncated to
        // 127.
        animatorSel.addUpdateListener { animation ->
            selectedRadius = (backgroundRadius - padding) * if (isSelected) animation.animatedValue as Float else 1 - (animation.animatedValue as Float)
            selectedAlpha = (255 * if (isSelected) (animation.animatedValue as Float) else (1 - (animation.animatedValue as Float))).toInt()
            // OvershootInterpolator pushes progress above 1 near the end, so alpha is clamped to
            // 0..255; the radius has no such clamp.
            if (selectedAlpha >= 255) selectedAlpha = 255
            if (selectedAlpha <= 0) selectedAlpha = 0
            invalidate()
        }



        animatorSel.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Recording the settled state here lets the next setSelected start an animation
                // only on a real change.
                isPrevioslySelected = isSelected
                if (!isPrevioslySelected) {
                    selectionBackgroundColor = 0
                    invalidate()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                if (isPrevioslySelected) {
                    selectionBackgroundColor = R.color.main_color_active
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        // Zero means the radius has not been computed yet, so it is derived from the first canvas
        // height: half the height minus the 3dp padding.
        if (backgroundRadius == 0f) {
            backgroundRadius = canvas.height / 2f - padding
            val arrowSpace = canvas.width / 2f - backgroundRadius - arrowBackIcon.width + 2*density
            if (isArrowBackVisible || isArrowThereVisible) {
                if (arrowSpace < 0) {
                    abs(arrowSpace)
                }
            }
            selectedRadius = backgroundRadius - padding
        }
        // Empty dayText marks a filler cell, so nothing at all is painted.
        if (dayText.isNotEmpty()) {
            if (isBackgroundVisible) {
                fillPaint.color = backgroundColor
                canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), cornersRadius, cornersRadius, fillPaint)
            }

            // Filling a square half over the rounded rect hides the corners on that side so
            // neighbouring cells in a range join up.
            if (isEdgeLeftVisible) {
                fillPaint.color = backgroundColor
                canvas.drawRect(0f, 0f, canvas.width/2f, canvas.height.toFloat(), fillPaint)
            }
            if (isEdgeRightVisible) {
                fillPaint.color = backgroundColor
                canvas.drawRect(canvas.width/2f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), fillPaint)
            }

            // The selection drawable is painted over the fills but under the icons and text.
            selectedBackgroundDrawableRes?.let {
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }

            if (isIconVisible) {
                canvas.drawBitmap(icon, canvas.width/2f - icon.width/2f, 2*density, iconPaint)
            }
            if (isArrowBackVisible) {
                // The back arrow sits in the top-right corner and the there arrow in the top-left,
                // each inset by 4dp.
                canvas.drawBitmap(arrowBackIcon, canvas.width.toFloat() - arrowBackIcon.width - 4*density, 4*density, arrowPaint)
            }
            if (isArrowThereVisible) {
                canvas.drawBitmap(arrowThereIcon, 4*density, 4*density, arrowPaint)
            }

            dayFontPaint.getTextBounds(dayText, 0, dayText.length, textBounds)
            // Centres the text horizontally via the bounds centre; canvas.width / 2 is integer
            // division, so a width of 101 gives 50. The baseline sits at the text height plus 9dp.
            canvas.drawText(
                dayText,
                canvas.width / 2 - textBounds.exactCenterX(),
                textBounds.height().toFloat() + 9*density,
                dayFontPaint
            )


            if (priceText.isNotEmpty()) {
                priceFontPaint.getTextBounds(priceText, 0, priceText.length, textBounds)
                // Places the price so its vertical centre lands at three quarters of the height;
                // e.g. height 80 and bounds top -10, bottom 0 give centre -5 and baseline 80 - 20
                // + 5 = 65, so the text spans 55..65 around 60.
                canvas.drawText(
                    priceText,
                    canvas.width / 2 - textBounds.exactCenterX(),
                    canvas.height - canvas.height / 4 - textBounds.exactCenterY(),
                    priceFontPaint
                )
            }

        }
    }

    fun setTextColor(color: Int) {
        dayFontPaint.color = color
    }

    fun setIconColor(color: Int) {
        // SRC_IN replaces the icon's colour while keeping its alpha, tinting the star.
        iconPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setPriceTextColor(color: Int) {
        priceFontPaint.color = color
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Outside edit mode the selected state changes with no animation, and isPrevioslySelected
        // stays as it was.
        if (isPrevioslySelected != selected) {
            if (isInEdit) {
                animatorSel.start()
            }
        }
    }
}
