/*
 * Scroll view that runs a tap callback on each touch-down it sees in onInterceptTouchEvent. It
 * still returns the parent's decision, so scrolling and child touches behave as in
 * NestedScrollView.
 */
package com.evvotia.common.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class InterceptingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    lateinit var tapFunc: () -> Unit

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The isInitialized guard skips the call when provideTapAction was never called, which
            // avoids an uninitialized-property exception.
            if (this::tapFunc.isInitialized) tapFunc()
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun provideTapAction(function: () -> Unit) {
        tapFunc = function
    }
}
