/*
 * Converts dp to rounded pixels using the app's display density, or a fixed factor without an app
 * instance.
 */
package com.evvotia.common.utils

import com.evvotia.common.MTicketingApplication

object UnitsHelper {
    fun convertDpToPixel(dp: Int): Int {
        return MTicketingApplication.INSTANCE?.let {
            Math.round(dp * it.resources.displayMetrics.density)
        } ?: Math.round(dp * 160f)
    }
}
