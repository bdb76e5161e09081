/*
 * Keeps the bounds as Numbers and the two selected values as doubles. It maps between a value and
 * an x position along a track inset by the padding plus one thumb radius on each side. A press
 * takes the nearer thumb, each move snaps it to the step and stops it at the other thumb, and a
 * release reports the pair through the listener (or every move does, when notifyWhileDragging is
 * on). Selected values are turned back into the bounds' Number type only when read. setRangeValues
 * and the layout attributes both select the whole range, so any other selection has to be set
 * after them.
 */
package com.evvotia.common.view.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evvotia.common.R;
import com.evvotia.common.view.rangeseekbar.util.PixelUtil;

/**
 * A bar with two thumbs that select a sub-range of [absolute min, absolute max]. Values keep the
 * Number type of the range (Integer for an Int range) and move in steps. The layout may set the
 * range with absoluteMinValue, absoluteMaxValue and step (default 0..100 by 1).
 */
public class RangeSeekBar<T extends Number> extends AppCompatImageView {

    /**
     * Receives values already converted by toValue, so an Integer range reports Integers.
     */
    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    /**
     * Thumb size and bar thickness in dp, converted to pixels once in the constructor.
     */
    private static final int THUMB_RADIUS_DP = 12;
    private static final int BAR_HEIGHT_DP = 4;

    /**
     * One paint serves the track, the selection and the thumbs; onDraw sets its colour before each
     * part.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    /**
     * These are autoboxed Integers, so a bar left at the defaults reports Integer values.
     */
    private Number absoluteMinValue = 0;
    private Number absoluteMaxValue = 100;
    /**
     * The snap size for dragging. setRangeValues keeps it above 0, while a value from the layout
     * is taken as read.
     */
    private double step = 1;
    /**
     * Kept as doubles so that snapping and clamping need no per-type arithmetic. The setters and
     * moveThumb keep selectedMin at or below selectedMax.
     */
    private double selectedMin = 0;
    private double selectedMax = 100;

