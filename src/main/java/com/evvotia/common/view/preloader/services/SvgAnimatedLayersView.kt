/*
 * Draws every layer bottom-aligned at the view's width. A still layer is drawn once; a moving
 * layer is drawn as a row of repeated tiles whose offset depends only on the time since the shared
 * start. Each finished frame posts the next one, so the animation runs as long as the view keeps
 * being drawn. setStartTime either resets the shared clock or keeps it and just redraws.
 */
package com.evvotia.common.view.preloader.services

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.view.View

/**
 * The preloader picture: the seasonal layers of PreloaderViews drawn to the view's width, the
 * moving ones scrolling from right to left in an endless loop while the view is shown.
 */
class SvgAnimatedLayersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The layers are loaded when the view is built, so the season is fixed for this view's
     * lifetime.
     */
    private val layers: ArrayList<Pair<Drawable?, Int>> = PreloaderViews.initLayersDrawables(context)

    /**
     * The clock starts when the companion is first initialised, so a view that is never told to
     * restart measures its offsets from that moment.
     */
    companion object {
        /**
         * Shared by every instance, so a preloader that follows another can go on where it
         * stopped.
         */
        private var startTime: Long = System.currentTimeMillis()
    }

    /**
     * Restarts the scrolling unless continueAnimation is true.
     */
    fun setStartTime(continueAnimation: Boolean) {
        if (!continueAnimation) {
            startTime = System.currentTimeMillis()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val background = layers.firstOrNull()?.first
        // Tall enough for the back layer scaled to the width.
        val height = if (background != null && background.intrinsicWidth > 0)
            // Uses integer arithmetic; for example, a width of 1080 and a 360 by 200 back layer
            // give 1080 * 200 / 360 = 600.
            width * background.intrinsicHeight / background.intrinsicWidth
        else MeasureSpec.getSize(heightMeasureSpec)
        // resolveSize keeps 600 when unbounded, takes a smaller AT_MOST bound instead, and takes
        // the exact size under EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning here also skips the request for the next frame, so the loop waits for a later
        // redraw once the view has a size.
        if (width == 0 || height == 0) return
        val elapsed = System.currentTimeMillis() - startTime
        for (layer in layers) {
            val drawable = layer.first ?: continue
            // A picture without an intrinsic width is skipped, which keeps the division by that
            // width away from zero.
            if (drawable.intrinsicWidth <= 0) continue
            val layerWidth = width
            val layerHeight = width * drawable.intrinsicHeight / drawable.intrinsicWidth
            // The layer sits on the bottom edge; a layer taller than the view gets a negative top
            // and is cut off at the top.
            val top = height - layerHeight
            val duration = layer.second
            // A crossing time of 0 or less means a still picture, stretched once across the width.
            if (duration <= 0) {
                drawable.setBounds(0, top, layerWidth, height)
                drawable.draw(canvas)
                continue
            }
            // Tiles one layer width apart, shifted left by the elapsed part of the cycle.
            var left = -((elapsed % duration) * layerWidth / duration).toInt()
            // Example: with a duration of 6000 ms, 7500 ms elapsed and a width of 1080, the layer
            // is 1500 ms into its cycle, which gives left = -270. Tiles are then drawn at -270 and
            // 810, so the whole width is covered.
            while (left < width) {
                drawable.setBounds(left, top, left + layerWidth, height)
                drawable.draw(canvas)
                left += layerWidth
            }
        }
        // The next frame is asked for at once, so the picture keeps moving while it is shown.
        postInvalidateOnAnimation()
    }
}
