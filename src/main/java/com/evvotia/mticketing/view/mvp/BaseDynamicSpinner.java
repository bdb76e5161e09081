/*
 * Spinner that shows one entry whose text is held by the view itself. Every constructor installs a
 * single-row adapter. setText stores the lower line and refreshes the adapter, and subclasses
 * supply the upper line through getUpperText. Calling setOnClickListener installs a touch listener
 * that fires the click on finger-up.
 */
package com.evvotia.mticketing.view.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Collections;

public abstract class BaseDynamicSpinner extends AppCompatSpinner {

    /**
     * Starts empty so the adapter has text to draw before setText is first called.
     */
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

    public BaseDynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init(context);
    }

    public BaseDynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init(context);
    }

    public BaseDynamicSpinner(Context context, int mode) {
        super(context, mode);
        init(context);
    }

    private void init(Context context) {
        setDefaultAdapter();
    }

    public abstract String getUpperText();

    private void setDefaultAdapter() {
        setAdapter(new BaseDynamicAdapter(getContext()));
    }

    public String getText() {
        return text;
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setPressed(event.getAction() == MotionEvent.ACTION_UP);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClickListener.onClick(v);
                }
                // Returning true consumes every touch event, so once this listener is set the
                // spinner's own touch handling, including opening its drop-down, does not run.
                return true;
            }
        });
    }

    public void setText(String text) {
        // notifyDataSetChanged makes the spinner redraw through getView, which reads this field
        // via getItemText. The cast holds only while the default adapter is still installed.
        this.text = text;
        ((BaseDynamicAdapter) this.getAdapter()).notifyDataSetChanged();
    }

    public class BaseDynamicAdapter extends BaseSpinnerAdapter<String> {

        public BaseDynamicAdapter(Context context) {
            super(context, Collections.emptyList());
        }

        @Override
        public int getCount() {
            // Reports one row and ignores the empty list passed to super. getItemText ignores
            // position, so any row would show the same text.
            return 1;
        }

        @Override
        public String getUpperText() {
            return BaseDynamicSpinner.this.getUpperText();
        }

        @Override
        public String getItemText(int position) {
            return BaseDynamicSpinner.this.getText();
        }
    }
}
