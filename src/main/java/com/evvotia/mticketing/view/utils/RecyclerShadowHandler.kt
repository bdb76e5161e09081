/*
 * A scroll listener that fades a shadow view in as a `RecyclerView` scrolls. It keeps a running
 * sum of vertical scroll deltas and sets the view's alpha from it.
 */
package com.evvotia.mticketing.view.utils

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// оменяет альфу у shadowView в зависимости от дельты скролла
class RecyclerShadowHandler(private val shadowView: View?, private val maxOffset:Int) : RecyclerView.OnScrollListener() {
    private var totalOffset = 0

    /**
     * Uses a default `maxOffset` of 100.
     */
    constructor(shadowView: View?): this(shadowView,100)
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        setShadow(dy)
    }

    fun setShadow(dy:Int) {
        if (shadowView != null) {
            totalOffset += dy
            // Scrolling back past the start clamps the sum to 0 and hides the shadow.
            if (totalOffset <= 0) {
                totalOffset = 0
                shadowView.alpha = 0F
            } else {
                Log.e("etick", "dy=" + totalOffset.toDp())
                val max = maxOffset
                // The range is checked in dp, but alpha divides pixels by `maxOffset`. At density
                // 2, a 60 px sum is 30 dp, which is in range, so alpha is 0.6. Beyond the range
                // alpha keeps its last value.
                if (totalOffset.toDp() >= 0 && totalOffset.toDp() <= max) {
                    shadowView.alpha = totalOffset * 1.0f / maxOffset
                }
            }
        }
    }
}
