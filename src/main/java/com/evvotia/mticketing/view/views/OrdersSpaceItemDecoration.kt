/*
 * Adds vertical spacing around order list rows: 16dp above the first row and below the last, 2dp
 * below rows that hold an RTimeHelperMessageViewModel, and 8dp elsewhere. Each dp value is
 * multiplied by the screen density, which falls back to 1 when resources are missing.
 */
package com.evvotia.mticketing.view.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.view.pages.orders.adapters.OrdersListAdapter
import com.evvotia.mticketing.view.pages.orders.adapters.RViewModel

class OrdersSpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            // With density 2.75, 16dp becomes 44px and 8dp becomes 22px; toInt truncates, so 2dp
            // becomes 5px.
            outRect.top = (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        } else {
            outRect.top = (8 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }
        val countPosition = parent.adapter?.itemCount
        if (countPosition != null && itemPosition == countPosition - 1) {
            outRect.bottom = (16 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        } else {
            // The adapter must be an OrdersListAdapter or this cast throws; a view with no adapter
            // position skips the lookup and gets 8dp.
            val viewModel = if (itemPosition != RecyclerView.NO_POSITION) (parent.adapter as OrdersListAdapter).getItem(itemPosition) else null
            if (viewModel is RViewModel.RTimeHelperMessageViewModel) {
                outRect.bottom = (2 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            } else {
                outRect.bottom = (8 * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
            }
        }
    }
}
