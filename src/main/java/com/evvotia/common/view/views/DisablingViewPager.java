/*
 * Extends ViewPager with a flag that, when false, makes it ignore touches while the current page
 * index is 0 or 1. On those pages neither swiping nor intercepting child gestures happens. From
 * index 2 onward, it behaves as a normal ViewPager.
 */
package com.evvotia.common.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** Позволяет заблокировать перелистывание, пока открыта одна из первых двух страниц.
 *  По умолчанию перелистывание разрешено
 * */
public class DisablingViewPager extends ViewPager {

    private boolean mIsFirstPageEnabled = true;

    public DisablingViewPager(Context context) {
        super(context);
    }

    public DisablingViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public boolean isFirstPageEnabled() {
        return mIsFirstPageEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Example: flag false with current item 1 returns false, while current item 2 defers to
        // ViewPager.
        if (mIsFirstPageEnabled || this.getCurrentItem() > 1) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsFirstPageEnabled || this.getCurrentItem() > 1){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setIsFirstPageEnabled(boolean isFirstPageEnabled) {
        mIsFirstPageEnabled = isFirstPageEnabled;
    }
}
