/*
 * Spaces RecyclerView items horizontally with a dp gap turned into pixels by display density,
 * falling back to 1 when resources are missing; each item gets a right gap, doubled for the last
 * one, and the first item also gets a doubled left gap.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FastFiltersSpaceItemDecoration(private val horizontalSpaceHeightDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            val pixels = horizontalSpaceHeightDp.toFloat() * (view.resources?.displayMetrics?.density
                    ?: 1f)
            // E.g. 8 dp at density 2.5 is 20 px, so the first item gets 40 px on its left; the
            // float is truncated before doubling.
            outRect.left = pixels.toInt() * 2
        }
        val last = parent.adapter?.let { it.itemCount - 1 }
        if (parent.getChildAdapterPosition(view) == last) {
            val pixels = horizontalSpaceHeightDp.toFloat() * (view.resources?.displayMetrics?.density
                    ?: 1f)
            outRect.right = pixels.toInt() * 2
        } else {
            val pixels = horizontalSpaceHeightDp.toFloat() * (view.resources?.displayMetrics?.density
                    ?: 1f)
            outRect.right = pixels.toInt()
        }
    }
}
