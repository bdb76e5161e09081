package com.evvotia.common.view.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Горизонтальный скроллящийся вью с включённым fading edge
 * и без полосы прокрутки
 */
public class FadingHorizontalView extends HorizontalScrollView {
    
	public FadingHorizontalView(Context context) {
		super(context);
		init();
	}
	
	public FadingHorizontalView(Context context, AttributeSet in_Attrs) {
		super(context, in_Attrs);
		init();
	}
	
	public FadingHorizontalView(Context context, AttributeSet in_Attrs, int in_DefaultStyle) {
		super(context, in_Attrs, in_DefaultStyle);
		init();
	}
	
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FadingHorizontalView(Context context, AttributeSet in_Attrs, int in_DefaultStyle, int in_DefaultStyleRes) {
		super(context, in_Attrs, in_DefaultStyle, in_DefaultStyleRes);
		init();
	}

	/**
	 * All four constructors call this, so every instance has the fading edge on and the scrollbar
	 * off.
	 */
	private void init(){
        setHorizontalFadingEdgeEnabled(true);
        setHorizontalScrollBarEnabled(false);
    }

	// сообщает, что касание не обработано, кроме события нажатия
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Scrolling is still handled by super; the result reported to the parent is forced to
		// false except for the down event, so that later events still reach this view.
		boolean handled = super.dispatchTouchEvent(ev);
		return ev.getActionMasked() == MotionEvent.ACTION_DOWN && handled;
	}
}
