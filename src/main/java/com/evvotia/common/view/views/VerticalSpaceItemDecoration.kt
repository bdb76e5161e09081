/*
 * Adds vertical spacing around RecyclerView items. The spacing is converted from dp to pixels for
 * each item, and it is doubled above the first item and below the last, so the list edges get
 * twice the gap used between rows.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val verticalSpaceHeightDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // dp -> px, falling back to a density of 1 when no display metrics are available
        if (parent.getChildAdapterPosition(view) == 0) {
            // Example: 8dp at density 2 gives 16px per gap, so the first item gets 32px on top.
            // The pixel value is truncated to an Int before it is doubled.
            outRect.top = (verticalSpaceHeightDp * (view.resources?.displayMetrics?.density ?: 1f)).toInt() * 2
        } else {
            outRect.top = (verticalSpaceHeightDp * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }

        // True only when the view's adapter position equals itemCount - 1. With no adapter, the
        // left side is null, which never equals an Int.
        val lastItemPosition = parent.adapter?.itemCount == parent.getChildAdapterPosition(view) + 1
        if (lastItemPosition) {
            outRect.bottom = (verticalSpaceHeightDp * (view.resources?.displayMetrics?.density ?: 1f)).toInt() * 2
        } else {
            outRect.bottom = (verticalSpaceHeightDp * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }
    }
}
