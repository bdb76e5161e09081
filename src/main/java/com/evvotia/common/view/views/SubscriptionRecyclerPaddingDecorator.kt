/*
 * Adds spacingBottom under every item, the last one included. A view without an adapter position
 * gets nothing from here, and the default of 0 adds no space.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing in pixels below every subscription card.
 */
class SubscriptionRecyclerPaddingDecorator(
    private val spacingBottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return
        outRect.set(0, 0, 0, spacingBottom)
    }
}
