/*
 * Between two wagons, itemSpacing is split: the earlier wagon takes the larger half at its end and
 * the later one the smaller half at its start, so odd values still add up. Example: 9 gives end 5
 * and start 4; a lone wagon gets edgePadding on both sides.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets in pixels for the horizontal wagon list of the seat screen: edgePadding before the first
 * and after the last wagon, itemSpacing between two wagons.
 */
class WagonInfoRecyclerPaddingDecorator(
    private val edgePadding: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val start = if (position == 0) edgePadding else itemSpacing / 2
        val end = if (position == last) edgePadding else itemSpacing - itemSpacing / 2
        outRect.set(start, 0, end, 0)
    }
}
