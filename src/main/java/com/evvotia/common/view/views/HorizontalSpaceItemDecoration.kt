package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication

class HorizontalSpaceItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    /**
     * The 56dp item width converted to pixels using the screen density.
     */
    private val itemWidth =
        56 * MTicketingApplication.INSTANCE.resources.displayMetrics.density// 56dp item width
    private var paddingCnt = 0
    private var paddingPerItem = 0

    init {
        // Each of the spanCount-1 gaps between items is split into two halves, one from each
        // neighbour; 4 columns give 6 halves.
        paddingCnt = spanCount * 2 - 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Computed once from the parent's measured width and then reused; a zero result is
        // computed again on later calls.
        if (paddingPerItem == 0) {
            if (paddingCnt == 0) {
                // A single column has no gaps, so using 1 avoids dividing by zero.
                paddingCnt = 1
            }
            // With a width of 1080px, density 3 (168px items) and 4 columns, this gives
            // (1080-672)/6 = 68px per half, so items are 136px apart.
            paddingPerItem = ((parent.measuredWidth - itemWidth * spanCount) / paddingCnt).toInt()
        }
        val position =
            parent.getChildAdapterPosition(view) //获取view在adapter中的位置。
        // The first column sits flush left and the last column flush right, so each row fills the
        // full width.
        if (position % spanCount == 0) {
            outRect.left = 0
        } else {
            outRect.left = paddingPerItem
        }
        if (position % spanCount == spanCount - 1) {
            outRect.right = 0
        } else {
            outRect.right = paddingPerItem
        }
    }
}
