/*
 * Adds vertical spacing around RecyclerView items, scaling dp values by screen density: 8dp above
 * every item and 8dp below every item except the last, which gets 16dp below.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OrdersSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            // With density 2.0, 8 * 2.0 gives 16 px; if resources are null, density falls back to
            // 1, giving 8 px.
            outRect.top = (8 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        } else {
            outRect.top = (8 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }
        // The last item gets a larger bottom offset
        if (itemPosition != parent.adapter?.getItemCount()?.minus(1)) {
            outRect.bottom = (8 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        } else {
            outRect.bottom = (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }
    }
}
