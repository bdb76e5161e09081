/*
 * Sizes a ViewPager to the full screen width and to the aspect ratio of its tallest child, with
 * the height capped at half the screen height. The screen dimensions are read once at
 * construction. onMeasure then measures every child without limits to find that ratio.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager

class OnBoardingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val screenWidth: Int
    private val screenHeight: Int

    init {
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = mWindowManager.defaultDisplay
        val displaymetrics = DisplayMetrics()
        display.getMetrics(displaymetrics)
        screenWidth = displaymetrics.widthPixels
        screenHeight = displaymetrics.heightPixels
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val curWidth = screenWidth

        var curHeight = 0
        var curRatio = 0f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val h: Int = child.measuredHeight
            // Only a strictly taller child updates the ratio, so a child with zero height never
            // causes a division by zero here.
            if (h > curHeight) {
                curHeight = h
                val w: Int = child.measuredWidth
                curRatio = w * 1.0f / h
            }
        }

        // On a 1080 by 2000 screen, a 540 by 270 child gives ratio 2 and a height of 540. A 400 by
        // 800 child gives 2160, which the cap below cuts to 1000. With no children the ratio stays
        // 0, the division yields infinity, and toInt turns that into Int.MAX_VALUE before the cap
        // applies.
        var height = (curWidth / curRatio).toInt()

        if (height > screenHeight * 0.5) {
            height = (screenHeight * 0.5).toInt()
        }

        // Measures again with exact specs, so the pager's final size is the computed width and
        // height.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(curWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
