package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.MTicketingApplication

class HorizontalSpaceItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    /**
     * Item width is fixed at 56 dp, converted to px with the application's density.
     */
    private val itemWidth = 56 * MTicketingApplication.INSTANCE.resources.displayMetrics.density
    /**
     * Two half-gaps per gap between columns; with spanCount 1 this is 0 and is forced to 1 below.
     */
    private var paddingCnt = spanCount * 2 - 2
    private var paddingPerItem = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Computed on the first call from the measured width; 0 marks it as not yet computed, so a
        // zero result is recomputed every time.
        if (paddingPerItem == 0) {
            if (paddingCnt == 0) paddingCnt = 1 //Чтоб не делить на 0, рванет

            // E.g. width 1080 px, density 3, 4 columns: (1080 - 672) / 6 = 68, which is then
            // used as pixels below.
            paddingPerItem = ((parent.measuredWidth - itemWidth * spanCount) / paddingCnt).toInt()
        }
        val pos = parent.getChildAdapterPosition(view)
        val spanIndex = pos % spanCount
        if (spanIndex == 0) {
            outRect.left = 0
        } else {
            outRect.left = paddingPerItem
        }
        // The last column gets no right offset, as the first gets no left one.
        if (pos % spanCount == spanCount - 1) {
            outRect.right = 0
        } else {
            outRect.right = paddingPerItem
        }
    }
}
