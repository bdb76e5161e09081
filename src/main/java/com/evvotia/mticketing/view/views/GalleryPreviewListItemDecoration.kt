/*
 * Sets item offsets for a gallery preview list whose orientation follows isPortrait. In portrait,
 * items get only left and right gaps; in landscape, they get top and bottom gaps plus equal side
 * gaps. In both, the first and last items get wider outer gaps. Sizes are dp scaled by display
 * density, using 1 if resources are missing.
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryPreviewListItemDecoration(val isPortrait: Boolean) : RecyclerView.ItemDecoration() {

    private fun isFirstItem(p: Int): Boolean {
        return p == 0
    }

    private fun isLastItem(pos: Int, recyclerView: RecyclerView): Boolean {
        return pos == (recyclerView.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        val top = isFirstItem(itemPosition)
        val bottom = isLastItem(itemPosition, parent)
        // Unpositioned views exit here with outRect left as received.
        if (itemPosition == RecyclerView.NO_POSITION) return

        if (isPortrait) {

            // At density 2 the first item gets 32 px on the left and the others get 9 px (4.5 dp).
            val left = if (top) (16f * (view.resources?.displayMetrics?.density ?: 1f)).toInt() else (4.5 * (view.resources?.displayMetrics?.density
                    ?: 1f)).toInt()
            val right = if (bottom) (16f * (view.resources?.displayMetrics?.density
                    ?: 1f)).toInt() else (4.5 * (view.resources?.displayMetrics?.density
                    ?: 1f)).toInt()

            outRect.set(left, 0, right, 0)
        } else {
            val topDp = if (top) 8f * (view.resources?.displayMetrics?.density ?: 1f) else 4f * (view.resources?.displayMetrics?.density ?: 1f)
            val top = topDp.toInt()
            val bottomDp = if (bottom) 8f * (view.resources?.displayMetrics?.density ?: 1f) else 4f * (view.resources?.displayMetrics?.density ?: 1f)
            val bottom = bottomDp.toInt()
            val left = 8 * (view.resources?.displayMetrics?.density ?: 1f).toInt()
            val right = left
            outRect.set(left, top, right, bottom)
        }
    }
}
