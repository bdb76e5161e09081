/*
 * A stepper view that inflates a layout with plus and minus buttons and a text field, and keeps an
 * integer between minValue and maxValue. Setting value widens the bounds to fit it, while setting
 * a bound clamps the value. Every change ends in invalidateContent, which refreshes the button
 * states and the text. Only button clicks notify onChangeListener; programmatic setters never do.
 */
package com.evvotia.common.view.views

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evvotia.common.R

class SeatsCountPicker : LinearLayoutCompat {

    private lateinit var incrementView: ImageButton
    private lateinit var decrementView: ImageButton
    private lateinit var valueText: TextView

    // Backing storage for value, so the bounds setters can clamp it without going through value's setter
    private var currentValue = 0

    var onChangeListener: ((Int) -> Unit)? = null
    /**
     * When true, both buttons stay enabled at the bounds, and a click past the range is reported
     * to the listener instead of being ignored.
     */
    var sendOverRangeClicks = false
        set(value) {
            field = value
            invalidateContent()
        }
    var value: Int
        get() = currentValue
        set(value) {
            currentValue = value
            // An out-of-range value moves the bound rather than being clamped: with min 0 and max
            // 5, setting value to 8 makes maxValue 8.
            if (minValue > value) minValue = value
            if (maxValue < value) maxValue = value
            invalidateContent()
        }
    var minValue = 0
        set(value) {
            field = value
            // Raising the minimum above the current value pulls the value up: value 2, then
            // minValue 4, gives value 4.
            if (currentValue < value) currentValue = value
            invalidateContent()
        }
    var maxValue = 0
        set(value) {
            field = value
            if (currentValue > value) currentValue = value
            invalidateContent()
        }

    constructor(context: Context) : super(context) { initView(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView(context) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(context) }

    private fun increment() {
        if (value < maxValue) {
            // The backing field is changed directly so the value setter's bound adjustment is
            // skipped.
            currentValue++
            valueText.text = value.toString()
            invalidateContent()
            onChangeListener?.invoke(value)
        } else if (sendOverRangeClicks) {
            // At max 5, the listener receives 6 (the attempted value) and then 5 (the unchanged
            // value).
            onChangeListener?.invoke(value + 1)
            onChangeListener?.invoke(value)
        }
    }

    private fun decrement() {
        if (value > minValue) {
            currentValue--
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

        // StateListDrawable uses the first state that matches. It shows the disabled icon when the
        // button is not enabled or not activated, so the icon still greys out at a bound even when
        // sendOverRangeClicks keeps the button enabled.
        incrementView.setImageDrawable(StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_plus_disabled, context.theme))
            addState(intArrayOf(-android.R.attr.state_activated),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_plus_disabled, context.theme))
            addState(intArrayOf(),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_plus_enabled, context.theme))
        })
        decrementView.setImageDrawable(StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_minus_disabled, context.theme))
            addState(intArrayOf(-android.R.attr.state_activated),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_minus_disabled, context.theme))
            addState(intArrayOf(),
                VectorDrawableCompat.create(resources, R.drawable.ic_seats_minus_enabled, context.theme))
        })

        valueText = findViewById(R.id.value_text)

        incrementView.setOnClickListener { increment() }
        decrementView.setOnClickListener { decrement() }

        // Syncs the initial state. With the default bounds 0..0, both buttons start disabled.
        invalidateContent()
    }

    private fun invalidateContent() {
        if (!sendOverRangeClicks) {
            incrementView.isEnabled = value < maxValue
            decrementView.isEnabled = value > minValue
        } else {
            incrementView.isEnabled = true
            decrementView.isEnabled = true
        }

        // Activation always follows the range, whatever sendOverRangeClicks is, and it drives the
        // icon choice.
        incrementView.isActivated = value < maxValue
        decrementView.isActivated = value > minValue

        valueText.text = value.toString()
    }
}
