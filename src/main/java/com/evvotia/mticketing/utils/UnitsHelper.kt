/*
 * Converts dp to rounded pixels by the running application's display density, or by a factor of
 * 160 without an instance.
 */
package com.evvotia.mticketing.utils

import android.content.Context
import com.evvotia.mticketing.MTicketingApplication

object UnitsHelper {
    fun convertDpToPixel(dp: Int): Int {
        val context: Context? = MTicketingApplication.INSTANCE
        if (context != null) {
            return Math.round(dp * (context.resources.displayMetrics.density))
        }
        return Math.round(dp * 160.0f)
    }
}
