/*
 * Gives grid cells horizontal offsets so that a row of spanCount cells is inset by horzPaddingDp
 * on both outer edges. The total of twice the padding is shared evenly across the cells, and view
 * types 4 and 5 get no offsets.
 */
package com.evvotia.common.view.views.calendar

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication

class DaysPaddingItemDecoration(private val horzPaddingDp: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private val padding = (MTicketingApplication.INSTANCE.resources.displayMetrics.density * horzPaddingDp)
    /**
     * With density 2, 8dp gives a padding of 16px; a spanCount of 7 gives about 4.571px per cell.
     * Column 0 then gets left 16 and right 5, and column 6 gets left −11 and right 32.
     */
    private val paddingPerItem = (padding * 2) / spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val type = parent.adapter?.getItemViewType(itemPosition)
        // view types 4 and 5 get no horizontal offsets
        when {
            type == 5 -> {
            }
            type == 4 -> {
            }
            else -> {
                // The cast assumes a GridLayoutManager; spanIndex is the cell's column within its
                // row.
                val positionItem = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                outRect.left = Math.ceil((padding - (paddingPerItem * positionItem)).toDouble()).toInt()
                outRect.right = Math.ceil((paddingPerItem * (positionItem + 1)).toDouble()).toInt()
            }
        }
    }
}
