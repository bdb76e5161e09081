/*
 * ViewPager that does not intercept a touch when the base implementation throws
 * IllegalArgumentException.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class GalleryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false leaves the event to child views.
            false
        }
    }
}
