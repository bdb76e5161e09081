/*
 * Aligns a list to its start edge in two steps that the snapping base class calls in turn:
 * findSnapView chooses the child to align, then calculateDistanceToFinalSnap returns how far to
 * scroll so that child's decorated start meets the padded start of the list. Both steps read
 * positions through OrientationHelper objects cached in the two fields.
 */
package com.evvotia.common.view.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest to the start edge of the list to that edge, instead of centring it. At
 * the end of the list the last item is left where it is.
 */
class StartSnapHelper : LinearSnapHelper() {

    /**
     * Each cache is kept only while its helper belongs to the layout manager passed in; otherwise
     * the getters at the end replace it.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds x and index 1 holds y; an axis that cannot scroll stays 0. Example: a
        // decorated start of 120 px with a start padding of 16 px gives 104, which scrolls the
        // view back by 104 px to the padded edge.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers keep the parent's centring behaviour.
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        // Only one axis is measured: horizontal when the list scrolls that way, vertical
        // otherwise.
        val helper = if (layoutManager.canScrollHorizontally()) horizontalHelper(layoutManager)
        else verticalHelper(layoutManager)
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return null
        // Once the last item is fully shown there is nothing left to align.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val first = layoutManager.findViewByPosition(firstPosition) ?: return null
        // The first item snaps when at least half of it is visible, otherwise the next one does.
        val visiblePart = helper.getDecoratedEnd(first) - helper.startAfterPadding
        // Example: an item 200 px long whose end lies 90 px past the padded start shows 90 < 100,
        // so the next item is taken; at 100 px or more the first item stays.
        return if (visiblePart >= helper.getDecoratedMeasurement(first) / 2) first
        else layoutManager.findViewByPosition(firstPosition + 1)
    }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
}
