/*
 * Wraps ViewPager touch interception so that an IllegalArgumentException from the base class is
 * swallowed. In that case it returns false, and the touch event passes on to the child views
 * instead of crashing.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class GalleryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
