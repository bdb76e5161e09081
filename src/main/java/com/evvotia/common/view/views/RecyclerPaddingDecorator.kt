/*
 * Spaces list rows by reusing each child view's own padding as its offsets. The first row is
 * pushed down by the header and filter heights together, and the last row gets bottomPaddingDates.
 * The two setters change those heights at runtime and ask the RecyclerView passed to the
 * constructor to recompute decorations, so that must be the list this decorator is attached to.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerPaddingDecorator(
    private var topPaddingHeader: Int,
    private var topPaddingFilters: Int,
    private var bottomPaddingDates: Int,
    private var parent: RecyclerView
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val totalItemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return

        if (totalItemCount > 0) {
            // first
            if (itemPosition == 0) {
                // Example: a header of 120 and filters of 48 give the first row a 168 top offset
                // and no bottom offset. A one-item list takes only this branch.
                outRect.set(
                    view.paddingLeft,
                    topPaddingHeader + topPaddingFilters,
                    view.paddingRight,
                    0
                )
            }
            // last
            else if (itemPosition == totalItemCount - 1) {
                outRect.set(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    if (bottomPaddingDates >= 0) bottomPaddingDates else view.paddingBottom
                )
            }
            // other
            else {
                outRect.set(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
        }
    }

    fun setTopPaddingFilters(height: Int) {
        // Invalidating only on a real change avoids a relayout each time the same height is
        // reported.
        val isChanged = height != this.topPaddingFilters
        this.topPaddingFilters = height
        if (isChanged) {
            parent.invalidateItemDecorations()
        }
    }

    fun setTopPaddingHeader(height: Int) {
        val isChanged = height != this.topPaddingHeader
        this.topPaddingHeader = height
        if (isChanged) {
            parent.invalidateItemDecorations()
        }
    }

}
