/*
 * Offsets copy each row's own padding, with two exceptions. The first row's top is
 * topPaddingHeader plus topPaddingFilters. The last row's bottom is bottomPaddingDates unless that
 * is negative. Changing either top padding invalidates the decorations of the RecyclerView passed
 * in, so offsets are recomputed.
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerPaddingDecorator(
        topPaddingHeader: Int,
        topPaddingFilters: Int,
        var bottomPaddingDates: Int,
        private val parent: RecyclerView)
    : RecyclerView.ItemDecoration() {

    var topPaddingHeader = topPaddingHeader
        set(height) {
            // Only re-layout decorations when the padding actually changes
            val changed = height != field
            field = height
            if (changed) {
                parent.invalidateItemDecorations()
            }
        }

    var topPaddingFilters = topPaddingFilters
        set(height) {
            val changed = height != field
            field = height
            if (changed) {
                parent.invalidateItemDecorations()
            }
        }

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        val itemAdapterPosition = parent.getChildAdapterPosition(view)
        if (itemAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (itemCount > 0) {
            if (itemAdapterPosition == 0) {
                // Example: header 120 plus filters 48 gives row 0 a top offset of 168 px. If there
                // is only one item, this branch wins and bottomPaddingDates is not used.
                outRect[view.paddingLeft, topPaddingHeader + topPaddingFilters, view.paddingRight] = view.paddingBottom
            } else if (itemAdapterPosition == (itemCount - 1)) {
                // A negative value means "use the view's own bottom padding"; 0 gives no bottom
                // gap at all.
                outRect[view.paddingLeft, view.paddingTop, view.paddingRight] =
                        if (bottomPaddingDates < 0) view.paddingBottom else bottomPaddingDates
            } else {
                outRect[view.paddingLeft, view.paddingTop, view.paddingRight] = view.paddingBottom
            }
        }
    }
}
