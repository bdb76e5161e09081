/*
 * A compound view that shows an integer between plus and minus buttons and keeps it within a
 * minimum and maximum. Button clicks change the value by one and report it to the listener.
 * setValue widens the range to fit the new value, while setMinValue and setMaxValue clamp the
 * value, and none of these setters notify the listener. invalidateContent re-syncs the buttons and
 * the text after every change. With over-range clicks enabled, the buttons stay clickable at the
 * limits, and a click there reports the would-be value and then the current one.
 */
package com.evvotia.common.view.views;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvotia.common.R;

public class NumberPicker extends LinearLayoutCompat {

    public interface OnChangeListener {
        void onChange(int value);
    }

    private int value = 0;

    private int minValue = 0;

    private int maxValue = 0;

    private ImageButton incrementView;

    private ImageButton decrementView;

    private TextView valueText;

    private NumberPicker.OnChangeListener onChangeListener;

    /**
     * When true, the buttons stay enabled at the limits so clicks past the range still reach the
     * listener. The activated state still follows the range, so the icons look disabled.
     */
    private boolean sendOverRangeClicks = false;

    public NumberPicker(Context context) {
        super(context);
        initView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.passenger_number_picker, this);

        incrementView = (ImageButton) findViewById(R.id.increment_button);
        decrementView = (ImageButton) findViewById(R.id.decrement_button);

        // A StateListDrawable uses the first state that matches, so the disabled icon shows when
        // the button is either not enabled or not activated. The plus icon appears only when both
        // hold.
        StateListDrawable plusDrawable = new StateListDrawable();
        plusDrawable.addState(new int[] { -android.R.attr.state_enabled },
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_plus_disabled, getContext().getTheme()));
        plusDrawable.addState(new int[] { -android.R.attr.state_activated },
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_plus_disabled, getContext().getTheme()));
        plusDrawable.addState(new int[] { }, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_plus_enabled, getContext().getTheme()));
        incrementView.setImageDrawable(plusDrawable);

        StateListDrawable minusDrawable = new StateListDrawable();
        minusDrawable.addState(new int[] { -android.R.attr.state_enabled },
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_minus_disabled, getContext().getTheme()));
        minusDrawable.addState(new int[] { -android.R.attr.state_activated },
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_minus_disabled, getContext().getTheme()));
        minusDrawable.addState(new int[] { }, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_minus_enabled, getContext().getTheme()));
        decrementView.setImageDrawable(minusDrawable);

        valueText = (TextView) findViewById(R.id.value_text);

        incrementView.setOnClickListener(view -> increment());
        decrementView.setOnClickListener(view -> decrement());

        invalidateContent();
    }

    private void increment() {
        if (value < maxValue) {
            valueText.setText(String.valueOf(++value));
            invalidateContent();
            if (onChangeListener != null) {
                onChangeListener.onChange(value);
            }
        } else if (sendOverRangeClicks && onChangeListener != null) {
            // Report the out-of-range value, then the unchanged current one
            onChangeListener.onChange(value + 1);
            onChangeListener.onChange(value);
        }
    }

    private void decrement() {
        if (value > minValue) {
            valueText.setText(String.valueOf(--value));
            invalidateContent();
            if (onChangeListener != null) {
                onChangeListener.onChange(value);
            }
        } else if (sendOverRangeClicks && onChangeListener != null) {
            // Report the out-of-range value, then the unchanged current one
            onChangeListener.onChange(value - 1);
            onChangeListener.onChange(value);
        }
    }

    /**
     * Called after every change so both buttons and the label match the value. Enabled controls
     * whether a click is accepted, and activated controls which icon shows.
     */
    private void invalidateContent() {
        if (!sendOverRangeClicks) {
            incrementView.setEnabled(value < maxValue);
            decrementView.setEnabled(value > minValue);
        } else {
            incrementView.setEnabled(true);
            decrementView.setEnabled(true);
        }
        incrementView.setActivated(value < maxValue);
        decrementView.setActivated(value > minValue);
        valueText.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }

    /**
     * A value above the new maximum is lowered to it without calling the listener. The minimum is
     * not checked against the new maximum.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        invalidateContent();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        invalidateContent();
    }

    public void setOnChangeListener(NumberPicker.OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setSendOverRangeClicks(boolean sendOverRangeClicks) {
        this.sendOverRangeClicks = sendOverRangeClicks;
        invalidateContent();
    }

    /**
     * Instead of clamping, this moves the minimum or maximum out to include the value. With a
     * range of 0 to 5, setValue(8) makes the range 0 to 8.
     */
    public void setValue(int value) {
        this.value = value;
        if (minValue > value) {
            minValue = value;
        }
        if (maxValue < value) {
            maxValue = value;
        }
        invalidateContent();
    }
}
