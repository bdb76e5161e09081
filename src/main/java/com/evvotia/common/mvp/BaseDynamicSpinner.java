/*
 * Spinner that always shows exactly one entry, whose text is kept on the spinner itself rather
 * than in an adapter list. Every constructor installs the inner BaseDynamicAdapter. That adapter
 * reports a count of 1, reads its item text from getText and reads its caption from the subclass's
 * getUpperText. setText stores the new value and notifies the adapter so the shown view is
 * redrawn. Clicks arrive through a touch listener instead of the spinner's normal click path.
 */
package com.evvotia.common.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;

import androidx.appcompat.widget.AppCompatSpinner;

public abstract class BaseDynamicSpinner extends AppCompatSpinner {

    private String text = "";

    public BaseDynamicSpinner(Context context) {
        super(context);
        init(context);
    }

    public BaseDynamicSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseDynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public BaseDynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
        init(context);
    }

    public BaseDynamicSpinner(Context context, int mode) {
        super(context, mode);
        init(context);
    }

    private void init(Context ctx) {
        setDefaultAdapter();
    }

    private void setDefaultAdapter() {
        BaseDynamicAdapter adapter = new BaseDynamicAdapter(getContext());
        setAdapter(adapter);
    }

    public String getText() {
        return text;
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // Installs a touch listener that calls onClickListener on ACTION_UP and returns true for
        // every event. As a result, the spinner's own onTouchEvent never runs for touches.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setPressed(motionEvent.getAction() == MotionEvent.ACTION_UP);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onClickListener.onClick(view);
                }
                return true;
            }
        });
    }

    /**
     * Assumes the adapter is still the BaseDynamicAdapter set in init. If setAdapter is later
     * called with another type, the cast below throws ClassCastException.
     */
    public void setText(String text) {
        this.text = text;
        ((BaseDynamicAdapter) getAdapter()).notifyDataSetChanged();
    }

    public abstract String getUpperText();

    public class BaseDynamicAdapter extends BaseSpinnerAdapter<String> {

        public BaseDynamicAdapter(Context context) {
            // The backing list is empty. The single visible row comes only from getCount and
            // getItemText, not from stored items.
            super(context, Collections.<String>emptyList());
        }

        @Override
        public String getUpperText() {
            return BaseDynamicSpinner.this.getUpperText();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public String getItemText(int position) {
            return BaseDynamicSpinner.this.getText();
        }

    }

}
