/*
 * Adds space only around passenger rows (enabled or disabled type). The passenger row at position
 * 0 gets firstItemTopPadding above it, and the one at the last position gets lastItemBottomPadding
 * below it. Every other row, and every row of another type, gets zero offsets.
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerBottomPaddingDecorator(
        private val firstItemTopPadding: Int,
        private val lastItemBottomPadding: Int) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * These ids must match the adapter's view types; only TYPE_PASSENGER and
         * TYPE_PASSENGER_DISABLED are read here.
         */
        private const val TYPE_SYNC_PROGRESS = -2
        private const val TYPE_AUTH_SUGGESTION = -1
        private const val TYPE_PASSENGER = 0
        private const val TYPE_PASSENGER_FILTER_HELP = 1
        private const val TYPE_DOCUMENT_TYPE_TITLE = 2
        private const val TYPE_PASSENGER_DISABLED = 3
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
        val itemViewType = parent.adapter?.getItemViewType(itemAdapterPosition)
        // With zero items, outRect stays as super left it.
        if (itemCount > 0) {
            if (itemViewType == TYPE_PASSENGER ||
                    itemViewType == TYPE_PASSENGER_DISABLED) {
                if (itemAdapterPosition == 0) {
                    // Kotlin's indexed set calls Rect.set(left, top, right, bottom), so only the
                    // top gets firstItemTopPadding.
                    outRect[0, firstItemTopPadding, 0] = 0
                } else if (itemAdapterPosition == (itemCount - 1)) {
                    outRect[0, 0, 0] = lastItemBottomPadding
                } else {
                    outRect[0, 0, 0] = 0
                }
            } else {
                outRect[0, 0, 0] = 0
            }
        }
    }
}
