/*
 * Extends the AppCompat spinner so that both setSelection overloads report the new position to an
 * optional listener, but only when it differs from the last position these overrides recorded.
 * Each override first lets the parent change the selection, then passes the position to a shared
 * check that updates the stored position and calls the listener.
 */
package com.evvotia.common.view.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerView extends AppCompatSpinner {

    /**
     * Starts at 0, so a first setSelection(0) notifies no one.
     */
    private int lastSelectedPosition = 0;

    private OnSelectionChangeListener onSelectionChangeListener;

    public SpinnerView(Context context) {
        super(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyle, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyle, mode, popupTheme);
    }

    public SpinnerView(Context context, int mode) {
        super(context, mode);
    }

    /**
     * The stored position is updated before the listener runs, so a listener that calls
     * setSelection with that same position returns here without recursing.
     */
    private void onSelection(int position) {
        if(position == lastSelectedPosition) return;

        lastSelectedPosition = position;
        if (onSelectionChangeListener != null)
            onSelectionChangeListener.onSelectionChanged(position);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        onSelectionChangeListener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Runs after super, so the spinner already holds the new position when the listener is
        // called.
        onSelection(position);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(int position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        onSelection(position);
    }
}
