/*
 * getItemOffsets reserves a 1 px strip below each row except the last, and onDraw fills that strip
 * with paint across the list's width inside its horizontal padding. The nested class is an
 * independent decoration that only adds top space to the first row.
 */
package com.evvotia.common.view.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel line of the given colour between two rows of a vertical list (none after the last
 * row).
 */
class TariffItemDecoration(color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The count comes from the layout state. With 5 rows, positions 0 to 3 get the 1 px strip
        // and position 4 gets none.
        outRect.set(0, 0, 0, if (position < state.itemCount - 1) 1 else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The line starts at the child's bottom edge, which is exactly where the reserved
            // strip begins.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }

    /**
     * 16 dp above the first station of the train route list.
     */
    class TrainRouteFirstItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            }
        }
    }
}
