/*
 * A `NestedScrollView` that runs an optional callback whenever a touch gesture starts over it,
 * before its normal intercept logic runs.
 */
package com.evvotia.mticketing.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class InterceptingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    lateinit var tapFunc : () -> Unit

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN){
            // Without `provideTapAction` the callback is skipped rather than throwing on an
            // uninitialized `lateinit`.
            if(this::tapFunc.isInitialized){
                this.tapFunc.invoke()
            }
        }
        // The tap is only observed, never consumed, so scrolling and touches on children are
        // unchanged.
        return super.onInterceptTouchEvent(ev)

    }

    fun provideTapAction( function: () -> Unit){
        this.tapFunc = function
    }
}
