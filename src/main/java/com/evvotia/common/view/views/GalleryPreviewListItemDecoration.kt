/*
 * Sets spacing around gallery thumbnails in dp, using the view's display density with a fallback
 * of 1. In portrait mode, items get 16dp at the list's outer ends and 4.5dp on inner sides, so
 * neighbours sit about 9dp apart. In landscape mode, the same pattern applies vertically with 8dp
 * and 4dp, plus side padding. Positions come from the adapter, and detached views are skipped.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryPreviewListItemDecoration(val isPortrait: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val isFirstItem = isFirstItem(itemPosition)
        val isLastItem = isLastItem(itemPosition, parent)

        // Views with no adapter position keep whatever outRect already holds.
        if (itemPosition == RecyclerView.NO_POSITION) return

        if (isPortrait) {
            // At density 2.625, 16dp gives 42 px and 4.5dp gives 11 px after truncation.
            val start = if (isFirstItem) (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            else (4.5 * ((view.resources?.displayMetrics?.density) ?: 1f)).toInt()
            val end = if (isLastItem) (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            else (4.5 * ((view.resources?.displayMetrics?.density) ?: 1f)).toInt()
            outRect.set(start, 0, end, 0)
        } else {
            val top = if (isFirstItem) (8f * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            else (4f * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            val bottom = if (isLastItem) (8f * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            else (4f * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            // Density is truncated before the multiplication, so density 2.625 gives 8 * 2 = 16
            // px.
            val paddingLR = 8 * ((view.resources?.displayMetrics?.density) ?: 1f).toInt()
            outRect.set(paddingLR, top, paddingLR, bottom)
        }
    }

    private fun isFirstItem(index: Int): Boolean = index == 0

    /**
     * Without an adapter, the count falls back to 0, so no valid position counts as last.
     */
    private fun isLastItem(index: Int, recyclerView: RecyclerView): Boolean =
        index == (recyclerView.adapter?.itemCount ?: 0) - 1
}
