/*
 * Forwards a click to onDebouncedClick only if more than a second of uptime has passed since the
 * last forwarded click.
 */
package com.evvotia.mticketing.view.views

import android.os.SystemClock
import android.view.View

abstract class DebouncedOnClickListener : View.OnClickListener {
    private var lastClickMillis: Long = 0

    override fun onClick(clickedView: View) {
        // Zero means no click has been forwarded yet; dropped clicks don't restart the window.
        if (lastClickMillis == 0L || SystemClock.uptimeMillis() - lastClickMillis > MAX_CLICK_SPEED_MILLIS) {
            lastClickMillis = SystemClock.uptimeMillis()
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(v: View?)

    companion object {
        private const val MAX_CLICK_SPEED_MILLIS = 1000L
    }
}
