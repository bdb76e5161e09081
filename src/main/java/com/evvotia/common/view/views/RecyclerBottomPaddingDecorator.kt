/*
 * Adds vertical spacing only to passenger rows, those whose view type is TYPE_PASSENGER or
 * TYPE_PASSENGER_DISABLED: top padding at the first position, bottom padding at the last, and zero
 * at other positions and for every other view type.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerBottomPaddingDecorator(
    private var firstItemTopPadding: Int = 0,
    private var lastItemBottomPadding: Int = 0
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val TYPE_PASSENGER = 0
        private const val TYPE_PASSENGER_DISABLED = 3
    }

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

        // Type is null when no adapter is attached, which falls through to the zero-offset branch.
        val type = parent.adapter?.getItemViewType(itemPosition)

        if (totalItemCount > 0) {
            if (type != null && (type == TYPE_PASSENGER || type == TYPE_PASSENGER_DISABLED)) {
                // With one item, position 0 is both first and last and gets only the top padding,
                // because this branch is checked first.
                if (itemPosition == 0) {
                    outRect.set(0, firstItemTopPadding, 0, 0)
                } else if (itemPosition == totalItemCount - 1) {
                    outRect.set(0, 0, 0, lastItemBottomPadding)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
}
