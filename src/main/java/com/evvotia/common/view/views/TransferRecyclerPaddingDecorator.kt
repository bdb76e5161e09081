/*
 * Every item gets paddingRight on its right; only the item at the last position of the layout
 * state gets bottom below it. Both default to 0, and a view without an adapter position is left
 * untouched.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Padding in pixels of a whole transfer list: bottom below its last item, paddingRight to the
 * right of every item.
 */
class TransferRecyclerPaddingDecorator(
    private val bottom: Int = 0,
    private val paddingRight: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(0, 0, paddingRight, if (position == state.itemCount - 1) bottom else 0)
    }
}
