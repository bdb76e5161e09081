/*
 * Adds a 15 dp bottom offset under the adapter's last item, leaving every other item with the
 * default offsets.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WagonTypesListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        state.itemCount

        // -1 is RecyclerView.NO_POSITION, for example for a view being removed, which gets no
        // extra offset.
        if (parent.getChildAdapterPosition(view) == -1) {
            return
        }

        val adapter = parent.adapter
        if (adapter != null) {
            val itemsCount = adapter.itemCount
            if (parent.getChildAdapterPosition(view) == itemsCount - 1) {
                outRect.bottom = (15 * (view.resources?.displayMetrics?.density
                        ?: 1F)).toInt()
            }
        }

    }
}
