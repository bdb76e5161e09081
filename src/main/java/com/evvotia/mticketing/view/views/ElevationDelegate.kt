/*
 * Raises views to a given elevation once a scrolling view has scrolled past a start offset, and
 * drops them back to 0 otherwise, updating on every scroll-change event from the view tree
 * observer; one variant takes plain views, the other a toolbar binding whose root view is
 * elevated.
 */
package com.evvotia.mticketing.view.views

import android.view.View

import androidx.core.view.ViewCompat

import com.evvotia.mticketing.databinding.ToolbarWithTimerBinding

class ElevationDelegate {

    fun init(scrollView: View, startPos: Int, elevationValue: Float, vararg elevatingViews: View) {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The comparison is strict, so at exactly startPos the views stay flat.
            val scrolled = scrollView.scrollY > startPos
            elevateViews(scrolled, elevationValue, *elevatingViews)
        }
    }

    fun init(scrollView: View, startPos: Int, elevationValue: Float, elevatingView: ToolbarWithTimerBinding) {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrolled = scrollView.scrollY > startPos
            elevateViews(scrolled, elevationValue, elevatingView)
        }
    }

    private fun elevateViews(setElevated: Boolean, elevationValue: Float, vararg elevatingViews: View) {
        elevatingViews.forEach {
            ViewCompat.setElevation(it, if (setElevated) elevationValue else 0f)
        }
    }

    private fun elevateViews(setElevated: Boolean, elevationValue: Float, elevatingView: ToolbarWithTimerBinding) {
        ViewCompat.setElevation(elevatingView.root, if (setElevated) elevationValue else 0f)
    }
}
