/*
 * Sets spacing for a RecyclerView of train entries, converting dp values to pixels with the
 * display density. The second item returns early with a smaller top gap when item 0 is a helper
 * message; others get the common top gap, and the last also gets a bottom gap.
 */
package com.evvotia.common.view.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.view.stages.trains.adapter.TrainListAdapter
import com.evvotia.common.view.stages.trains.adapter.TrainListItemModel

/**
 * Отступы элементов списка поездов: сверху каждого 16dp,
 * у второго 10dp, если первым идет подсказка, снизу последнего 16dp.
 */
class TrainListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so sides and bottom stay 0 unless set below.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // отступ самого первого
        if (position == 0) {
            val adapter = parent.adapter as TrainListAdapter
            val offset = if (adapter.getItem(position) is TrainListItemModel.RTimeHelperMessageViewModel) {
                16f
            } else {
                10f
            }
            outRect.top = (offset * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }

        // если есть подсказка, то отступ для второго (для первого выше)
        if (position == 1) {
            val adapter = parent.adapter as TrainListAdapter
            if (adapter.getItem(0) is TrainListItemModel.RTimeHelperMessageViewModel) {
                val offset = 10f
                // At density 2.75, 10dp gives 27.5, which toInt truncates to 27px.
                outRect.top = (offset * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
                return
            }
        }

        // основной отступ сверху
        val offset = 16f
        // 16dp is 44px at density 2.75; without resources, density 1 is used.
        outRect.top = (offset * (view.resources?.displayMetrics?.density ?: 1f)).toInt()

        // отступ самого последнего снизу
        val isLast = parent.adapter?.run { itemCount - 1 == parent.getChildAdapterPosition(view) }
            ?: false
        // With no adapter the check yields false and no bottom gap is added.
        if (isLast) {
            val bottomOffset = 16f
            outRect.bottom = (bottomOffset * (view.resources?.displayMetrics?.density ?: 1f)).toInt()
        }
    }
}
