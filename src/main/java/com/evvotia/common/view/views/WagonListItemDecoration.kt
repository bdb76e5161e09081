/*
 * The last index is the adapter count minus 1 (-1 without an adapter, which matches no position),
 * so a single card gets 16 dp on both sides. Each dp value is multiplied by density (1 if the view
 * has no resources), then truncated to whole pixels.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of the horizontal card lists (wagons, tickets, passengers): 16 dp at both ends, 8 dp
 * between cards.
 */
class WagonListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources?.displayMetrics?.density ?: 1f
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) 16 * density else 4 * density
        val end = if (position == last) 16 * density else 4 * density
        outRect.set(start.toInt(), 0, end.toInt(), 0)
    }
}
