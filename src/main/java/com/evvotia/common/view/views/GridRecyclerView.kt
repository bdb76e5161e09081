/*
 * Staggers a grid layout animation over this RecyclerView's children by filling each child's grid
 * animation parameters itself, so rows and columns reflect items whose span size is over 1.
 * RecyclerView calls attachLayoutAnimationParameters once per child in index order. The call at
 * index 0 rebuilds the spannedRows table, and the later calls of the same run read it.
 * setLayoutManager accepts only a GridLayoutManager, because the parameter code needs its span
 * count and span lookup.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Per-index offset: 1 plus the number of items with span size over 1 from that index to the
     * end, sized to the current child count.
     */
    private var spannedRows: IntArray? = null

    public override fun attachLayoutAnimationParameters(
        child: View,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        val layoutManager = layoutManager

        if (adapter != null && layoutManager is GridLayoutManager) {

            // Built at the start of each run, and reused by the later calls of that run.
            if (spannedRows == null || index == 0 || spannedRows!!.size != count) {
                spannedRows = IntArray(count)

                var rowNo = 0
                var colNo: Int
                // Walks backwards so each entry counts the wide items at or after it; e.g. span
                // sizes [2,1,1,1] give [2,1,1,1].
                for (i in count - 1 downTo 0) {
                    colNo = layoutManager.spanSizeLookup.getSpanSize(i)
                    if (colNo > 1) {
                        rowNo++
                    }
                    spannedRows!![i] = rowNo + 1
                }
            }

            var animationParams = params.layoutAnimationParameters
                    as? GridLayoutAnimationController.AnimationParameters
            if (animationParams == null) {
                animationParams = GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = animationParams
            }

            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = layoutManager.spanCount
            // Integer division, so 5 children in 2 columns give 2 rows.
            animationParams.rowsCount = count / animationParams.columnsCount

            // E.g. count 4, 2 columns, index 1 with offset 1: invertedIndex 2, column 2-1-0=1, row
            // 2-1-1=0.
            val invertedIndex = count - spannedRows!![index] - index
            animationParams.column = animationParams.columnsCount -
                    spannedRows!![index] - invertedIndex % animationParams.columnsCount
            animationParams.row =
                animationParams.rowsCount - spannedRows!![index] - invertedIndex / animationParams.columnsCount

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        // In the layout editor no layout manager is set at all; elsewhere anything but a
        // GridLayoutManager, null included, throws.
        if (!isInEditMode) {
            if (layout !is GridLayoutManager) {
                throw ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.")
            } else {
                super.setLayoutManager(layout)
            }
        }
    }
}
