/*
 * Adds 15dp of bottom spacing below the last RecyclerView item only. All other offsets are left as
 * the superclass set them.
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WagonTypesListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        state.itemCount

        // Views whose adapter position is unknown get no extra offset.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }

        // With no adapter the null count never equals a position, so no spacing is added.
        val lastItemPosition = parent.adapter?.itemCount == parent.getChildAdapterPosition(view) + 1
        if (lastItemPosition) {
            // 15dp in px, falling back to a density of 1 when no display metrics are available
            outRect.bottom = (15f * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }

    }
}