    /**
     * Off by default, so only a release reaches the listener.
     */
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener<T> listener;
    /**
     * 0 while no thumb is held, -1 for the min thumb, 1 for the max thumb.
     */
    private int pressedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        thumbRadius = PixelUtil.dpToPx(context, THUMB_RADIUS_DP);
        barHeight = PixelUtil.dpToPx(context, BAR_HEIGHT_DP);
        // The bar is focusable in touch mode too, so a tap can give it focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Without attributes, the 0..100 defaults and the full selection stay as initialised.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyle, 0);
            absoluteMinValue = readNumber(a, R.styleable.RangeSeekBar_absoluteMinValue, absoluteMinValue);
            absoluteMaxValue = readNumber(a, R.styleable.RangeSeekBar_absoluteMaxValue, absoluteMaxValue);
            // The step is read with the same rule, then kept only as a double.
            step = readNumber(a, R.styleable.RangeSeekBar_step, step).doubleValue();
            a.recycle();
            // The selection is reset to the whole range read from the layout.
            selectedMin = absoluteMinValue.doubleValue();
            selectedMax = absoluteMaxValue.doubleValue();
        }
    }

    /**
     * An integer attribute gives an Integer, a float one a Double.
     */
    private static Number readNumber(TypedArray a, int index, Number defaultValue) {
        TypedValue value = a.peekValue(index);
        // peekValue gives null when the attribute is absent, and then the default stands.
        if (value == null) {
            return defaultValue;
        }
        // Example: absoluteMaxValue="250" gives Integer 250 and "2.5" gives Double 2.5. Any
        // non-float type yields its raw data as an Integer.
        return value.type == TypedValue.TYPE_FLOAT ? (Number) (double) value.getFloat() : (Number) value.data;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * With true the listener hears every value while a thumb is dragged, otherwise only on release.
     */
    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    /**
     * Sets the bounds and selects the whole range.
     */
    public void setRangeValues(T minValue, T maxValue) {
        setRangeValues(minValue, maxValue, null);
    }

    public void setRangeValues(T minValue, T maxValue, T step) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        // A null, zero or negative step becomes 1.
        this.step = step == null || step.doubleValue() <= 0 ? 1 : step.doubleValue();
        // Any previous selection is dropped in favour of the full new range.
        selectedMin = minValue.doubleValue();
        selectedMax = maxValue.doubleValue();
        invalidate();
    }

    public T getSelectedMinValue() {
        // Example for an Integer range: a stored 42.6 is returned as 43.
        return toValue(selectedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(selectedMax);
    }

    /**
     * Moves the min thumb without telling the listener; the value is kept within the bounds and
     * below the max thumb.
     */
    public void setSelectedMinValue(T value) {
        // Example: with bounds 0..100 and the max thumb at 60, asking for 80 gives min(80, 60) =
        // 60, then max(0, 60) = 60. The listener is not called; only a redraw follows.
        selectedMin = Math.max(absoluteMinValue.doubleValue(), Math.min(value.doubleValue(), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // Mirrors the min case: the value is raised to at least selectedMin, then capped at the
        // upper bound.
        selectedMax = Math.min(absoluteMaxValue.doubleValue(), Math.max(value.doubleValue(), selectedMin));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        // The type comes from absoluteMinValue alone. Whole-number types are rounded with
        // Math.round, Float is narrowed, and anything else stays a Double.
        if (absoluteMinValue instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMinValue instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (absoluteMinValue instanceof Float) return (T) Float.valueOf((float) value);
        return (T) Double.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width from the parent, the bar asks for ten thumb radii.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (thumbRadius * 10) : MeasureSpec.getSize(widthMeasureSpec);
        // The bar is tall enough for a thumb plus padding. Only an exact height from the parent
        // overrides this; an AT_MOST bound does not.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private float left() {
        // This is the centre of a thumb at the lower bound, one radius inside the left padding so
        // the circle is not cut.
        return getPaddingLeft() + thumbRadius;
    }

    private float usableWidth() {
        // The width is at least 1, so xToValue never divides by zero before layout.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float valueToX(double value) {
        double span = absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue();
        // An empty or inverted range puts both thumbs at the left end.
        double normalized = span <= 0 ? 0 : (value - absoluteMinValue.doubleValue()) / span;
        return (float) (left() + normalized * usableWidth());
    }

    private double xToValue(float x) {
        // Example: with left() at 20, a usable width of 200 and a touch at x 120, the position is
        // 0.5. Over 0..100 that is 50, and with a step of 3 it snaps to 3 * round(16.67) = 51.
        double normalized = Math.max(0, Math.min(1, (x - left()) / usableWidth()));
        double min = absoluteMinValue.doubleValue();
        double value = min + normalized * (absoluteMaxValue.doubleValue() - min);
        // Steps are counted from the lower bound, so with bounds 5..105 and a step of 10 the
        // reachable values are 5, 15, 25 and so on.
        return min + Math.round((value - min) / step) * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color_g));
        // The full track is drawn first, in the inactive colour.
        canvas.drawRect(left(), centerY - barHeight / 2, left() + usableWidth(), centerY + barHeight / 2, paint);
        int active = ContextCompat.getColor(getContext(), R.color.main_color_active);
        // A disabled bar draws its selection in the track colour, so the selection blends into the
        // track.
        paint.setColor(isEnabled() ? active : ContextCompat.getColor(getContext(), R.color.main_color_g));
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, paint);
        // The thumbs share the selection's colour.
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not move, but the listener still hears the touch once.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                notifyListener();
            }
            // Returning true keeps the gesture, so a disabled bar still swallows it.
            return true;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minDistance = Math.abs(x - valueToX(selectedMin));
                float maxDistance = Math.abs(x - valueToX(selectedMax));
                // A touch farther than a thumb's diameter from both thumbs returns false, so the
                // bar gets no more events of that gesture and its parent may handle it.
                if (Math.min(minDistance, maxDistance) > thumbRadius * 2) {
                    return false;
                }
                // Overlapping thumbs: the one on the side of the touch is taken.
                pressedThumb = minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(selectedMin)) ? -1 : 1;
                setPressed(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    // The thumb moves before the listener is notified, so the listener sees the
                    // new value.
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != 0) {
                    // The last position counts on cancel as well as on up.
                    moveThumb(x);
                    pressedThumb = 0;
                    setPressed(false);
                    // The pair is reported once on release, even when every move was already
                    // reported.
                    notifyListener();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        double value = xToValue(x);
        if (pressedThumb < 0) {
            // The min thumb stops at the max thumb instead of passing it, and the max thumb
            // likewise stops at the min thumb, so the thumbs never swap.
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
