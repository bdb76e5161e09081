/*
 * A card for one trip segment: a title, a from–to line, departure and arrival details, train
 * details, an error strip and an edit icon. Construction inflates the layout and wires the icon.
 * After that, each setter writes straight into a child view found by id, and most of them delegate
 * to a nested PassengersDirectionBlock or PassengersDirectionTrainDetailsBlock. A click on the
 * icon reports this view and its segmentId to the listener.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

open class PassengersDirectionInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is called from init while the LinearLayout is being constructed, so an override in a
     * subclass runs before that subclass's own properties are initialized and must not read them.
     */
    open fun getLayoutId(): Int {
        return R.layout.passengers_direction_info_panel
    }

    /**
     * Adds the inflated layout as children of this view, so a second call would add another copy.
     */
    fun load() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true)
        findViewById<ImageView>(R.id.ivEditRoute).setOnClickListener(OnClickListener {
            // The listener and segmentId are read at click time, so both can be set after
            // construction; with no listener the click is ignored.
            if (listener != null) {
                listener!!.onDirectionEditClickListener(this@PassengersDirectionInfoView, segmentId)
            }
        })
        attrCopy?.let {
            val a: TypedArray = context
                    .obtainStyledAttributes(it, R.styleable.SegmentInfoView,
                            0, 0)
            a.getBoolean(0, false)
            a.getBoolean(1, false)
            a.recycle()
        }
    }

    fun setSegmentName(name: String) {
        findViewById<TextView>(R.id.tvDirectionTitle).text = name
    }

    var listener: OnDirectionEditClickListener? = null
    private var attrCopy: AttributeSet? = null
    /**
     * setSegmentCityFromTo("A", "B") gives A, then this arrow with a space on each side, then B.
     */
    private val arrowStr = " " + '\u2192' + " "
    var segmentId = 0
    fun setSegmentCityFromTo(cityFrom: String, cityTo: String) {
        findViewById<TextView>(R.id.segmentCityFromTo).text = cityFrom + arrowStr + cityTo
    }

    /**
     * These setters pass nullable text through defaultValueIfNull because the nested blocks take a
     * non-null String.
     */
    fun setDepartureCityText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setDepartureCityText(defaultValueIfNull(text))
    }

    fun setDepartureStationText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setDepartureStationText(defaultValueIfNull(text))
    }

    fun setDepartureDateText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setDepartureDateText(defaultValueIfNull(text))
    }

    fun setDepartureTimeText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setDepartureTimeText(defaultValueIfNull(text))
    }

    fun setTravelTimeText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setTravelTimeText(defaultValueIfNull(text))
    }

    fun setArrivalCityText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setArrivalCityText(defaultValueIfNull(text))
    }

    fun setArrivalStationText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setArrivalStationText(defaultValueIfNull(text))
    }

    fun setArrivalDateText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setArrivalDateText(defaultValueIfNull(text))
    }

    fun setArrivalTimeText(text: String?) {
        findViewById<PassengersDirectionBlock>(R.id.train_date_block).setArrivalTimeText(defaultValueIfNull(text))
    }

    fun setTrainNumberText(text: String?) {
        findViewById<PassengersDirectionTrainDetailsBlock>(R.id.train_details_block).setTrainNumberText(defaultValueIfNull(text))
    }

    fun setSeatNumbersText(text: String?) {
        findViewById<PassengersDirectionTrainDetailsBlock>(R.id.train_details_block).setSeatNumbersText(defaultValueIfNull(text))
    }

    fun setWagonNumberText(text: String?) {
        findViewById<PassengersDirectionTrainDetailsBlock>(R.id.train_details_block).setWagonNumberText(defaultValueIfNull(text))
    }

    /**
     * Null or zero-length text hides and empties the error strip; any other text fills the strip
     * and makes it visible.
     */
    fun setError(text: String?) {
        if (text == null || text.length == 0) {
            clearError()
        } else {
            findViewById<TextView>(R.id.tvErrorText).setText(text)
            findViewById<LinearLayout>(R.id.llSegmentError).setVisibility(View.VISIBLE)
        }
    }

    fun clearError() {
        findViewById<LinearLayout>(R.id.llSegmentError).visibility = View.GONE
        findViewById<TextView>(R.id.tvErrorText).text = ""
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block sees the
     * fields above already set. attrCopy is stored before load() because load() reads it.
     */
    init {
        attrCopy = attrs
        load()
    }

    /**
     * In the layout editor the first pass is kept. Otherwise, if that pass gives zero width or
     * height, the children are measured with the same specs and the LinearLayout pass runs once
     * more, and that result is set as final even if it is still zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            return
        }
        if (measuredWidth == 0 || measuredHeight == 0) {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    interface OnDirectionEditClickListener {
        fun onDirectionEditClickListener(view: PassengersDirectionInfoView, segmentId: Int)
    }
}
