package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

class OnBoardingViewPager constructor(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * Set once in init, so later changes to the display size are not picked up by this view.
     */
    private val screenWidth: Int
    private val screenHeight: Int

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // initialize the height
        var totalHeight = 0

        var ratio: Float = 0.0f;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val windowWidth = screenWidth
        // loop through all the child pages to get a view with the largest height
        for (i in (0 until childCount)) {
            val v = getChildAt(i)
            // init the v measurements
            v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // check for the maximum height, if the consecutive view has larger height then take else ignore
            if (v.measuredHeight > totalHeight) {
                totalHeight = v.measuredHeight
                // width to height ratio of the tallest child
                ratio = v.measuredWidth * 1f / v.measuredHeight
            }

        }
        // set the desired height, limited to half of the screen height
        var desiredHeight = (windowWidth / ratio).toInt()

        // Capped at half the screen height. If the ratio is still 0 (no children, or the tallest
        // page has zero width), the division gives Infinity and toInt() gives Int.MAX_VALUE, so
        // this cap catches that case too.
        if (desiredHeight > screenHeight * 0.5) desiredHeight =
            (screenHeight * 0.5).toInt()
        // The incoming measure specs are ignored. Example: screen width 1080 and a tallest page of
        // 540x300 give a ratio of 1.8, so the height is 1080 / 1.8 = 600, unless half the screen
        // height is smaller.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
