/*
 * Adds spacing before the first and after the last item, so the ends of a vertical list can be
 * scrolled to the list's centre line. The offset is half the parent's measured height minus half
 * the item's measured height. For example, a 300 px list and a 60 px item give 120 px.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DrumItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val drumCenter = parent.measuredHeight / 2
        if(parent.getChildAdapterPosition(view) == 0) {
            // Moves the first item's centre to the list's centre.
            val offset = drumCenter - view.measuredHeight / 2
            outRect.top = offset
        }
        // A one-item list gets both the top and the bottom offset. Both offsets read measured
        // heights, so the values depend on the views having been measured first.
        parent.adapter?.let {
            if (parent.getChildAdapterPosition(view) == it.itemCount-1) {
                val offset = drumCenter - view.measuredHeight / 2
                outRect.bottom = offset
            }
        }
    }

}
