package com.evvotia.common.view.views

import android.os.SystemClock
import android.view.View

/**
 * Usage example
 * `setOnClickListener(object : DebouncedOnClickListener() {
 * override fun onDebouncedClick(v: View) {
 * // One click in a second!
 * }
 * })`
 */
abstract class DebouncedOnClickListener : View.OnClickListener {
    /**
     * 0 means no click has been accepted yet, so the first click always passes.
     */
    private var lastClickMillis: Long = 0

    /**
     * One click in a second.
     *
     * @param v Clicked view.
     */
    abstract fun onDebouncedClick(v: View)

    override fun onClick(clickedView: View) {
        // Uses uptime, which wall-clock changes don't affect. Only accepted clicks restart the
        // interval; for example, clicks at 0, 600 and 1200 ms fire at 0 and 1200.
        if (lastClickMillis == 0L || SystemClock.uptimeMillis() - lastClickMillis > CLICK_INTERVAL_MILLIS) {
            lastClickMillis = SystemClock.uptimeMillis()
            onDebouncedClick(clickedView)
        }
    }

    companion object {
        private const val CLICK_INTERVAL_MILLIS: Long = 1000
    }
}
