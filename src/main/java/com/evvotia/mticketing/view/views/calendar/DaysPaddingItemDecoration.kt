/*
 * Gives each cell of a grid RecyclerView horizontal offsets from a dp padding split across
 * spanCount columns, using the cell's span index. Rows of view types 4 and 5 get no offsets.
 */
package com.evvotia.mticketing.view.views.calendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import kotlin.math.ceil

class DaysPaddingItemDecoration(
    private val horzPaddingDp: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val padding = horzPaddingDp * MTicketingApplication.INSTANCE.resources.displayMetrics.density

    /**
     * Every span ends up with left + right equal to padding + paddingPerItem, so all columns keep
     * equal widths.
     */
    private val paddingPerItem = padding * 2 / spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val type = parent.adapter?.getItemViewType(position)

        // View types 5 and 4 get no horizontal offsets
        if (type != null) {
            if (type == 5 || type == 4) return
        }

        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = lp.spanIndex
        // E.g. 16dp at density 1 with 7 spans gives paddingPerItem ≈ 4.571: span 0 gets left 16
        // and right 5, span 6 gets left -11 and right 32.
        outRect.left = ceil((padding - spanIndex * paddingPerItem)).toInt()
        outRect.right = ceil((paddingPerItem * (spanIndex + 1))).toInt()
    }
}
