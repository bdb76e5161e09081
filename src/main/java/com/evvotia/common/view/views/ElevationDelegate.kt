/*
 * Raises or flattens views as a scrolling view moves. Each init call registers a view tree scroll
 * listener. On every scroll change, that listener sets each target's elevation to elevationValue
 * while scrollY is past startPos, or to 0 otherwise. With startPos 0, targets lift as soon as the
 * content moves by one pixel.
 */
package com.evvotia.common.view.views

import android.view.View

import androidx.core.view.ViewCompat

import com.evvotia.common.databinding.ToolbarWithTimerBinding

class ElevationDelegate {
    private fun elevateViews(setElevated: Boolean, elevationValue: Float, vararg elevatingViews: View) {
        elevatingViews.forEach {
            ViewCompat.setElevation(it, if(setElevated) elevationValue else kotlin.run { 0f })
        }
    }

    fun init(scrollView: View, startPos: Int, elevationValue: Float, vararg elevatingViews: View) {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            elevateViews(scrollView.scrollY > startPos, elevationValue, *elevatingViews)
        }
    }

    /**
     * This overload takes a toolbar binding and elevates its root view.
     */
    fun init(scrollView: View, startPos: Int, elevationValue: Float, elevatingView: ToolbarWithTimerBinding) {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            elevateViews(scrollView.scrollY > startPos, elevationValue, elevatingView)
        }
    }

    private fun elevateViews(setElevated: Boolean, elevationValue: Float, elevatingView: ToolbarWithTimerBinding) {
        ViewCompat.setElevation(elevatingView.root, if(setElevated) elevationValue else 0f)
    }
}
