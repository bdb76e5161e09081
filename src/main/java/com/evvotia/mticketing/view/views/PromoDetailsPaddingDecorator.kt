/*
 * Adds no offsets of its own and only watches layout. On each offsets pass it finds the first
 * completely visible row, and when that row's PromoDetailsViewModel has type
 * SEARCH_DIRECTION_TRAIN_VIEW_TYPE it posts collapse(true).
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.pages.promo_actions.adapter.PromoDetailsViewModel
import com.evvotia.mticketing.view.pages.promo_actions.adapter.PromoDetailsViewType

class PromoDetailsPaddingDecorator(private val collapse: (Boolean) -> Unit) : RecyclerView.ItemDecoration() {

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

        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val firstVisibleItems = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (firstVisibleItems == RecyclerView.NO_POSITION) {
                return
            }

            // Requires a BaseRecyclerAdapter whose items are PromoDetailsViewModel; any other
            // adapter or item type fails these casts.
            val adapter = parent.adapter as BaseRecyclerAdapter<*, *>

            val firstVisibleViewModel = adapter.getItem(firstVisibleItems) as PromoDetailsViewModel

            if (firstVisibleViewModel.type == PromoDetailsViewType.SEARCH_DIRECTION_TRAIN_VIEW_TYPE) {
                // Posted so collapse runs after the current layout pass. The check runs once per
                // child, so one layout can post collapse(true) several times.
                parent.post {   collapse(true) }
            }
        }
    }
}
