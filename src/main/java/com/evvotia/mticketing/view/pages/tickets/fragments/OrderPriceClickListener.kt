/*
 * Passes debounced clicks to an optional callback; when the callback is null, a click has no
 * effect.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

class OrderPriceClickListener(
    private val onOrderPriceClicked: (() -> Unit)?
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        onOrderPriceClicked?.invoke()
    }
}
