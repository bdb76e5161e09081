/*
 * Uses the item-offset pass of a RecyclerView as a hook to watch which row is first fully visible,
 * and reports through the collapse callback when that row is the train search direction row. It
 * adds no spacing: outRect is left as the base decoration sets it.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.view.pages.promo_actions.adapter.PromoDetailsViewModel
import com.evvotia.common.view.pages.promo_actions.adapter.PromoDetailsViewType

class PromoDetailsPaddingDecorator(private val collapse: (needCollapse: Boolean) -> Unit) :
    RecyclerView.ItemDecoration() {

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

        if (parent.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager

            val firstCompletelyVisibleItemPosition =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            // With no fully visible row, for example before the first layout completes, nothing is
            // reported.
            if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) return

            // The adapter must be a BaseRecyclerAdapter whose items are PromoDetailsViewModel, or
            // these casts throw.
            val item = (parent.adapter as BaseRecyclerAdapter<*, *>).getItem(
                firstCompletelyVisibleItemPosition
            ) as PromoDetailsViewModel

            if (item.type == PromoDetailsViewType.SEARCH_DIRECTION_TRAIN_VIEW_TYPE) {
                // The callback is posted rather than called directly because offsets are computed
                // mid-layout; it can be posted once per child laid out while the row stays first.
                parent.post {
                    collapse(true)
                }

                return
            }
        }

    }
}
