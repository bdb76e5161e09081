/*
 * Converts between density-independent units and pixels by multiplying or dividing by the display
 * density from the context's resources, rounding to the nearest whole pixel; both dp conversions
 * use the same factor, so density 2.75 turns 10 dp into 27.5, rounded to 28.
 */
package com.evvotia.common.view.rangeseekbar.util

import android.content.Context

object PixelUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(dp * getPixelScaleFactor(context))
    }

    @JvmStatic
    fun dpToPx_forPromo(context: Context, dp: Int): Int {
        return Math.round(dp * getPixelScaleFactor_forPromo(context))
    }

    private fun getPixelScaleFactor(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    private fun getPixelScaleFactor_forPromo(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * Divides instead of multiplying, so 28 px at density 2.75 gives 10.18, rounded to 10 dp.
     */
    fun pxToDp(context: Context, px: Int): Int {
        return Math.round(px / getPixelScaleFactor(context))
    }
}
