/*
 * Shows a number between two buttons that step it inside [minValue, maxValue]. Setting value
 * widens the range to include it, setting a bound pulls the value inside it, and each change
 * refreshes the text and buttons through invalidateContent. When sendOverRangeClicks is set, both
 * buttons stay enabled at the limits. A click past a limit then reports the out-of-range number
 * and then the current value to onChangeListener.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.evvotia.mticketing.R

/**
 * A view with buttons '+' and '-' and text with value.
 */
class SeatsCountPicker : LinearLayoutCompat {

    /**
     * Each constructor calls initView, so the lateinit views exist before any setter reaches
     * invalidateContent.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private lateinit var incrementView: ImageButton
    private lateinit var decrementView: ImageButton
    private lateinit var valueText: TextView
    /**
     * Changing this alone doesn't refresh the buttons; it takes effect at the next setter call or
     * click.
     */
    var sendOverRangeClicks = false
    /**
     * Lowering the maximum clamps through currentValue, so minValue is untouched and
     * onChangeListener is not called. Example: value 5, maxValue = 3 gives value 3.
     */
    var maxValue = 0
        set(value) {
            field = value
            if (currentValue > value) {
                currentValue = value
            }
            invalidateContent()
        }
    var minValue = 0
        set(value) {
            field = value
            if (currentValue < value) {
                currentValue = value
            }
            invalidateContent()
        }
    // Backing storage so that the range setters can clamp without triggering the value setter
    private var currentValue = 0
    /**
     * An out-of-range value widens a bound instead of being rejected. Example: range 1..4, value =
     * 6 sets maxValue to 6 through its setter, which also refreshes the view.
     */
    var value: Int
        get() = currentValue
        set(value) {
            currentValue = value
            if (minValue > value) {
                minValue = value

            }

            if (maxValue < value) {
                maxValue = value
            }
            invalidateContent()
        }
    var onChangeListener: ((Int) -> Unit)? = null

    private fun increment() {
        if (value < maxValue) {
            // Goes through the value setter, which already redraws the text and buttons.
            value++
            valueText.text = value.toString()
            invalidateContent()
            // The listener hears only real changes here. Example: at value 3 with max 3 and
            // sendOverRangeClicks on, a click reports 4 and then 3, and value stays 3.
            onChangeListener?.invoke(value)
        } else if (sendOverRangeClicks) {
            onChangeListener?.invoke(value + 1)
            onChangeListener?.invoke(value)
        }
    }

    private fun decrement() {
        if (value > minValue) {
            value--
            valueText.text = value.toString()
            invalidateContent()
            onChangeListener?.invoke(value)
        } else if (sendOverRangeClicks) {
            onChangeListener?.invoke(value - 1)
            onChangeListener?.invoke(value)
        }
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.seats_count_picker, this)

        incrementView = findViewById(R.id.increment_button)
        decrementView = findViewById(R.id.decrement_button)

        val images = StateListDrawable()
        // A StateListDrawable uses the first state that matches: disabled, then not activated,
        // then the default enabled icon. So a button kept enabled at a limit still shows the
        // disabled icon.
        images.addState(intArrayOf(-android.R.attr.state_enabled),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_plus_disabled, this.context.theme))
        images.addState(intArrayOf(-android.R.attr.state_activated),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_plus_disabled, this.context.theme))
        images.addState(intArrayOf(), ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_plus_enabled, this.context.theme))
        incrementView.setImageDrawable(images)

        val imagesMinus = StateListDrawable()
        imagesMinus.addState(intArrayOf(-android.R.attr.state_enabled),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_minus_disabled, this.context.theme))
        imagesMinus.addState(intArrayOf(-android.R.attr.state_activated),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_minus_disabled, this.context.theme))
        imagesMinus.addState(intArrayOf(), ResourcesCompat.getDrawable(resources, R.drawable.ic_seats_minus_enabled, this.context.theme))
        decrementView.setImageDrawable(imagesMinus)

        valueText = findViewById(R.id.value_text)

        incrementView.setOnClickListener { increment() }

        decrementView.setOnClickListener { decrement() }
        invalidateContent()
    }

    /**
     * Enabled decides whether a click gets through; activated only picks the icon.
     */
    private fun invalidateContent() {
        if (!sendOverRangeClicks) {
            incrementView.isEnabled = value < maxValue
            decrementView.isEnabled = value > minValue
        } else {
            incrementView.isEnabled = true
            decrementView.isEnabled = true
        }
        // Activated follows the range even when sendOverRangeClicks keeps the buttons clickable.
        incrementView.isActivated = value < maxValue
        decrementView.isActivated = value > minValue
        valueText.text = value.toString()
    }
}
