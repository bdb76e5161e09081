/*
 * Vertical offsets only, with positions taken from the layout state. Example with 10, 8 and 24 in
 * a three-item list: item 0 gets top 10, items 1 and 2 get top 8, and item 2 also gets bottom 24;
 * a lone item gets top 10 and bottom 24.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets in pixels for a vertical list: firstItemTopPadding above the first item, itemSpacing
 * above every other item and lastItemBottomPadding below the last one.
 */
class WagonRecyclerBottomPaddingDecorator(
    private val firstItemTopPadding: Int,
    private val itemSpacing: Int,
    private val lastItemBottomPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val top = if (position == 0) firstItemTopPadding else itemSpacing
        val bottom = if (position == state.itemCount - 1) lastItemBottomPadding else 0
        outRect.set(0, top, 0, bottom)
    }
}
