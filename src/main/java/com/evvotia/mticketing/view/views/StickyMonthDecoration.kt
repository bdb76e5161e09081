package com.evvotia.mticketing.view.views

import android.view.View

/**
 * The listener is never removed, so action runs on every layout change for the view's lifetime.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
